/*
 * Binds a notification dialog layout that has a message CPTextView and a CPTextView that takes the
 * OK action. inflate uses the fully qualified app R for the layout, while bind looks up message
 * through the R class imported at the top and okTxtView through the app R. bind checks message
 * first and then okTxtView, and throws with the resource name of the first one missing.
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

import com.urbanairship.R;

import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class NotificationDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView message;

  @NonNull
  public final CPTextView okTxtView;

  public NotificationDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView message, @NonNull CPTextView okTxtView) {
    this.rootView = rootView;
    this.message = message;
    this.okTxtView = okTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies LayoutParams; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(edu.fenvefen.mobile.android.R.layout.notification_dialog_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Unqualified R here resolves to the imported class, not the app's R, so the id searched for
      // is that class's message id.
      id = R.id.message;
      CPTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Qualified with the app package because the unqualified R in this file is the imported
      // class.
      id = edu.fenvefen.mobile.android.R.id.okTxtView;
      CPTextView okTxtView = ViewBindings.findChildViewById(rootView, id);
      if (okTxtView == null) {
        break missingId;
      }

      // Built only when both views are found; a root that is not a LinearLayout fails the cast
      // here.
      return new NotificationDialogLayoutBinding((LinearLayout) rootView, message, okTxtView);
    }
    // If message is missing, the name comes from whichever package defines the imported id; if
    // okTxtView is missing, it is the app's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
