/*
 * Declares the typed view holder for the assignment-submission layout: each identified view is a
 * final field, and static bind and inflate methods are the entry points. The constructor only
 * stores references resolved by a concrete subclass, which maps them out of the inflated tree. The
 * static methods go through DataBindingUtil's default component and the ViewDataBinding helpers
 * bind and inflateInternal. Those helpers choose the concrete class from the layout id, and the
 * cast to this type depends on it. networkLayout and toolbar hold child bindings of included
 * layouts rather than plain views.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCanvasAssignmentSubmissionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final CPTextView camera;

  @NonNull
  public final SwipeRefreshLayout commonPullToRefresh;

  @NonNull
  public final RelativeLayout defaultImageLayout;

  @NonNull
  public final CPTextView device;

  @NonNull
  public final LinearLayout fileAttachmentLayout;

  @NonNull
  public final CPTextView gallery;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CPTextView messageAttachmentLinkTxt;

  /**
   * Container around the included network-status layout. The subclass clears its binding tag after
   * construction.
   */
  @NonNull
  public final LinearLayout netblock;

  /**
   * Child binding for the included internet-connection layout, so its inner views are reached
   * through this object rather than by id.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView sampleImage;

  /**
   * Child binding of the included toolbar_generic layout. It is also the one object this binding
   * observes for changes.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * _localFieldCount tells the parent class how many child objects to track; the subclass passes
   * 1, for the toolbar. Every field is final, so each reference is fixed for the binding's
   * lifetime.
   */
  public ActivityCanvasAssignmentSubmissionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomMenu, CPTextView camera,
      SwipeRefreshLayout commonPullToRefresh, RelativeLayout defaultImageLayout, CPTextView device,
      LinearLayout fileAttachmentLayout, CPTextView gallery, ImageView mImageView,
      CPTextView messageAttachmentLinkTxt, LinearLayout netblock,
      InternetConnectionLayoutBinding networkLayout, ProgressBar progressBar, ImageView sampleImage,
      ToolbarGenericBinding toolbar) {
    // The parent must be set up before the fields are stored, since it keeps the root view and
    // component that later binding passes use.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.camera = camera;
    this.commonPullToRefresh = commonPullToRefresh;
    this.defaultImageLayout = defaultImageLayout;
    this.device = device;
    this.fileAttachmentLayout = fileAttachmentLayout;
    this.gallery = gallery;
    this.mImageView = mImageView;
    this.messageAttachmentLinkTxt = messageAttachmentLinkTxt;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.progressBar = progressBar;
    this.sampleImage = sampleImage;
    this.toolbar = toolbar;
  }

  /**
   * Binds an already-inflated view. The view must be a root inflated from this layout, since the
   * layout id in the overload below is what selects the concrete class.
   */
  public static ActivityCanvasAssignmentSubmissionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasAssignmentSubmissionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only because the layout id maps to a subclass of this type; a view from
    // another layout would not yield this binding.
    return (ActivityCanvasAssignmentSubmissionLayoutBinding)bind(component, view, R.layout.activity_canvas_assignment_submission_layout);
  }

  @NonNull
  public static ActivityCanvasAssignmentSubmissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanvasAssignmentSubmissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the full overload, but uses the default component set on DataBindingUtil, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasAssignmentSubmissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With it false, root only supplies
    // layout parameters.
    return (ActivityCanvasAssignmentSubmissionLayoutBinding)inflateInternal(inflater, R.layout.activity_canvas_assignment_submission_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasAssignmentSubmissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent. The root view therefore gets no layout parameters from a container,
    // and the caller must add it to one.
    return (ActivityCanvasAssignmentSubmissionLayoutBinding)inflateInternal(inflater, R.layout.activity_canvas_assignment_submission_layout, null, false, component);
  }
}
