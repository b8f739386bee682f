/*
 * Binds the network progress layout, whose one required child is an AppCompatTextView for the
 * progress message. inflate creates the layout from R.layout.network_progress and then defers to
 * bind. bind checks for that single view and throws with its resource name if it is absent.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class NetworkProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The text view that shows progress text; bind guarantees it is non-null.
   */
  @NonNull
  public final AppCompatTextView progressText;

  public NetworkProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from its layout attributes until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.network_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // A single lookup, so id can only be R.id.progressText when the block is left early.
    missingId: {
      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NetworkProgressBinding((LinearLayout) rootView, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
