/*
 * Inflates the dialog_delete_calendar_todo_item layout and keeps typed references to its
 * LinearLayout root and to the two CPTextView children cancelTV and continueTV. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind looks up
 * every child before it builds the object, so an instance it returns has no null field.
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

public final class DialogDeleteCalendarTodoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView cancelTV;

  @NonNull
  public final CPTextView continueTV;

  public DialogDeleteCalendarTodoItemBinding(@NonNull LinearLayout rootView,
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
  public static DialogDeleteCalendarTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCalendarTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false here
    // defers attaching; when attachToParent is true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.dialog_delete_calendar_todo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCalendarTodoItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.cancelTV;
      CPTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        // Leaving the labeled block skips the constructor and falls through to the error path with
        // id still naming cancelTV.
        break missingId;
      }

      id = R.id.continueTV;
      CPTextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      return new DialogDeleteCalendarTodoItemBinding((LinearLayout) rootView, cancelTV,
          continueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
