/*
 * Binds internet_connection_layout, a LinearLayout root with one required CPTextView,
 * discriptionNetworkTxt. Inflating and binding an existing view both lead through bind, which
 * returns the holder or throws when that single child is absent.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class InternetConnectionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView discriptionNetworkTxt;

  public InternetConnectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView discriptionNetworkTxt) {
    this.rootView = rootView;
    this.discriptionNetworkTxt = discriptionNetworkTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachToRoot stays false so bind always receives
    // this layout's root.
    View root = inflater.inflate(R.layout.internet_connection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetConnectionLayoutBinding bind(@NonNull View rootView) {
    // With one lookup the labeled block has a single early exit; id is still set first so the
    // message after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.discriptionNetworkTxt;
      CPTextView discriptionNetworkTxt = ViewBindings.findChildViewById(rootView, id);
      if (discriptionNetworkTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new InternetConnectionLayoutBinding((LinearLayout) rootView, discriptionNetworkTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
