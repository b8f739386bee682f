/*
 * Declares the typed views of the to-do screen for data binding. A subclass fills these final
 * fields once through the constructor. The static factories go through ViewDataBinding's
 * inflateInternal or bind with the to-do layout ID, and the result is cast to this type. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent(), while the deprecated ones
 * take the component explicitly.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityTodoCanvasBinding extends ViewDataBinding {
  /**
   * The fields for included layouts hold nested bindings rather than raw views.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCanvasCourses;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final ExpandableListView expandableListCourseWork;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutCanvasCourses;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final LinearLayout networkParentLayout;

  @NonNull
  public final LinearLayout overDueLayout;

  @NonNull
  public final LinearLayout overDueLayoutMain;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout todoItemsPullToRefresh;

  @NonNull
  public final ToolbarAnnouncementBinding toolbar;

  /**
   * _localFieldCount tells the base class how many observed field slots to track; the subclass in
   * this document passes 1.
   */
  public ActivityTodoCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgresssBarLayoutBinding centerProgressBarCanvasCourses, LinearLayout courseLayout,
      ExpandableListView expandableListCourseWork,
      InternetConnectionLayoutBinding networkLayoutCanvasCourses,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      LinearLayout networkParentLayout, LinearLayout overDueLayout, LinearLayout overDueLayoutMain,
      LinearLayout parentLayout, NestedScrollView scrollView,
      SwipeRefreshLayout todoItemsPullToRefresh, ToolbarAnnouncementBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarCanvasCourses = centerProgressBarCanvasCourses;
    this.courseLayout = courseLayout;
    this.expandableListCourseWork = expandableListCourseWork;
    this.networkLayoutCanvasCourses = networkLayoutCanvasCourses;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.networkParentLayout = networkParentLayout;
    this.overDueLayout = overDueLayout;
    this.overDueLayoutMain = overDueLayoutMain;
    this.parentLayout = parentLayout;
    this.scrollView = scrollView;
    this.todoItemsPullToRefresh = todoItemsPullToRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTodoCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal picks the binding class by layout ID, and that choice is what makes the cast
    // to this type hold.
    return ViewDataBinding.<ActivityTodoCanvasBinding>inflateInternal(inflater, R.layout.activity_todo_canvas, null, false, component);
  }

  @NonNull
  public static ActivityTodoCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same as the parentless overload, but the parent is given to the inflater and the result
    // is attached to it when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoCanvasBinding>inflateInternal(inflater, R.layout.activity_todo_canvas, parent, attachToParent, component);
  }

  /**
   * view must be the root of a to-do layout; otherwise the lookup by layout ID does not yield this
   * type.
   */
  public static ActivityTodoCanvasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoCanvasBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the concrete binding from the layout ID, and the result is cast to this
    // abstract type.
    return (ActivityTodoCanvasBinding)bind(component, view, R.layout.activity_todo_canvas);
  }
}
