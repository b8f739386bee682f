/*
 * Holds typed references to the views of the activity_grades layout so code can reach them without
 * repeated lookups. Every field is final and set once by the constructor, which a concrete
 * subclass calls after it has located the views. The toolbar, both connection layouts and the
 * progress bar are held as their own binding objects, not as plain views. The static inflate
 * overloads all lead into ViewDataBinding.inflateInternal with R.layout.activity_grades, and the
 * bind overloads attach to a view already inflated from that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityGradesBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout assignmentsListSwipeToRefresh;

  @NonNull
  public final ToolbarGenericBinding assignmentsToolbar;

  @NonNull
  public final CPTextView currentGradeScore;

  @NonNull
  public final LinearLayout gradesContainer;

  @NonNull
  public final LinearLayout llNetworkAssignment;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgresssBarLayoutBinding progressBar;

  @NonNull
  public final RelativeLayout scoreLayout;

  /**
   * Passes the component, the root view and the count of observed local fields up to
   * ViewDataBinding, then stores each view reference; after this no field can change.
   */
  public ActivityGradesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout assignmentsListSwipeToRefresh, ToolbarGenericBinding assignmentsToolbar,
      CPTextView currentGradeScore, LinearLayout gradesContainer,
      LinearLayout llNetworkAssignment, InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen, RelativeLayout parentLayout,
      ProgresssBarLayoutBinding progressBar, RelativeLayout scoreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentsListSwipeToRefresh = assignmentsListSwipeToRefresh;
    this.assignmentsToolbar = assignmentsToolbar;
    this.currentGradeScore = currentGradeScore;
    this.gradesContainer = gradesContainer;
    this.llNetworkAssignment = llNetworkAssignment;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.scoreLayout = scoreLayout;
  }

  @NonNull
  public static ActivityGradesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, so both entry points share one inflation path with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation runs with a null root and attachToRoot false, so the root view's
    // layout parameters are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGradesBinding>inflateInternal(inflater, R.layout.activity_grades, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGradesBinding>inflateInternal(inflater, R.layout.activity_grades, null, false, component);
  }

  public static ActivityGradesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGradesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_grades, because the library
    // picks the binding class from that layout id.
    return (ActivityGradesBinding)bind(component, view, R.layout.activity_grades);
  }
}
