/*
 * Holds typed references to three linear and progress widgets, four CPTextViews, a pull-to-refresh
 * container, an included network-status binding and a generic toolbar binding. Static inflate and
 * bind methods produce an instance through ViewDataBinding using this class's layout constant.
 * ActivityCanvasSubmissionRubricLayoutBindingImpl supplies every field through the constructor, in
 * argument order.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCanvasSubmissionRubricLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final CPTextView comment;

  @NonNull
  public final CPTextView commentTextView;

  @NonNull
  public final SwipeRefreshLayout commonPullToRefresh;

  @NonNull
  public final ProgressBar commonWebProgressBar;

  @NonNull
  public final CPTextView files;

  /**
   * netblock is a plain LinearLayout, whereas networkLayout is the binding of an included layout.
   * The implementation fills them from different slots.
   */
  @NonNull
  public final LinearLayout netblock;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView rubric;

  /**
   * This is a ToolbarGenericBinding, not the modules toolbar binding used by the other two
   * screens.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * The implementation's super call must match this argument order exactly. Four parameters share
   * the CPTextView type, so swapping any two would still compile but would bind the wrong views.
   */
  public ActivityCanvasSubmissionRubricLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomMenu, CPTextView comment, CPTextView commentTextView,
      SwipeRefreshLayout commonPullToRefresh, ProgressBar commonWebProgressBar, CPTextView files,
      LinearLayout netblock, InternetConnectionLayoutBinding networkLayout, CPTextView rubric,
      ToolbarGenericBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.comment = comment;
    this.commentTextView = commentTextView;
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonWebProgressBar = commonWebProgressBar;
    this.files = files;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.rubric = rubric;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCanvasSubmissionRubricLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasSubmissionRubricLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type. The library chooses the concrete
    // binding from the layout constant.
    return ViewDataBinding.<ActivityCanvasSubmissionRubricLayoutBinding>inflateInternal(inflater, R.layout.activity_canvas_submission_rubric_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCanvasSubmissionRubricLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasSubmissionRubricLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityCanvasSubmissionRubricLayoutBinding>inflateInternal(inflater, R.layout.activity_canvas_submission_rubric_layout, null, false, component);
  }

  public static ActivityCanvasSubmissionRubricLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasSubmissionRubricLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library's bind with this class's layout constant, then casts the result to
    // this type.
    return (ActivityCanvasSubmissionRubricLayoutBinding)bind(component, view, R.layout.activity_canvas_submission_rubric_layout);
  }
}
