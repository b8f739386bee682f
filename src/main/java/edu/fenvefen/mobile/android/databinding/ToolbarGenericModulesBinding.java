/*
 * Holds typed references to the nine views of the modules toolbar layout and offers static
 * factories that return them. Inflate overloads reach ViewDataBinding.inflateInternal and bind
 * overloads reach ViewDataBinding.bind, both with R.layout.toolbar_generic_modules. A concrete
 * subclass finds the views and passes them to the constructor, which keeps each in a final field.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ToolbarGenericModulesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButtonImg;

  @NonNull
  public final LinearLayout backButtonLayout;

  @NonNull
  public final CPTextView backHeaderTxt;

  @NonNull
  public final RelativeLayout blogRelative;

  @NonNull
  public final CPTextView courseTitleTxt;

  @NonNull
  public final CPTextView genericTitleTxt;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View headerLineView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Views are matched by parameter position, and _localFieldCount is handed to ViewDataBinding to
   * size its observable-field tracking.
   */
  public ToolbarGenericModulesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButtonImg, LinearLayout backButtonLayout,
      CPTextView backHeaderTxt, RelativeLayout blogRelative, CPTextView courseTitleTxt,
      CPTextView genericTitleTxt, LinearLayout headerLayout, View headerLineView,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonImg = backButtonImg;
    this.backButtonLayout = backButtonLayout;
    this.backHeaderTxt = backHeaderTxt;
    this.blogRelative = blogRelative;
    this.courseTitleTxt = courseTitleTxt;
    this.genericTitleTxt = genericTitleTxt;
    this.headerLayout = headerLayout;
    this.headerLineView = headerLineView;
    this.toolbar = toolbar;
  }

  /**
   * Default-component variant. attachToRoot true adds the new tree to root; false keeps it
   * detached while using root's layout parameters.
   */
  @NonNull
  public static ToolbarGenericModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericModulesBinding>inflateInternal(inflater, R.layout.toolbar_generic_modules, root, attachToRoot, component);
  }

  /**
   * Parent-less inflate: the overload below passes null and false, so the tree stays detached.
   */
  @NonNull
  public static ToolbarGenericModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericModulesBinding>inflateInternal(inflater, R.layout.toolbar_generic_modules, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating anew.
   */
  public static ToolbarGenericModulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGenericModulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from toolbar_generic_modules, since
    // ViewDataBinding.bind picks the binding class by layout id.
    return (ToolbarGenericModulesBinding)bind(component, view, R.layout.toolbar_generic_modules);
  }
}
