/*
 * Declares the data-binding type for canvas_users_layout, with fields for the list parent, network
 * notice, progress bar, recipients list and toolbar. The static inflate and bind methods do not
 * build the view tree themselves. Instead they pass the layout id and a binding component to
 * ViewDataBinding, which creates the concrete subclass. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.fenvefen.mobile.android.R;

public abstract class CanvasUsersLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Binding of an included layout. The implementing subclass passes null here when its included
   * view is not found.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recipientsListView;

  /**
   * Nested binding for the included toolbar layout. It is rebound along with this one.
   */
  @NonNull
  public final ToolbarGenericCanvasBinding toolbar;

  public CanvasUsersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutParent, InternetConnectionLayoutBinding networkLayout,
      ProgressBar progressBar, RecyclerView recipientsListView,
      ToolbarGenericCanvasBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParent = layoutParent;
    this.networkLayout = networkLayout;
    this.progressBar = progressBar;
    this.recipientsListView = recipientsListView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CanvasUsersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CanvasUsersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasUsersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates canvas_users_layout and returns the generated binding for it, cast
    // to this type.
    return ViewDataBinding.<CanvasUsersLayoutBinding>inflateInternal(inflater, R.layout.canvas_users_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CanvasUsersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CanvasUsersLayoutBinding>inflateInternal(inflater, R.layout.canvas_users_layout, null, false, component);
  }

  public static CanvasUsersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasUsersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by layout id and casts it. The view must come from
    // canvas_users_layout.
    return (CanvasUsersLayoutBinding)bind(component, view, R.layout.canvas_users_layout);
  }
}
