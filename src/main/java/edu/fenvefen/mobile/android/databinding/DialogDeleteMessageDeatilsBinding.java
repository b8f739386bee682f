/*
 * Binds the dialog_delete_message_deatils layout to an object exposing its LinearLayout root and
 * two CPTextView children, cancelTV and continueTV. inflate builds the view tree and passes it to
 * bind, which resolves each child by id. If a child is absent, bind throws before anything is
 * constructed.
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

public final class DialogDeleteMessageDeatilsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView cancelTV;

  @NonNull
  public final CPTextView continueTV;

  public DialogDeleteMessageDeatilsBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView cancelTV, @NonNull CPTextView continueTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.continueTV = continueTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static DialogDeleteMessageDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMessageDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_message_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMessageDeatilsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.cancelTV;
      CPTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.continueTV;
      CPTextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new DialogDeleteMessageDeatilsBinding((LinearLayout) rootView, cancelTV, continueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
