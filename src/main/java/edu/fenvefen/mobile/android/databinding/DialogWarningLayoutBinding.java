/*
 * Inflates dialog_warning_layout and gives typed access to its LinearLayout root and to the
 * keepEditingTV and warningCancelTV CPTextView children. Inflation goes through inflate to bind.
 * bind verifies both children before the final fields are set and reports the first absent one by
 * resource name.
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

public final class DialogWarningLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView keepEditingTV;

  @NonNull
  public final CPTextView warningCancelTV;

  public DialogWarningLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView keepEditingTV, @NonNull CPTextView warningCancelTV) {
    this.rootView = rootView;
    this.keepEditingTV = keepEditingTV;
    this.warningCancelTV = warningCancelTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields the right root layout params without attaching; the addView
    // below then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Order matters for the error: keepEditingTV is checked first, so when both children are
    // absent the message names keepEditingTV.
    missingId: {
      id = R.id.keepEditingTV;
      CPTextView keepEditingTV = ViewBindings.findChildViewById(rootView, id);
      if (keepEditingTV == null) {
        break missingId;
      }

      id = R.id.warningCancelTV;
      CPTextView warningCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (warningCancelTV == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogWarningLayoutBinding((LinearLayout) rootView, keepEditingTV,
          warningCancelTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
