/*
 * Holds typed references to the views of the row_discussion_thread_canvas layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing root to bind. Both routes end in bind, which looks up fifteen child views by id, in
 * a fixed order. It builds the object only once every lookup has succeeded, so each field is
 * non-null afterwards. If any view is absent, bind throws instead of returning a partly filled
 * binding.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * An immutable holder: every field is final and set once in the constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class RowDiscussionThreadCanvasBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CPTextView attachmentFileNameTxt;

  @NonNull
  public final CPTextView canvasBodyText;

  @NonNull
  public final LinearLayout canvasPostedEmployeeRoleLayout;

  @NonNull
  public final CPTextView canvasPostedEmployeeRoleTxt;

  @NonNull
  public final CPTextView canvasPostedNameTxt;

  @NonNull
  public final CPTextView canvasSubjectTxt;

  @NonNull
  public final CPTextView canvasThreadDateTxt;

  @NonNull
  public final CPTextView canvasUnreadReplyTxtWithDot;

  @NonNull
  public final LinearLayout discussionThreadListItem;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final ImageView emailImage1;

  @NonNull
  public final LinearLayout llViewFormattedText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CPTextView replyViewFormattedPost;

  @NonNull
  public final LinearLayout unreadThreadReplyLayout;

  /**
   * Stores the references without checking them; bind is the path that guarantees each argument
   * was found, so direct callers must meet the same non-null contract themselves.
   */
  public RowDiscussionThreadCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull CPTextView attachmentFileNameTxt, @NonNull CPTextView canvasBodyText,
      @NonNull LinearLayout canvasPostedEmployeeRoleLayout,
      @NonNull CPTextView canvasPostedEmployeeRoleTxt, @NonNull CPTextView canvasPostedNameTxt,
      @NonNull CPTextView canvasSubjectTxt, @NonNull CPTextView canvasThreadDateTxt,
      @NonNull CPTextView canvasUnreadReplyTxtWithDot,
      @NonNull LinearLayout discussionThreadListItem, @NonNull ImageView emailImage,
      @NonNull ImageView emailImage1, @NonNull LinearLayout llViewFormattedText,
      @NonNull LinearLayout mainLayout, @NonNull CPTextView replyViewFormattedPost,
      @NonNull LinearLayout unreadThreadReplyLayout) {
    this.rootView = rootView;
    this.attachmentFileNameTxt = attachmentFileNameTxt;
    this.canvasBodyText = canvasBodyText;
    this.canvasPostedEmployeeRoleLayout = canvasPostedEmployeeRoleLayout;
    this.canvasPostedEmployeeRoleTxt = canvasPostedEmployeeRoleTxt;
    this.canvasPostedNameTxt = canvasPostedNameTxt;
    this.canvasSubjectTxt = canvasSubjectTxt;
    this.canvasThreadDateTxt = canvasThreadDateTxt;
    this.canvasUnreadReplyTxtWithDot = canvasUnreadReplyTxtWithDot;
    this.discussionThreadListItem = discussionThreadListItem;
    this.emailImage = emailImage;
    this.emailImage1 = emailImage1;
    this.llViewFormattedText = llViewFormattedText;
    this.mainLayout = mainLayout;
    this.replyViewFormattedPost = replyViewFormattedPost;
    this.unreadThreadReplyLayout = unreadThreadReplyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDiscussionThreadCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the root's layout_* attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDiscussionThreadCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but a non-null parent still lets the inflater create
    // matching layout params for the root; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.row_discussion_thread_canvas, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object covers the same tree whether or not it
    // now sits in parent.
    return bind(root);
  }

  @NonNull
  public static RowDiscussionThreadCanvasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from anywhere in this labeled block skips the return at its end and lands on the
    // throw below, with id still holding the id that failed.
    missingId: {
      // The order of these lookups fixes which id is reported. If both canvasBodyText and
      // mainLayout were missing, the message would name canvasBodyText, because the search stops
      // at the first null.
      id = R.id.attachmentFileNameTxt;
      // The lookup is generic, so the result is cast to the declared type on assignment; a view
      // with this id but a class other than CPTextView would raise a ClassCastException rather
      // than a null.
      CPTextView attachmentFileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileNameTxt == null) {
        break missingId;
      }

      id = R.id.canvasBodyText;
      CPTextView canvasBodyText = ViewBindings.findChildViewById(rootView, id);
      if (canvasBodyText == null) {
        break missingId;
      }

      id = R.id.canvasPostedEmployeeRoleLayout;
      LinearLayout canvasPostedEmployeeRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasPostedEmployeeRoleLayout == null) {
        break missingId;
      }

      id = R.id.canvasPostedEmployeeRoleTxt;
      CPTextView canvasPostedEmployeeRoleTxt = ViewBindings.findChildViewById(rootView, id);
      if (canvasPostedEmployeeRoleTxt == null) {
        break missingId;
      }

      id = R.id.canvasPostedNameTxt;
      CPTextView canvasPostedNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (canvasPostedNameTxt == null) {
        break missingId;
      }

      id = R.id.canvasSubjectTxt;
      CPTextView canvasSubjectTxt = ViewBindings.findChildViewById(rootView, id);
      if (canvasSubjectTxt == null) {
        break missingId;
      }

      id = R.id.canvasThreadDateTxt;
      CPTextView canvasThreadDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (canvasThreadDateTxt == null) {
        break missingId;
      }

      id = R.id.canvasUnreadReplyTxtWithDot;
      CPTextView canvasUnreadReplyTxtWithDot = ViewBindings.findChildViewById(rootView, id);
      if (canvasUnreadReplyTxtWithDot == null) {
        break missingId;
      }

      id = R.id.discussionThreadListItem;
      LinearLayout discussionThreadListItem = ViewBindings.findChildViewById(rootView, id);
      if (discussionThreadListItem == null) {
        break missingId;
      }

      id = R.id.emailImage;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.emailImage1;
      ImageView emailImage1 = ViewBindings.findChildViewById(rootView, id);
      if (emailImage1 == null) {
        break missingId;
      }

      id = R.id.llViewFormattedText;
      LinearLayout llViewFormattedText = ViewBindings.findChildViewById(rootView, id);
      if (llViewFormattedText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.replyViewFormattedPost;
      CPTextView replyViewFormattedPost = ViewBindings.findChildViewById(rootView, id);
      if (replyViewFormattedPost == null) {
        break missingId;
      }

      id = R.id.unreadThreadReplyLayout;
      LinearLayout unreadThreadReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadThreadReplyLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; binding the root of some other layout whose
      // ids happen to match would throw a ClassCastException here.
      return new RowDiscussionThreadCanvasBinding((RelativeLayout) rootView,
          attachmentFileNameTxt, canvasBodyText, canvasPostedEmployeeRoleLayout,
          canvasPostedEmployeeRoleTxt, canvasPostedNameTxt, canvasSubjectTxt, canvasThreadDateTxt,
          canvasUnreadReplyTxtWithDot, discussionThreadListItem, emailImage, emailImage1,
          llViewFormattedText, mainLayout, replyViewFormattedPost, unreadThreadReplyLayout);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, and no binding object
    // is ever returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
