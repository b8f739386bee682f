/*
 * Declares the typed handle for the module list items layout. Five final fields, either plain
 * views or included bindings, are filled once by the constructor. Static factories either inflate
 * the layout or attach to a view that already exists. Every inflate overload ends in
 * inflateInternal with the activity_module_list_items resource, and both bind overloads cast what
 * the base bind returns for that resource. Overloads with no component argument use
 * DataBindingUtil's default component.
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

import edu.fenvefen.mobile.android.R;

public abstract class ActivityModuleListItemsBinding extends ViewDataBinding {
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBar;

  @NonNull
  public final RecyclerView moduleListItems;

  /**
   * A wrapper built by the subclass from the included connection view through that binding's own
   * bind method.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutCoursetool;

  @NonNull
  public final LinearLayout networkLlayout;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * subclass passes 1, for the toolbar.
   */
  public ActivityModuleListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgresssBarLayoutBinding centerProgressBar, RecyclerView moduleListItems,
      InternetConnectionLayoutBinding networkLayoutCoursetool, LinearLayout networkLlayout,
      ToolbarGenericBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBar = centerProgressBar;
    this.moduleListItems = moduleListItems;
    this.networkLayoutCoursetool = networkLayoutCoursetool;
    this.networkLlayout = networkLlayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityModuleListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModuleListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModuleListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModuleListItemsBinding>inflateInternal(inflater, R.layout.activity_module_list_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModuleListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters have no container to be resolved
    // against.
    return ViewDataBinding.<ActivityModuleListItemsBinding>inflateInternal(inflater, R.layout.activity_module_list_items, null, false, component);
  }

  public static ActivityModuleListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModuleListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout resource on the given view; the cast depends on that
    // resource resolving to this type.
    return (ActivityModuleListItemsBinding)bind(component, view, R.layout.activity_module_list_items);
  }
}
