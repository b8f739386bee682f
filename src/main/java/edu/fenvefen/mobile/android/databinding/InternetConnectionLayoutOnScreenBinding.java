/*
 * Binds internet_connection_layout_on_screen: a LinearLayout root with a description CPTextView, a
 * ProgressBar and a retry Button. bind looks these up in that order, stopping at the first absent
 * one and throwing with its resource name; otherwise it returns a binding whose final fields hand
 * the three views to the caller. It uses the same discriptionNetworkTxt id and field name as
 * InternetConnectionLayoutBinding.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class InternetConnectionLayoutOnScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView discriptionNetworkTxt;

  @NonNull
  public final ProgressBar internetProgressBar;

  @NonNull
  public final Button tryAgainButton;

  public InternetConnectionLayoutOnScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView discriptionNetworkTxt,
      @NonNull ProgressBar internetProgressBar, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.discriptionNetworkTxt = discriptionNetworkTxt;
    this.internetProgressBar = internetProgressBar;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetConnectionLayoutOnScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetConnectionLayoutOnScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToRoot stays false so the returned view is the layout
    // root, which is what bind casts.
    View root = inflater.inflate(R.layout.internet_connection_layout_on_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetConnectionLayoutOnScreenBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break leaves it on the first missing view; for
    // example, a layout lacking only the button leaves id at R.id.try_again_button.
    int id;
    missingId: {
      id = R.id.discriptionNetworkTxt;
      CPTextView discriptionNetworkTxt = ViewBindings.findChildViewById(rootView, id);
      if (discriptionNetworkTxt == null) {
        break missingId;
      }

      id = R.id.internetProgressBar;
      ProgressBar internetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (internetProgressBar == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InternetConnectionLayoutOnScreenBinding((LinearLayout) rootView,
          discriptionNetworkTxt, internetProgressBar, tryAgainButton);
    }
    // The numeric id is turned into its full resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
