/*
 * Declares the typed view fields for the reply message screen on top of the data binding library's
 * ViewDataBinding, with static factories that turn the activity_reply_message layout into an
 * instance. The class is abstract, so inflate and bind never construct it directly. They hand the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast what comes back,
 * which must therefore be a subclass of this type. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.repository.model.RecipientCompletionView;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityReplyMessageBinding extends ViewDataBinding {
  @NonNull
  public final CPTextView addReplyTxt;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final TextView courseContextName;

  @NonNull
  public final LinearLayout createPostParent;

  /**
   * Nested binding for an included layout, like networkLayout, networkLayoutOnScreen and
   * newThreadToolbar below; the inner views of each include are reached through these objects.
   */
  @NonNull
  public final PostFailureLayoutBinding failsLayout;

  @NonNull
  public final CPTextView forwardMessageTxt;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final RelativeLayout messageAttachmentLayout;

  @NonNull
  public final CPTextView messageAttachmentLinkTxt;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final ToolbarGenericCanvasBinding newThreadToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecipientCompletionView recipientCompletionView;

  @NonNull
  public final CPTextView saveAsDraftTxt;

  @NonNull
  public final CPEditText threadBodyEditTxt;

  @NonNull
  public final CPTextView threadSubjectEditTxt;

  @NonNull
  public final LinearLayoutCompat toLinearLayout;

  @NonNull
  public final View toViewBorder;

  @NonNull
  public final View view;

  public ActivityReplyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CPTextView addReplyTxt, Button btnClear, TextView courseContextName,
      LinearLayout createPostParent, PostFailureLayoutBinding failsLayout,
      CPTextView forwardMessageTxt, ImageView mImageView, RelativeLayout messageAttachmentLayout,
      CPTextView messageAttachmentLinkTxt, InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      ToolbarGenericCanvasBinding newThreadToolbar, ProgressBar progressBar,
      RecipientCompletionView recipientCompletionView, CPTextView saveAsDraftTxt,
      CPEditText threadBodyEditTxt, CPTextView threadSubjectEditTxt,
      LinearLayoutCompat toLinearLayout, View toViewBorder, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReplyTxt = addReplyTxt;
    this.btnClear = btnClear;
    this.courseContextName = courseContextName;
    this.createPostParent = createPostParent;
    this.failsLayout = failsLayout;
    this.forwardMessageTxt = forwardMessageTxt;
    this.mImageView = mImageView;
    this.messageAttachmentLayout = messageAttachmentLayout;
    this.messageAttachmentLinkTxt = messageAttachmentLinkTxt;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.newThreadToolbar = newThreadToolbar;
    this.progressBar = progressBar;
    this.recipientCompletionView = recipientCompletionView;
    this.saveAsDraftTxt = saveAsDraftTxt;
    this.threadBodyEditTxt = threadBodyEditTxt;
    this.threadSubjectEditTxt = threadSubjectEditTxt;
    this.toLinearLayout = toLinearLayout;
    this.toViewBorder = toViewBorder;
    this.view = view;
  }

  /**
   * Inflates with no parent, no attach and the default component.
   */
  @NonNull
  public static ActivityReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component explicitly are marked deprecated; the non-deprecated ones
   * reach them by passing the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to build; root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<ActivityReplyMessageBinding>inflateInternal(inflater, R.layout.activity_reply_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and attach fixed to false.
    return ViewDataBinding.<ActivityReplyMessageBinding>inflateInternal(inflater, R.layout.activity_reply_message, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityReplyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, so the result is cast to this
    // class.
    return (ActivityReplyMessageBinding)bind(component, view, R.layout.activity_reply_message);
  }
}
