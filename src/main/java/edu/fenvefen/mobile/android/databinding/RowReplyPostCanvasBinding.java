/*
 * Wraps one inflated row_reply_post_canvas tree and exposes 34 of its descendant views, plus the
 * LinearLayout root, as final fields, so callers can reach them without repeated id searches. Both
 * inflate overloads build the tree and then hand its root to bind. bind performs every lookup and
 * calls the constructor only when all of them succeed; the constructor itself just stores
 * references. The fields hold the very view objects in that tree, so changes made through them
 * show in the displayed row. Any absent id stops bind with a NullPointerException that names that
 * id.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;
import edu.fenvefen.mobile.android.widgets.CWebView;

public final class RowReplyPostCanvasBinding implements ViewBinding {
  /**
   * Root of the row and the value getRoot returns. bind fills it by casting the view it was given,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView blueDotImageReply;

  @NonNull
  public final ImageView clip;

  /**
   * Typed as CWebView, and bind casts the lookup result to this type on assignment. The element
   * with this id must therefore be a CWebView or a subclass, or bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final CWebView formattedWebViewReplies;

  @NonNull
  public final CPTextView likeCountTxtEmpty;

  @NonNull
  public final CPTextView likeCountTxtSelected;

  @NonNull
  public final ImageView likeImageEmpty;

  @NonNull
  public final ImageView likeImageSelected;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final LinearLayout postMainContainer;

  @NonNull
  public final LinearLayout postedReplyEmployeeRoleLayout;

  @NonNull
  public final CPTextView postedReplyEmployeeRoleTxt;

  @NonNull
  public final ImageView readStatus;

  @NonNull
  public final ImageView readStatus1;

  @NonNull
  public final LinearLayout readStatusLayout;

  @NonNull
  public final RelativeLayout replyAttachmentLayout;

  @NonNull
  public final CPTextView replyAttachmentLinkTxt;

  @NonNull
  public final CPTextView replyAttachmentSizeTxt;

  @NonNull
  public final CPTextView replyPostDateTxt;

  @NonNull
  public final CPTextView replyPostedNameTxt;

  @NonNull
  public final TextView replyResponseNameTxt;

  @NonNull
  public final CPTextView replyRowPostBtnTxt;

  @NonNull
  public final LinearLayout replySubListContainer;

  @NonNull
  public final CPTextView replyTextTxt;

  @NonNull
  public final CPTextView replyTitle;

  @NonNull
  public final CPTextView replyViewFormattedPost;

  @NonNull
  public final ConstraintLayout roundedImage;

  @NonNull
  public final ImageView threeDotMenuBtn;

  @NonNull
  public final LinearLayout unreadPostReplyLayout;

  @NonNull
  public final CPTextView unreadReplyTxtWithDot;

  @NonNull
  public final ImageView userIconLayout;

  @NonNull
  public final TextView userInitial;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final CPTextView viewMoreReplyTxt;

  /**
   * Performs no checks of its own; bind is the path that ensures every argument was found. Many
   * parameters share a type, so the argument order must match the call in bind: swapping two
   * CPTextView arguments would still compile but wire the wrong views to the fields.
   */
  public RowReplyPostCanvasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blueDotImageReply, @NonNull ImageView clip,
      @NonNull CWebView formattedWebViewReplies, @NonNull CPTextView likeCountTxtEmpty,
      @NonNull CPTextView likeCountTxtSelected, @NonNull ImageView likeImageEmpty,
      @NonNull ImageView likeImageSelected, @NonNull RelativeLayout likeLayout,
      @NonNull LinearLayout postMainContainer, @NonNull LinearLayout postedReplyEmployeeRoleLayout,
      @NonNull CPTextView postedReplyEmployeeRoleTxt, @NonNull ImageView readStatus,
      @NonNull ImageView readStatus1, @NonNull LinearLayout readStatusLayout,
      @NonNull RelativeLayout replyAttachmentLayout, @NonNull CPTextView replyAttachmentLinkTxt,
      @NonNull CPTextView replyAttachmentSizeTxt, @NonNull CPTextView replyPostDateTxt,
      @NonNull CPTextView replyPostedNameTxt, @NonNull TextView replyResponseNameTxt,
      @NonNull CPTextView replyRowPostBtnTxt, @NonNull LinearLayout replySubListContainer,
      @NonNull CPTextView replyTextTxt, @NonNull CPTextView replyTitle,
      @NonNull CPTextView replyViewFormattedPost, @NonNull ConstraintLayout roundedImage,
      @NonNull ImageView threeDotMenuBtn, @NonNull LinearLayout unreadPostReplyLayout,
      @NonNull CPTextView unreadReplyTxtWithDot, @NonNull ImageView userIconLayout,
      @NonNull TextView userInitial, @NonNull View view1, @NonNull View view2,
      @NonNull CPTextView viewMoreReplyTxt) {
    this.rootView = rootView;
    this.blueDotImageReply = blueDotImageReply;
    this.clip = clip;
    this.formattedWebViewReplies = formattedWebViewReplies;
    this.likeCountTxtEmpty = likeCountTxtEmpty;
    this.likeCountTxtSelected = likeCountTxtSelected;
    this.likeImageEmpty = likeImageEmpty;
    this.likeImageSelected = likeImageSelected;
    this.likeLayout = likeLayout;
    this.postMainContainer = postMainContainer;
    this.postedReplyEmployeeRoleLayout = postedReplyEmployeeRoleLayout;
    this.postedReplyEmployeeRoleTxt = postedReplyEmployeeRoleTxt;
    this.readStatus = readStatus;
    this.readStatus1 = readStatus1;
    this.readStatusLayout = readStatusLayout;
    this.replyAttachmentLayout = replyAttachmentLayout;
    this.replyAttachmentLinkTxt = replyAttachmentLinkTxt;
    this.replyAttachmentSizeTxt = replyAttachmentSizeTxt;
    this.replyPostDateTxt = replyPostDateTxt;
    this.replyPostedNameTxt = replyPostedNameTxt;
    this.replyResponseNameTxt = replyResponseNameTxt;
    this.replyRowPostBtnTxt = replyRowPostBtnTxt;
    this.replySubListContainer = replySubListContainer;
    this.replyTextTxt = replyTextTxt;
    this.replyTitle = replyTitle;
    this.replyViewFormattedPost = replyViewFormattedPost;
    this.roundedImage = roundedImage;
    this.threeDotMenuBtn = threeDotMenuBtn;
    this.unreadPostReplyLayout = unreadPostReplyLayout;
    this.unreadReplyTxtWithDot = unreadReplyTxtWithDot;
    this.userIconLayout = userIconLayout;
    this.userInitial = userInitial;
    this.view1 = view1;
    this.view2 = view2;
    this.viewMoreReplyTxt = viewMoreReplyTxt;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the row without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes until it
   * is added to a container. Use the three-argument form when those attributes matter.
   */
  @NonNull
  public static RowReplyPostCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater even when not attaching, so the root receives LayoutParams of
   * the parent's type. attachToParent true requires a non-null parent, because parent.addView is
   * then called directly.
   */
  @NonNull
  public static RowReplyPostCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than
    // parent; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.row_reply_post_canvas, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent. This happens before bind runs, so if bind
      // then throws, the incomplete row is already inside parent.
      parent.addView(root);
    }
    // Lookups search only beneath root, so binding works the same whether or not the root was
    // attached.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, storing each in id before its lookup. The first null result
   * breaks out of the labeled block, skipping the constructor, and id still holds the id that
   * failed. Example: if both clip and replyTitle are absent, clip is checked first, so the
   * exception names clip and replyTitle is never searched.
   */
  @NonNull
  public static RowReplyPostCanvasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: every break lands just past its closing brace, so
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.blueDotImageReply;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If an id occurs more than once, the first match in child order is returned.
      ImageView blueDotImageReply = ViewBindings.findChildViewById(rootView, id);
      if (blueDotImageReply == null) {
        break missingId;
      }

      id = R.id.clip;
      ImageView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.formattedWebViewReplies;
      CWebView formattedWebViewReplies = ViewBindings.findChildViewById(rootView, id);
      if (formattedWebViewReplies == null) {
        break missingId;
      }

      id = R.id.likeCountTxtEmpty;
      CPTextView likeCountTxtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTxtEmpty == null) {
        break missingId;
      }

      id = R.id.likeCountTxtSelected;
      CPTextView likeCountTxtSelected = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTxtSelected == null) {
        break missingId;
      }

      id = R.id.likeImageEmpty;
      ImageView likeImageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (likeImageEmpty == null) {
        break missingId;
      }

      id = R.id.likeImageSelected;
      ImageView likeImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (likeImageSelected == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.postMainContainer;
      LinearLayout postMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (postMainContainer == null) {
        break missingId;
      }

      id = R.id.postedReplyEmployeeRoleLayout;
      LinearLayout postedReplyEmployeeRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (postedReplyEmployeeRoleLayout == null) {
        break missingId;
      }

      id = R.id.postedReplyEmployeeRoleTxt;
      CPTextView postedReplyEmployeeRoleTxt = ViewBindings.findChildViewById(rootView, id);
      if (postedReplyEmployeeRoleTxt == null) {
        break missingId;
      }

      id = R.id.readStatus;
      ImageView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.readStatus1;
      ImageView readStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (readStatus1 == null) {
        break missingId;
      }

      id = R.id.readStatusLayout;
      LinearLayout readStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (readStatusLayout == null) {
        break missingId;
      }

      id = R.id.replyAttachmentLayout;
      RelativeLayout replyAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.replyAttachmentLinkTxt;
      CPTextView replyAttachmentLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyAttachmentLinkTxt == null) {
        break missingId;
      }

      id = R.id.replyAttachmentSizeTxt;
      CPTextView replyAttachmentSizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyAttachmentSizeTxt == null) {
        break missingId;
      }

      id = R.id.replyPostDateTxt;
      CPTextView replyPostDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyPostDateTxt == null) {
        break missingId;
      }

      id = R.id.replyPostedNameTxt;
      CPTextView replyPostedNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyPostedNameTxt == null) {
        break missingId;
      }

      // Declared as plain TextView rather than CPTextView, so any TextView subclass under this id
      // satisfies the lookup.
      id = R.id.replyResponseNameTxt;
      TextView replyResponseNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyResponseNameTxt == null) {
        break missingId;
      }

      id = R.id.replyRowPostBtnTxt;
      CPTextView replyRowPostBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyRowPostBtnTxt == null) {
        break missingId;
      }

      id = R.id.replySubListContainer;
      LinearLayout replySubListContainer = ViewBindings.findChildViewById(rootView, id);
      if (replySubListContainer == null) {
        break missingId;
      }

      id = R.id.replyTextTxt;
      CPTextView replyTextTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyTextTxt == null) {
        break missingId;
      }

      id = R.id.replyTitle;
      CPTextView replyTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyTitle == null) {
        break missingId;
      }

      id = R.id.replyViewFormattedPost;
      CPTextView replyViewFormattedPost = ViewBindings.findChildViewById(rootView, id);
      if (replyViewFormattedPost == null) {
        break missingId;
      }

      // Declared as ConstraintLayout, so the element with this id must be a ConstraintLayout or a
      // subclass, whatever it draws.
      id = R.id.roundedImage;
      ConstraintLayout roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.threeDotMenuBtn;
      ImageView threeDotMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (threeDotMenuBtn == null) {
        break missingId;
      }

      id = R.id.unreadPostReplyLayout;
      LinearLayout unreadPostReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadPostReplyLayout == null) {
        break missingId;
      }

      id = R.id.unreadReplyTxtWithDot;
      CPTextView unreadReplyTxtWithDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadReplyTxtWithDot == null) {
        break missingId;
      }

      id = R.id.userIconLayout;
      ImageView userIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIconLayout == null) {
        break missingId;
      }

      id = R.id.userInitial;
      TextView userInitial = ViewBindings.findChildViewById(rootView, id);
      if (userInitial == null) {
        break missingId;
      }

      // Typed as plain View, so any element type under this id is accepted; only its presence is
      // checked, here and for view2.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewMoreReplyTxt;
      CPTextView viewMoreReplyTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreReplyTxt == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a layout whose root is not a LinearLayout fails
      // with ClassCastException, and only after all 34 lookups have succeeded.
      return new RowReplyPostCanvasBinding((LinearLayout) rootView, blueDotImageReply, clip,
          formattedWebViewReplies, likeCountTxtEmpty, likeCountTxtSelected, likeImageEmpty,
          likeImageSelected, likeLayout, postMainContainer, postedReplyEmployeeRoleLayout,
          postedReplyEmployeeRoleTxt, readStatus, readStatus1, readStatusLayout,
          replyAttachmentLayout, replyAttachmentLinkTxt, replyAttachmentSizeTxt, replyPostDateTxt,
          replyPostedNameTxt, replyResponseNameTxt, replyRowPostBtnTxt, replySubListContainer,
          replyTextTxt, replyTitle, replyViewFormattedPost, roundedImage, threeDotMenuBtn,
          unreadPostReplyLayout, unreadReplyTxtWithDot, userIconLayout, userInitial, view1, view2,
          viewMoreReplyTxt);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the @NonNull return; code that binds a layout
    // which may lack these views has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
