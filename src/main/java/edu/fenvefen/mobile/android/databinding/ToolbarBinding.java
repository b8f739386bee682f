/*
 * Declares the typed view fields of the general toolbar layout and the static methods that inflate
 * or bind it. Every overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.toolbar. The concrete subclass those calls select finds the seven views and hands them
 * to this class's constructor.
 */
package edu.fenvefen.mobile.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract so that view lookup and dirty tracking stay in the subclass. This class only holds the
 * view references, each assigned once.
 */
public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.LinearLayout backButtonLl;

  @NonNull
  public final android.widget.LinearLayout blogRelative;

  @NonNull
  public final android.widget.ImageView dotImage;

  @NonNull
  public final android.view.View headerLineView;

  @NonNull
  public final edu.fenvefen.mobile.android.widgets.CPTextView headerTxt;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  /**
   * The view arguments come in the same order as the fields. The subclass relies on that order
   * when it casts its array slots.
   */
  public ToolbarBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.ImageView backButton,
      android.widget.LinearLayout backButtonLl, android.widget.LinearLayout blogRelative,
      android.widget.ImageView dotImage, android.view.View headerLineView,
      edu.fenvefen.mobile.android.widgets.CPTextView headerTxt, android.widget.LinearLayout toolbar) {
    // The base constructor runs first and receives the local field count, which the subclass in
    // this package sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonLl = backButtonLl;
    this.blogRelative = blogRelative;
    this.dotImage = dotImage;
    this.headerLineView = headerLineView;
    this.headerTxt = headerTxt;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Falls back to the component registered with DataBindingUtil, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached anywhere.
    return androidx.databinding.ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, edu.fenvefen.mobile.android.R.layout.toolbar, null, false, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true, root receives the inflated view, so it must not be null.
    return androidx.databinding.ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, edu.fenvefen.mobile.android.R.layout.toolbar, root, attachToRoot, component);
  }

  public static ToolbarBinding bind(@NonNull android.view.View view) {
    // Binds an already inflated toolbar view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast assumes the binding registered for R.layout.toolbar extends this class.
    return (ToolbarBinding)bind(component, view, edu.fenvefen.mobile.android.R.layout.toolbar);
  }
}
