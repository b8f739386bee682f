/*
 * Holds typed references to the views of the assignments screen layout. Its static entry points
 * produce them in two ways: bind works on a view that is already inflated, and inflate inflates
 * the layout. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. Every path therefore ends in the base
 * class's bind or inflateInternal with R.layout.activity_assignments. The constructor only stores
 * what it is handed, and ActivityAssignmentsBindingImpl decides which view goes into which field.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityAssignmentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assignmentParentLayout;

  @NonNull
  public final SwipeRefreshLayout assignmentsListSwipeToRefresh;

  /**
   * This is a binding of the included toolbar layout, not a view, so the toolbar's own views and
   * rebinds are reached through it.
   */
  @NonNull
  public final ToolbarGenericBinding assignmentsToolbar;

  /**
   * The subclass wraps the progress bar view it finds by id in this binding, and leaves the field
   * null when that view is absent.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarAssignments;

  @NonNull
  public final LinearLayout llNetworkAssignment;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final LinearLayout noAssignmentsLayout;

  /**
   * The layout's root view, which the subclass takes from binding slot 0.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout spinnerSortLayout;

  @NonNull
  public final Spinner spinnerSortType;

  /**
   * _localFieldCount tells the base class how many observed slots to set up;
   * ActivityAssignmentsBindingImpl passes 1, for the toolbar binding.
   */
  public ActivityAssignmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout assignmentParentLayout, SwipeRefreshLayout assignmentsListSwipeToRefresh,
      ToolbarGenericBinding assignmentsToolbar,
      ProgresssBarLayoutBinding centerProgressBarAssignments, LinearLayout llNetworkAssignment,
      InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      LinearLayout noAssignmentsLayout, RelativeLayout parentLayout,
      LinearLayout spinnerSortLayout, Spinner spinnerSortType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentParentLayout = assignmentParentLayout;
    this.assignmentsListSwipeToRefresh = assignmentsListSwipeToRefresh;
    this.assignmentsToolbar = assignmentsToolbar;
    this.centerProgressBarAssignments = centerProgressBarAssignments;
    this.llNetworkAssignment = llNetworkAssignment;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.noAssignmentsLayout = noAssignmentsLayout;
    this.parentLayout = parentLayout;
    this.spinnerSortLayout = spinnerSortLayout;
    this.spinnerSortType = spinnerSortType;
  }

  public static ActivityAssignmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssignmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for R.layout.activity_assignments through the base class, and the cast
    // narrows that ViewDataBinding result to this type.
    return (ActivityAssignmentsBinding)bind(component, view, R.layout.activity_assignments);
  }

  @NonNull
  public static ActivityAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; with a null root nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAssignmentsBinding)inflateInternal(inflater, R.layout.activity_assignments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return (ActivityAssignmentsBinding)inflateInternal(inflater, R.layout.activity_assignments, null, false, component);
  }
}
