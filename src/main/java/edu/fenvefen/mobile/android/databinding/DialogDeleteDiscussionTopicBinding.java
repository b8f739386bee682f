/*
 * Inflates dialog_delete_discussion_topic and wraps the result as a ViewBinding whose root is a
 * LinearLayout and whose cancelTV and continueTV fields are CPTextView children of that layout.
 * The one-argument inflate forwards with no parent. The three-argument form inflates, optionally
 * attaches, and hands the view to bind, where the children are resolved and checked.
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

public final class DialogDeleteDiscussionTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView cancelTV;

  @NonNull
  public final CPTextView continueTV;

  public DialogDeleteDiscussionTopicBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView cancelTV, @NonNull CPTextView continueTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.continueTV = continueTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through the explicit addView
    // below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_discussion_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDiscussionTopicBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Children are looked up in declaration order and the first null one ends the block, so if
    // both are absent the exception reports cancelTV.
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

      return new DialogDeleteDiscussionTopicBinding((LinearLayout) rootView, cancelTV, continueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
