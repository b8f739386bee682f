/*
 * Binds a faculty notification dialog layout that has a message CPTextView and an OK CPTextView.
 * Its structure matches the other notification dialog binding except for the layout and the OK
 * view's id. inflate loads the app layout and calls bind. bind finds message through the imported
 * R class and textViewOK through the fully qualified app R, and throws on the first one absent.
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

public final class NotificationFacultyDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView message;

  @NonNull
  public final CPTextView textViewOK;

  public NotificationFacultyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView message, @NonNull CPTextView textViewOK) {
    this.rootView = rootView;
    this.message = message;
    this.textViewOK = textViewOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFacultyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFacultyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the unqualified R here is the imported class;
    // attachToRoot is false so addView below decides whether to attach.
    View root = inflater.inflate(
        edu.fenvefen.mobile.android.R.layout.notification_faculty_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFacultyDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The message id comes from the imported R class, so the layout must contain a view with
      // that id.
      id = R.id.message;
      CPTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The app's own id for the OK view, reached by full qualification.
      id = edu.fenvefen.mobile.android.R.id.textViewOK;
      CPTextView textViewOK = ViewBindings.findChildViewById(rootView, id);
      if (textViewOK == null) {
        break missingId;
      }

      // Needs both lookups to succeed; the cast to LinearLayout is checked only here.
      return new NotificationFacultyDialogLayoutBinding((LinearLayout) rootView, message,
          textViewOK);
    }
    // The resource name reveals which package the missing id belongs to, which tells apart the two
    // R classes in use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
