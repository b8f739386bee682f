/*
 * Inflates dialog_logout_layout and keeps typed handles to its LinearLayout root and to three
 * CPTextView children: cancelBtnTxt, confirmBtnTxt and logoutTxt. inflate builds the view tree,
 * attaches it only on request and passes it to bind. bind resolves the three children in that
 * order and throws naming the first missing one, so any instance it returns is complete.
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

public final class DialogLogoutLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView cancelBtnTxt;

  @NonNull
  public final CPTextView confirmBtnTxt;

  @NonNull
  public final CPTextView logoutTxt;

  public DialogLogoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView cancelBtnTxt, @NonNull CPTextView confirmBtnTxt,
      @NonNull CPTextView logoutTxt) {
    this.rootView = rootView;
    this.cancelBtnTxt = cancelBtnTxt;
    this.confirmBtnTxt = confirmBtnTxt;
    this.logoutTxt = logoutTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; the real attach happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // findChildViewById searches the children of rootView and their descendants, so each id must
    // belong to a view below the root rather than to the root itself.
    missingId: {
      id = R.id.cancelBtnTxt;
      CPTextView cancelBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnTxt == null) {
        break missingId;
      }

      id = R.id.confirmBtnTxt;
      CPTextView confirmBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnTxt == null) {
        break missingId;
      }

      id = R.id.logoutTxt;
      CPTextView logoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (logoutTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogLogoutLayoutBinding((LinearLayout) rootView, cancelBtnTxt, confirmBtnTxt,
          logoutTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
