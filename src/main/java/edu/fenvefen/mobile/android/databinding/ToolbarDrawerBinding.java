/*
 * Abstract data-binding holder for the drawer toolbar layout, exposing its five views as final
 * fields that a concrete subclass fills. Instances come from the static inflate and bind
 * overloads, which delegate to ViewDataBinding and DataBindingUtil helpers keyed by
 * R.layout.toolbar_drawer. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ToolbarDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawerImageView;

  @NonNull
  public final TextView hmenuCountToolbar;

  @NonNull
  public final TextView menuTxt;

  @NonNull
  public final FrameLayout toolBarFrameLayout;

  @NonNull
  public final CPTextView toolbarTitle;

  public ToolbarDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawerImageView, TextView hmenuCountToolbar, TextView menuTxt,
      FrameLayout toolBarFrameLayout, CPTextView toolbarTitle) {
    // The superclass takes the binding component, the root view and the count of observable local
    // fields; the views are stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerImageView = drawerImageView;
    this.hmenuCountToolbar = hmenuCountToolbar;
    this.menuTxt = menuTxt;
    this.toolBarFrameLayout = toolBarFrameLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent for layout params, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding registered for this layout id.
    return ViewDataBinding.<ToolbarDrawerBinding>inflateInternal(inflater, R.layout.toolbar_drawer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarDrawerBinding>inflateInternal(inflater, R.layout.toolbar_drawer, null, false, component);
  }

  public static ToolbarDrawerBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the result is cast to this type.
    return (ToolbarDrawerBinding)bind(component, view, R.layout.toolbar_drawer);
  }
}
