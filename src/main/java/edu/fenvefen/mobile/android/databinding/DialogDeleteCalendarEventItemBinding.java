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

/**
 * The type Dialog delete calendar event item binding.
 */
public final class DialogDeleteCalendarEventItemBinding implements ViewBinding {
  /**
   * All fields are final. Both text views must be found under a LinearLayout root.
   */
  @NonNull public final LinearLayout rootView;

  /**
   * The Cancel tv.
   */
  @NonNull
  public final CPTextView cancelTV;

  /**
   * The Continue tv.
   */
  @NonNull
  public final CPTextView continueTV;

  public DialogDeleteCalendarEventItemBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflate dialog delete calendar event item binding.
   *
   * @param inflater the inflater
   * @return the dialog delete calendar event item binding
   */
  @NonNull
  public static DialogDeleteCalendarEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate dialog delete calendar event item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the dialog delete calendar event item binding
   */
  @NonNull
  public static DialogDeleteCalendarEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the dialog root and not the parent. A non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_calendar_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind dialog delete calendar event item binding.
   *
   * @param rootView the root view
   * @return the dialog delete calendar event item binding
   */
  @NonNull
  public static DialogDeleteCalendarEventItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Cancel is looked up before continue. If both are absent, only cancelTV is named.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogDeleteCalendarEventItemBinding((LinearLayout) rootView, cancelTV,
          continueTV);
    }
    // The ID left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
