/*
 * Exposes typed references to the views of the activity_campus layout: a swipe-refresh list inside
 * a frame, a text view, a progress bar, a linear layout and two network sections that are held as
 * their own bindings. Every static entry point reaches ViewDataBinding's bind or inflateInternal
 * with R.layout.activity_campus. The overloads without a component supply DataBindingUtil's
 * default one. The fields are final and are set only in the constructor, which a subclass calls
 * with the views it has found.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCampusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final RecyclerView campusListView;

  @NonNull
  public final SwipeRefreshLayout campusSwipeRefresh;

  @NonNull
  public final FrameLayout flRecyclerView;

  /**
   * The two network sections are binding objects, not views, so their inner views are reached
   * through them.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutCampusNews;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final CPTextView noInfoTxt;

  @NonNull
  public final ProgressBar progressBarCampusnews;

  @NonNull
  public final RelativeLayout rlActivityCampus;

  /**
   * _localFieldCount is the number of observed fields. ActivityCampusBindingImpl passes 0 because
   * it observes nothing.
   */
  public ActivityCampusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alertLayout, RecyclerView campusListView,
      SwipeRefreshLayout campusSwipeRefresh, FrameLayout flRecyclerView,
      InternetConnectionLayoutBinding networkLayoutCampusNews,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen, CPTextView noInfoTxt,
      ProgressBar progressBarCampusnews, RelativeLayout rlActivityCampus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertLayout = alertLayout;
    this.campusListView = campusListView;
    this.campusSwipeRefresh = campusSwipeRefresh;
    this.flRecyclerView = flRecyclerView;
    this.networkLayoutCampusNews = networkLayoutCampusNews;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.noInfoTxt = noInfoTxt;
    this.progressBarCampusnews = progressBarCampusnews;
    this.rlActivityCampus = rlActivityCampus;
  }

  @NonNull
  public static ActivityCampusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only inflate path that can attach the new tree to a parent.
    return (ActivityCampusBinding)inflateInternal(inflater, R.layout.activity_campus, root, attachToRoot, component);
  }

  public static ActivityCampusBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCampusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which binding to build for the view. The result is cast
    // to this type.
    return (ActivityCampusBinding)bind(component, view, R.layout.activity_campus);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is detached, so the caller must add its root to a container or the window.
    return (ActivityCampusBinding)inflateInternal(inflater, R.layout.activity_campus, null, false, component);
  }
}
