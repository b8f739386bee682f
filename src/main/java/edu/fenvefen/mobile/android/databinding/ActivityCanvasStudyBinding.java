/*
 * Declares typed fields for a view tree containing a progress-bar include, a network-status
 * include, a text view, a list inside a pull-to-refresh container and a toolbar include. It also
 * provides static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this class's layout constant, and every bind overload ends in the library's bind.
 * ActivityCanvasStudyBindingImpl does the slot mapping and supplies all six fields through the
 * constructor.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCanvasStudyBinding extends ViewDataBinding {
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarStudy;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView noInfoTxt;

  @NonNull
  public final RecyclerView studiesListView;

  @NonNull
  public final SwipeRefreshLayout studiesSwipeLayout;

  @NonNull
  public final ToolbarGenericModulesBinding toolbar;

  /**
   * _localFieldCount tells the base how many observed fields to track. Each view argument is
   * stored once in a final field and never reassigned.
   */
  public ActivityCanvasStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgresssBarLayoutBinding centerProgressBarStudy,
      InternetConnectionLayoutBinding networkLayout, CPTextView noInfoTxt,
      RecyclerView studiesListView, SwipeRefreshLayout studiesSwipeLayout,
      ToolbarGenericModulesBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarStudy = centerProgressBarStudy;
    this.networkLayout = networkLayout;
    this.noInfoTxt = noInfoTxt;
    this.studiesListView = studiesListView;
    this.studiesSwipeLayout = studiesSwipeLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCanvasStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root can
    // still be given so that layout params are derived from it.
    return ViewDataBinding.<ActivityCanvasStudyBinding>inflateInternal(inflater, R.layout.activity_canvas_study, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCanvasStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityCanvasStudyBinding>inflateInternal(inflater, R.layout.activity_canvas_study, null, false, component);
  }

  public static ActivityCanvasStudyBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind with this class's layout constant, and casts the result to
    // this type.
    return (ActivityCanvasStudyBinding)bind(component, view, R.layout.activity_canvas_study);
  }
}
