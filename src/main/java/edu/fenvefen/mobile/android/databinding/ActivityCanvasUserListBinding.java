/*
 * Exposes three typed views: a RecyclerView, the SwipeRefreshLayout around it and a ProgressBar.
 * It also provides static factories to inflate or attach the binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal, and every bind overload ends in the library's bind, both
 * keyed by this class's layout constant. Unlike the other screens, there is no included layout,
 * and ActivityCanvasUserListBindingImpl passes zero local fields.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityCanvasUserListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView canvasUserList;

  @NonNull
  public final SwipeRefreshLayout currentCourseMenuRefreshView;

  @NonNull
  public final ProgressBar progressBarCoursemenu;

  /**
   * Each view is stored once in a final field. The implementation passes slots 2, 1 and 3 in that
   * order.
   */
  public ActivityCanvasUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView canvasUserList, SwipeRefreshLayout currentCourseMenuRefreshView,
      ProgressBar progressBarCoursemenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canvasUserList = canvasUserList;
    this.currentCourseMenuRefreshView = currentCourseMenuRefreshView;
    this.progressBarCoursemenu = progressBarCoursemenu;
  }

  @NonNull
  public static ActivityCanvasUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is still used so the inflated tree gets matching layout
    // params.
    return ViewDataBinding.<ActivityCanvasUserListBinding>inflateInternal(inflater, R.layout.activity_canvas_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCanvasUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller adds the returned root.
    return ViewDataBinding.<ActivityCanvasUserListBinding>inflateInternal(inflater, R.layout.activity_canvas_user_list, null, false, component);
  }

  public static ActivityCanvasUserListBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind with this class's layout constant and casts the result.
    return (ActivityCanvasUserListBinding)bind(component, view, R.layout.activity_canvas_user_list);
  }
}
