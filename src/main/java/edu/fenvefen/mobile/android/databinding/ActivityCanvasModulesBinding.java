/*
 * Declares typed references for the modules screen's layout: an expandable list, its containers
 * and several included layouts held as bindings. The constructor only stores what it is given. The
 * overloads without a component add the default component and forward to the deprecated ones,
 * which inflate or bind this layout resource through ViewDataBinding and cast the result.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityCanvasModulesBinding extends ViewDataBinding {
  /**
   * The included progress view is held as a binding, not as a View.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarModules;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final LinearLayout modulesCanvasParent;

  @NonNull
  public final ToolbarGenericModulesBinding modulesToolbar;

  /**
   * Two network-status includes with different binding types are held side by side.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final LinearLayout noModulesListLayout;

  @NonNull
  public final RelativeLayout recyclerLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its observed-field tracking. The other
   * arguments are stored unchanged.
   */
  public ActivityCanvasModulesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgresssBarLayoutBinding centerProgressBarModules,
      ExpandableListView expandableList, LinearLayout modulesCanvasParent,
      ToolbarGenericModulesBinding modulesToolbar, InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      LinearLayout noModulesListLayout, RelativeLayout recyclerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarModules = centerProgressBarModules;
    this.expandableList = expandableList;
    this.modulesCanvasParent = modulesCanvasParent;
    this.modulesToolbar = modulesToolbar;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.noModulesListLayout = noModulesListLayout;
    this.recyclerLayout = recyclerLayout;
  }

  @NonNull
  public static ActivityCanvasModulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply.
    return ViewDataBinding.<ActivityCanvasModulesBinding>inflateInternal(inflater, R.layout.activity_canvas_modules, null, false, component);
  }

  @NonNull
  public static ActivityCanvasModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCanvasModulesBinding>inflateInternal(inflater, R.layout.activity_canvas_modules, root, attachToRoot, component);
  }

  public static ActivityCanvasModulesBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasModulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the library by layout id, and the cast assumes the view came
    // from this layout.
    return (ActivityCanvasModulesBinding)bind(component, view, R.layout.activity_canvas_modules);
  }
}
