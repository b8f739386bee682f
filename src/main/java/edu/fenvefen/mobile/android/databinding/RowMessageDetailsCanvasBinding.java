/*
 * Wraps the row_message_details_canvas layout, a LinearLayout root with twelve required
 * descendants, in a binding of typed final fields. Callers either inflate a fresh row through one
 * of the two inflate overloads or call bind directly on a view inflated elsewhere; both inflate
 * paths end in bind. bind resolves the views in the declared order and returns the binding only
 * when all twelve exist. Otherwise it throws a NullPointerException naming the first ID it could
 * not resolve.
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

public final class RowMessageDetailsCanvasBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the child fields, it is not looked up by ID but taken from the
   * view passed to bind, and no other field refers to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView clip;

  @NonNull
  public final ImageView dotImageMessageDetails;

  @NonNull
  public final RelativeLayout messageAttachmentLayout;

  @NonNull
  public final CPTextView messageAttachmentLinkTxt;

  @NonNull
  public final CPTextView messageAttachmentSizeTxt;

  @NonNull
  public final CPTextView messageBodyTxt;

  @NonNull
  public final CPTextView messageUsersDateTxt;

  @NonNull
  public final CPTextView messageUsersNameTxt;

  @NonNull
  public final LinearLayout postMainContainer;

  @NonNull
  public final CPTextView replyMessageBtnTxt;

  @NonNull
  public final CPTextView userInitial;

  public RowMessageDetailsCanvasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView clip,
      @NonNull ImageView dotImageMessageDetails, @NonNull RelativeLayout messageAttachmentLayout,
      @NonNull CPTextView messageAttachmentLinkTxt, @NonNull CPTextView messageAttachmentSizeTxt,
      @NonNull CPTextView messageBodyTxt, @NonNull CPTextView messageUsersDateTxt,
      @NonNull CPTextView messageUsersNameTxt, @NonNull LinearLayout postMainContainer,
      @NonNull CPTextView replyMessageBtnTxt, @NonNull CPTextView userInitial) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.clip = clip;
    this.dotImageMessageDetails = dotImageMessageDetails;
    this.messageAttachmentLayout = messageAttachmentLayout;
    this.messageAttachmentLinkTxt = messageAttachmentLinkTxt;
    this.messageAttachmentSizeTxt = messageAttachmentSizeTxt;
    this.messageBodyTxt = messageBodyTxt;
    this.messageUsersDateTxt = messageUsersDateTxt;
    this.messageUsersNameTxt = messageUsersNameTxt;
    this.postMainContainer = postMainContainer;
    this.replyMessageBtnTxt = replyMessageBtnTxt;
    this.userInitial = userInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes get no container to resolve
   * against, and the row is returned detached.
   */
  @NonNull
  public static RowMessageDetailsCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageDetailsCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that layout params come from parent while attachment
    // stays under the explicit check. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_message_details_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached. A missing view therefore still
    // throws after addView has already added the row to parent.
    return bind(root);
  }

  @NonNull
  public static RowMessageDetailsCanvasBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A null result breaks to the end of the block, where
    // that stored ID becomes the error message. Reordering the lookups changes which missing view
    // gets reported when several are absent.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.clip;
      ImageView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.dot_image_message_details;
      ImageView dotImageMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (dotImageMessageDetails == null) {
        break missingId;
      }

      id = R.id.message_attachment_layout;
      RelativeLayout messageAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.message_attachment_link_txt;
      CPTextView messageAttachmentLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentLinkTxt == null) {
        break missingId;
      }

      id = R.id.message_attachment_size_txt;
      CPTextView messageAttachmentSizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentSizeTxt == null) {
        break missingId;
      }

      id = R.id.message_body_txt;
      CPTextView messageBodyTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyTxt == null) {
        break missingId;
      }

      id = R.id.message_users_date_txt;
      CPTextView messageUsersDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageUsersDateTxt == null) {
        break missingId;
      }

      id = R.id.message_users_name_txt;
      CPTextView messageUsersNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageUsersNameTxt == null) {
        break missingId;
      }

      id = R.id.postMainContainer;
      LinearLayout postMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (postMainContainer == null) {
        break missingId;
      }

      id = R.id.reply_message_btn_txt;
      CPTextView replyMessageBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageBtnTxt == null) {
        break missingId;
      }

      id = R.id.userInitial;
      CPTextView userInitial = ViewBindings.findChildViewById(rootView, id);
      if (userInitial == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed. A root that is not a
      // LinearLayout but has every child therefore fails with ClassCastException rather than the
      // missing-view error.
      return new RowMessageDetailsCanvasBinding((LinearLayout) rootView, avatarImage, clip,
          dotImageMessageDetails, messageAttachmentLayout, messageAttachmentLinkTxt,
          messageAttachmentSizeTxt, messageBodyTxt, messageUsersDateTxt, messageUsersNameTxt,
          postMainContainer, replyMessageBtnTxt, userInitial);
    }
    // Example: if avatar_image and clip are found but dot_image_message_details is not, id holds
    // R.id.dot_image_message_details. The message then ends with that ID's full resource name, in
    // package:type/entry form, and the later nine lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
