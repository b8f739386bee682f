/*
 * Binds the session_timeout_layout tree, which has a LinearLayout root and one required
 * descendant, sessionTimeoutOK. inflate creates the views and passes the root to bind, which
 * either wraps it or throws a NullPointerException naming the missing id.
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

public final class SessionTimeoutLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView sessionTimeoutOK;

  public SessionTimeoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView sessionTimeoutOK) {
    this.rootView = rootView;
    this.sessionTimeoutOK = sessionTimeoutOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionTimeoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionTimeoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root; parent, if given,
    // only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.session_timeout_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionTimeoutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, id on the error path can only be sessionTimeoutOK.
    missingId: {
      id = R.id.sessionTimeoutOK;
      CPTextView sessionTimeoutOK = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeoutOK == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SessionTimeoutLayoutBinding((LinearLayout) rootView, sessionTimeoutOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
