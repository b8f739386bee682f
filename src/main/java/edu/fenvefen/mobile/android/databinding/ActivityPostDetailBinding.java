/*
 * Declares the typed handle for the post detail layout. It holds one final field per view or
 * included layout, filled once by a generated subclass constructor. Static factories inflate or
 * attach the activity_post_detail layout, and every one of them ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, so the concrete class and the slot-to-field mapping
 * live in the subclass. Overloads without a component pass DataBindingUtil's default component.
 * The deprecated overloads that take a component still do the actual work.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;
import edu.fenvefen.mobile.android.widgets.CWebView;

public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout attachmentLayout;

  /**
   * Included layouts are exposed as their own binding objects, so callers reach the inner views
   * through this field's members instead of searching the tree.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarDiscussionPostDetail;

  @NonNull
  public final ImageView clip;

  @NonNull
  public final CPTextView deleteTxt;

  @NonNull
  public final LinearLayout descLl;

  /**
   * The toolbar is itself a data binding; the subclass registers it as a contained binding and
   * forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarDiscussionCanvasBinding discussionPostToolbar;

  @NonNull
  public final CPTextView editTxt;

  @NonNull
  public final CWebView formattedWebView;

  @NonNull
  public final LinearLayout mainPostDetailContainer;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutPost;

  @NonNull
  public final LinearLayout networkLl;

  @NonNull
  public final RelativeLayout parentPostDetailContainer;

  @NonNull
  public final LinearLayout popupItemLayout;

  @NonNull
  public final CPTextView postAttachmentLinkTxt;

  @NonNull
  public final CPTextView postAttachmentSizeTxt;

  @NonNull
  public final CPTextView postBodyTextTxt;

  @NonNull
  public final CPTextView postDateTxt;

  @NonNull
  public final SwipeRefreshLayout postDetailListSwipeToRefresh;

  @NonNull
  public final LinearLayout postMainContainer;

  @NonNull
  public final CPTextView postNameTxt;

  @NonNull
  public final CPTextView postTitle;

  @NonNull
  public final LinearLayout postedEmployeeRoleLayout;

  @NonNull
  public final CPTextView postedEmployeeRoleTxt;

  @NonNull
  public final CPTextView postedNameTxt;

  @NonNull
  public final LinearLayout repliesTitleHeadTxt;

  @NonNull
  public final LinearLayout replyListContainer;

  @NonNull
  public final CPTextView replyPostBtnTxt;

  @NonNull
  public final CPTextView topicGradePoints;

  @NonNull
  public final CPTextView viewDescriptionTxt;

  @NonNull
  public final CPTextView viewFormattedPost;

  /**
   * Arguments are stored in declaration order exactly as given, with no checks. _localFieldCount
   * tells the base class how many observable field slots the subclass tracks; the subclass passes
   * 1.
   */
  public ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout attachmentLayout, ProgresssBarLayoutBinding centerProgressBarDiscussionPostDetail,
      ImageView clip, CPTextView deleteTxt, LinearLayout descLl,
      ToolbarDiscussionCanvasBinding discussionPostToolbar, CPTextView editTxt, CWebView formattedWebView,
      LinearLayout mainPostDetailContainer, InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      InternetConnectionLayoutBinding networkLayoutPost, LinearLayout networkLl,
      RelativeLayout parentPostDetailContainer, LinearLayout popupItemLayout, CPTextView postAttachmentLinkTxt,
      CPTextView postAttachmentSizeTxt, CPTextView postBodyTextTxt, CPTextView postDateTxt,
      SwipeRefreshLayout postDetailListSwipeToRefresh, LinearLayout postMainContainer, CPTextView postNameTxt,
      CPTextView postTitle, LinearLayout postedEmployeeRoleLayout, CPTextView postedEmployeeRoleTxt,
      CPTextView postedNameTxt, LinearLayout repliesTitleHeadTxt, LinearLayout replyListContainer,
      CPTextView replyPostBtnTxt, CPTextView topicGradePoints, CPTextView viewDescriptionTxt,
      CPTextView viewFormattedPost) {
    // Base setup records only the component, the root and the field count; the view references are
    // kept by this class alone.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentLayout = attachmentLayout;
    this.centerProgressBarDiscussionPostDetail = centerProgressBarDiscussionPostDetail;
    this.clip = clip;
    this.deleteTxt = deleteTxt;
    this.descLl = descLl;
    this.discussionPostToolbar = discussionPostToolbar;
    this.editTxt = editTxt;
    this.formattedWebView = formattedWebView;
    this.mainPostDetailContainer = mainPostDetailContainer;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.networkLayoutPost = networkLayoutPost;
    this.networkLl = networkLl;
    this.parentPostDetailContainer = parentPostDetailContainer;
    this.popupItemLayout = popupItemLayout;
    this.postAttachmentLinkTxt = postAttachmentLinkTxt;
    this.postAttachmentSizeTxt = postAttachmentSizeTxt;
    this.postBodyTextTxt = postBodyTextTxt;
    this.postDateTxt = postDateTxt;
    this.postDetailListSwipeToRefresh = postDetailListSwipeToRefresh;
    this.postMainContainer = postMainContainer;
    this.postNameTxt = postNameTxt;
    this.postTitle = postTitle;
    this.postedEmployeeRoleLayout = postedEmployeeRoleLayout;
    this.postedEmployeeRoleTxt = postedEmployeeRoleTxt;
    this.postedNameTxt = postedNameTxt;
    this.repliesTitleHeadTxt = repliesTitleHeadTxt;
    this.replyListContainer = replyListContainer;
    this.replyPostBtnTxt = replyPostBtnTxt;
    this.topicGradePoints = topicGradePoints;
    this.viewDescriptionTxt = viewDescriptionTxt;
    this.viewFormattedPost = viewFormattedPost;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, so root must then be non-null;
    // when false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_post_detail and returns the binding created for it; the
    // type argument only fixes the return type.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form with a null parent and attachToRoot false, so the returned root
    // stands alone.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, null, false, component);
  }

  public static ActivityPostDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this root and layout id; the cast assumes
    // the view came from activity_post_detail.
    return (ActivityPostDetailBinding)bind(component, view, R.layout.activity_post_detail);
  }
}
