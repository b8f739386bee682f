/*
 * Provides typed handles for the activity_classmates layout: a RecyclerView inside a
 * swipe-to-refresh container, a layout shown when there are no classmates, a network container,
 * and the included toolbar, progress and internet-connection layouts. The inflate overloads and
 * bind are the entry points. Each one converges on inflateInternal or the base bind with
 * R.layout.activity_classmates, and the default component is filled in when the caller passes
 * none. References are final and set once in the constructor.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityClassmatesBinding extends ViewDataBinding {
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarClassmatesList;

  @NonNull
  public final SwipeRefreshLayout classMateListSwipeToRefresh;

  @NonNull
  public final ToolbarGenericBinding classMateToolbar;

  @NonNull
  public final RecyclerView classmatesListView;

  @NonNull
  public final LinearLayout llNetworkClassmates;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout noClassmatesLayout;

  /**
   * Callers supply views that are already looked up, in field order; _localFieldCount goes
   * straight to the base class.
   */
  public ActivityClassmatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgresssBarLayoutBinding centerProgressBarClassmatesList,
      SwipeRefreshLayout classMateListSwipeToRefresh, ToolbarGenericBinding classMateToolbar,
      RecyclerView classmatesListView, LinearLayout llNetworkClassmates,
      InternetConnectionLayoutBinding networkLayout, LinearLayout noClassmatesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarClassmatesList = centerProgressBarClassmatesList;
    this.classMateListSwipeToRefresh = classMateListSwipeToRefresh;
    this.classMateToolbar = classMateToolbar;
    this.classmatesListView = classmatesListView;
    this.llNetworkClassmates = llNetworkClassmates;
    this.networkLayout = networkLayout;
    this.noClassmatesLayout = noClassmatesLayout;
  }

  @NonNull
  public static ActivityClassmatesBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends in a detached inflation with a null root and attachToRoot false, so the view still
    // has to be added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the tree is not added
    // to it.
    return ViewDataBinding.<ActivityClassmatesBinding>inflateInternal(inflater, R.layout.activity_classmates, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClassmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the four-argument overload called with no parent, so the returned root is
    // unattached.
    return ViewDataBinding.<ActivityClassmatesBinding>inflateInternal(inflater, R.layout.activity_classmates, null, false, component);
  }

  public static ActivityClassmatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassmatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base method returns ViewDataBinding for the given layout id.
    return (ActivityClassmatesBinding)bind(component, view, R.layout.activity_classmates);
  }
}
