/*
 * Binds item_notifications, a notification row whose RelativeLayout root contains two blue-dot
 * views (an ImageView and a TextView), copy-message layouts, date, title and welcome texts, and a
 * separator. bind looks up eleven children by id in a fixed order and throws on the first missing
 * one, naming it; the twelfth field, parentLayout, is the root itself. The inflate overloads build
 * the view tree and then defer to bind, so every route produces a binding with all twelve non-root
 * fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * blueDotImage and blueDotImage1 are distinct views with different types and ids, blue_dot_image
   * and blue_dot_image1.
   */
  @NonNull
  public final ImageView blueDotImage;

  @NonNull
  public final TextView blueDotImage1;

  @NonNull
  public final LinearLayout copyMessageImageLayout;

  @NonNull
  public final LinearLayout copyMessageParentLayout;

  @NonNull
  public final CPTextView dateTxt;

  @NonNull
  public final RelativeLayout notificationItems;

  /**
   * Always the same object as rootView, because bind assigns the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout rlCopyMessage;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final CPTextView titleTxt;

  @NonNull
  public final CPTextView txtWelcome;

  @NonNull
  public final CPTextView txtWelcomeHeader;

  public ItemNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blueDotImage, @NonNull TextView blueDotImage1,
      @NonNull LinearLayout copyMessageImageLayout, @NonNull LinearLayout copyMessageParentLayout,
      @NonNull CPTextView dateTxt, @NonNull RelativeLayout notificationItems,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout rlCopyMessage,
      @NonNull View separatorLine, @NonNull CPTextView titleTxt, @NonNull CPTextView txtWelcome,
      @NonNull CPTextView txtWelcomeHeader) {
    this.rootView = rootView;
    this.blueDotImage = blueDotImage;
    this.blueDotImage1 = blueDotImage1;
    this.copyMessageImageLayout = copyMessageImageLayout;
    this.copyMessageParentLayout = copyMessageParentLayout;
    this.dateTxt = dateTxt;
    this.notificationItems = notificationItems;
    this.parentLayout = parentLayout;
    this.rlCopyMessage = rlCopyMessage;
    this.separatorLine = separatorLine;
    this.titleTxt = titleTxt;
    this.txtWelcome = txtWelcome;
    this.txtWelcomeHeader = txtWelcomeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot stays false so bind receives the row root,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the first missing view's id;
    // for example, if dateTxt is present but notificationItems is absent, id is
    // R.id.notificationItems and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.blue_dot_image;
      ImageView blueDotImage = ViewBindings.findChildViewById(rootView, id);
      if (blueDotImage == null) {
        break missingId;
      }

      id = R.id.blue_dot_image1;
      TextView blueDotImage1 = ViewBindings.findChildViewById(rootView, id);
      if (blueDotImage1 == null) {
        break missingId;
      }

      id = R.id.copyMessageImageLayout;
      LinearLayout copyMessageImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyMessageImageLayout == null) {
        break missingId;
      }

      id = R.id.copyMessageParentLayout;
      LinearLayout copyMessageParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyMessageParentLayout == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      CPTextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.notificationItems;
      RelativeLayout notificationItems = ViewBindings.findChildViewById(rootView, id);
      if (notificationItems == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value; this step cannot fail and does not
      // change which id a later failure reports.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.rlCopyMessage;
      RelativeLayout rlCopyMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlCopyMessage == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      CPTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.txtWelcome;
      CPTextView txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      // This is the last lookup; if only this view is missing, id is R.id.txt_welcome_header when
      // the block is left.
      id = R.id.txt_welcome_header;
      CPTextView txtWelcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeHeader == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemNotificationsBinding((RelativeLayout) rootView, blueDotImage, blueDotImage1,
          copyMessageImageLayout, copyMessageParentLayout, dateTxt, notificationItems, parentLayout,
          rlCopyMessage, separatorLine, titleTxt, txtWelcome, txtWelcomeHeader);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
