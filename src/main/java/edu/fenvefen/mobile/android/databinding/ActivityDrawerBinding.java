/*
 * Exposes the views of the activity_drawer layout: the drawer root, its menu list, the main
 * container, progress indicators and several included sections held as nested bindings. A concrete
 * subclass finds each view and hands it to the constructor, which stores it in a final field. The
 * static bind and inflate methods default the component through DataBindingUtil and finish in the
 * base class's bind or inflateInternal with this layout id, casting the result to this type.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import edu.fenvefen.mobile.android.R;

/**
 * Abstract; the view lookup is done by a subclass, and this class stores the references and routes
 * callers to the layout.
 */
public abstract class ActivityDrawerBinding extends ViewDataBinding {
  /**
   * One of three sections held as nested bindings, along with the push view and the header, so
   * their inner views are reached through these objects.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCourseMenu;

  @NonNull
  public final CoachPushNotificationScreenBinding coachPushView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecylerView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LinearLayout menuToolbarLayout;

  @NonNull
  public final DrawerHeaderLayoutBinding navigationHeaderView;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The toolbar binding carries its own dirty state, which the subclass forwards invalidation and
   * lifecycle calls to.
   */
  @NonNull
  public final ToolbarDrawerBinding toolbarDrawer;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the implementation
   * passes 1, for the toolbar.
   */
  public ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgresssBarLayoutBinding centerProgressBarCourseMenu,
      CoachPushNotificationScreenBinding coachPushView, DrawerLayout drawerLayout,
      RecyclerView drawerRecylerView, RelativeLayout mainContainer, LinearLayout menuToolbarLayout,
      DrawerHeaderLayoutBinding navigationHeaderView, ProgressBar progressBar1,
      ToolbarDrawerBinding toolbarDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarCourseMenu = centerProgressBarCourseMenu;
    this.coachPushView = coachPushView;
    this.drawerLayout = drawerLayout;
    this.drawerRecylerView = drawerRecylerView;
    this.mainContainer = mainContainer;
    this.menuToolbarLayout = menuToolbarLayout;
    this.navigationHeaderView = navigationHeaderView;
    this.progressBar1 = progressBar1;
    this.toolbarDrawer = toolbarDrawer;
  }

  /**
   * Uses DataBindingUtil's default component, then the component overload below.
   */
  public static ActivityDrawerBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawerBinding bind(@NonNull View root, @Nullable Object component) {
    // The layout id lets the base class resolve the right binding; the cast requires root to have
    // come from activity_drawer.
    return (ActivityDrawerBinding)bind(component, root, R.layout.activity_drawer);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the result is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters even when attachToRoot is false; when attachToRoot is true, the
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_drawer and returns the binding for the new views, narrowed by the cast.
    return (ActivityDrawerBinding)inflateInternal(inflater, R.layout.activity_drawer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it, for example as activity
    // content.
    return (ActivityDrawerBinding)inflateInternal(inflater, R.layout.activity_drawer, null, false, component);
  }
}
