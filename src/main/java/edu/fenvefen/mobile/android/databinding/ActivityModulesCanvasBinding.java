/*
 * Gives typed access to the modules canvas layout. Nine final fields, covering plain views plus
 * the included toolbar, progress bar and two connection layouts, are set once in the constructor.
 * The static inflate overloads all end in inflateInternal with the activity_modules_canvas
 * resource, and the bind overloads cast what the base bind returns for that same resource.
 * Overloads without a component pass DataBindingUtil's default component instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityModulesCanvasBinding extends ViewDataBinding {
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarModules;

  @NonNull
  public final LinearLayout modulesCanvasParent;

  @NonNull
  public final SwipeRefreshLayout modulesListSwipeToRefresh;

  @NonNull
  public final RecyclerView modulesListView;

  /**
   * The subclass registers this included toolbar as a child, so its rebinds run with this
   * binding's.
   */
  @NonNull
  public final ToolbarGenericBinding modulesToolbar;

  /**
   * This plain connection layout and the on-screen variant below come from two separate includes,
   * and each is wrapped from its own view.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final LinearLayout noModulesListLayout;

  /**
   * Holds the swipe-to-refresh list area, alongside noModulesListLayout.
   */
  @NonNull
  public final RelativeLayout recyclerLayout;

  /**
   * Arguments arrive in the order the subclass reads them from its slot array; reordering the
   * parameters here needs the same change there, since the two LinearLayouts would still compile
   * if swapped.
   */
  public ActivityModulesCanvasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgresssBarLayoutBinding centerProgressBarModules,
      LinearLayout modulesCanvasParent, SwipeRefreshLayout modulesListSwipeToRefresh,
      RecyclerView modulesListView, ToolbarGenericBinding modulesToolbar,
      InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      LinearLayout noModulesListLayout, RelativeLayout recyclerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarModules = centerProgressBarModules;
    this.modulesCanvasParent = modulesCanvasParent;
    this.modulesListSwipeToRefresh = modulesListSwipeToRefresh;
    this.modulesListView = modulesListView;
    this.modulesToolbar = modulesToolbar;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.noModulesListLayout = noModulesListLayout;
    this.recyclerLayout = recyclerLayout;
  }

  @NonNull
  public static ActivityModulesCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModulesCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModulesCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths converge here with the activity_modules_canvas resource id.
    return ViewDataBinding.<ActivityModulesCanvasBinding>inflateInternal(inflater, R.layout.activity_modules_canvas, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModulesCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModulesCanvasBinding>inflateInternal(inflater, R.layout.activity_modules_canvas, null, false, component);
  }

  public static ActivityModulesCanvasBinding bind(@NonNull View view) {
    // Uses the default component, so it attaches exactly as the deprecated overload does with that
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModulesCanvasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_modules_canvas.
    return (ActivityModulesCanvasBinding)bind(component, view, R.layout.activity_modules_canvas);
  }
}
