/*
 * Binds the canvas_session_expiry_dialog_layout layout to typed fields for its message, OK and
 * title text views under a LinearLayout root. inflate inflates the layout and passes the root to
 * bind. bind looks up the three views in order and, if any is absent, throws an exception naming
 * the first missing id.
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

public final class CanvasSessionExpiryDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView message;

  @NonNull
  public final CPTextView okTxtView;

  @NonNull
  public final CPTextView title;

  public CanvasSessionExpiryDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView message, @NonNull CPTextView okTxtView, @NonNull CPTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.okTxtView = okTxtView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasSessionExpiryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasSessionExpiryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with the app's package because the unqualified R in this file
    // refers to the imported library R class.
    View root = inflater.inflate(
        edu.fenvefen.mobile.android.R.layout.canvas_session_expiry_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasSessionExpiryDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // This id comes from the imported library R class, while okTxtView and title use the app R
      // class. The lookup only succeeds if the layout's message view carries the same id value.
      id = R.id.message;
      CPTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = edu.fenvefen.mobile.android.R.id.okTxtView;
      CPTextView okTxtView = ViewBindings.findChildViewById(rootView, id);
      if (okTxtView == null) {
        break missingId;
      }

      id = edu.fenvefen.mobile.android.R.id.title;
      CPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CanvasSessionExpiryDialogLayoutBinding((LinearLayout) rootView, message,
          okTxtView, title);
    }
    // Reached only via break: id holds the first missing view's id, which is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
