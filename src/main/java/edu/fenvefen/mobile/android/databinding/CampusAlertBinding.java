/*
 * Holds typed references for the campus_alert layout. bind requires one child, alertTxt, and
 * exposes the root LinearLayout both as rootView and as loggedOutInactivity.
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

public final class CampusAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView alertTxt;

  @NonNull
  public final LinearLayout loggedOutInactivity;

  public CampusAlertBinding(@NonNull LinearLayout rootView, @NonNull CPTextView alertTxt,
      @NonNull LinearLayout loggedOutInactivity) {
    this.rootView = rootView;
    this.alertTxt = alertTxt;
    this.loggedOutInactivity = loggedOutInactivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campus_alert, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertTxt;
      CPTextView alertTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertTxt == null) {
        break missingId;
      }

      // Taken from the root, not found by ID, so loggedOutInactivity and rootView are the same
      // object and this step cannot fail.
      LinearLayout loggedOutInactivity = (LinearLayout) rootView;

      return new CampusAlertBinding((LinearLayout) rootView, alertTxt, loggedOutInactivity);
    }
    // Reached only if alertTxt is absent, since it is the sole ID lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
