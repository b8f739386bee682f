/*
 * Inflates discussion_draft_row and exposes its LinearLayout root together with five children: the
 * CPTextView fields dateTxt, discussionTxt, draftDiscriptionTxt and subjectTxt, and the plain
 * TextView responseToTxt. The parentLayout field is not a separate child but the root itself, so
 * parentLayout and rootView refer to the same object. inflate reaches bind, which resolves the
 * five children in field order. bind constructs the binding only once all five are present.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class DiscussionDraftRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView dateTxt;

  @NonNull
  public final CPTextView discussionTxt;

  @NonNull
  public final CPTextView draftDiscriptionTxt;

  /**
   * Same view as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView responseToTxt;

  @NonNull
  public final CPTextView subjectTxt;

  public DiscussionDraftRowBinding(@NonNull LinearLayout rootView, @NonNull CPTextView dateTxt,
      @NonNull CPTextView discussionTxt, @NonNull CPTextView draftDiscriptionTxt,
      @NonNull LinearLayout parentLayout, @NonNull TextView responseToTxt,
      @NonNull CPTextView subjectTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.discussionTxt = discussionTxt;
    this.draftDiscriptionTxt = draftDiscriptionTxt;
    this.parentLayout = parentLayout;
    this.responseToTxt = responseToTxt;
    this.subjectTxt = subjectTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionDraftRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionDraftRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.discussion_draft_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionDraftRowBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.dateTxt;
      CPTextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.discussionTxt;
      CPTextView discussionTxt = ViewBindings.findChildViewById(rootView, id);
      if (discussionTxt == null) {
        break missingId;
      }

      id = R.id.draftDiscriptionTxt;
      CPTextView draftDiscriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (draftDiscriptionTxt == null) {
        break missingId;
      }

      // No id is assigned before this cast, so parentLayout can never be reported missing; if the
      // root is not a LinearLayout, this throws ClassCastException instead.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.responseToTxt;
      // The generic lookup result is assigned to a TextView here; a view with this id of another
      // class would throw ClassCastException rather than take the missing-view path.
      TextView responseToTxt = ViewBindings.findChildViewById(rootView, id);
      if (responseToTxt == null) {
        break missingId;
      }

      id = R.id.subjectTxt;
      CPTextView subjectTxt = ViewBindings.findChildViewById(rootView, id);
      if (subjectTxt == null) {
        break missingId;
      }

      return new DiscussionDraftRowBinding((LinearLayout) rootView, dateTxt, discussionTxt,
          draftDiscriptionTxt, parentLayout, responseToTxt, subjectTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
