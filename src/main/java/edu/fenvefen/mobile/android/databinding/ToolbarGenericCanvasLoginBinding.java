/*
 * Holds typed references to the nine views of the canvas login toolbar layout and provides static
 * factories that return them. All inflate overloads reach ViewDataBinding.inflateInternal, and all
 * bind overloads reach ViewDataBinding.bind, with R.layout.toolbar_generic_canvas_login, so that
 * layout id is what connects a view tree to this type. Unlike the other toolbar bindings here, it
 * has no headerLayout or courseTitleTxt field.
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

public abstract class ToolbarGenericCanvasLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachmentImg;

  @NonNull
  public final ImageView backButtonImg;

  @NonNull
  public final LinearLayout backButtonLayout;

  @NonNull
  public final CPTextView backHeaderTxt;

  @NonNull
  public final RelativeLayout blogRelative;

  @NonNull
  public final ImageView createThreadImg;

  @NonNull
  public final CPTextView genericTitleTxt;

  @NonNull
  public final View headerLineView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Each view argument is stored in the final field of the same name, so argument order must match
   * what a subclass passes.
   */
  public ToolbarGenericCanvasLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachmentImg, ImageView backButtonImg,
      LinearLayout backButtonLayout, CPTextView backHeaderTxt, RelativeLayout blogRelative,
      ImageView createThreadImg, CPTextView genericTitleTxt, View headerLineView,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImg = attachmentImg;
    this.backButtonImg = backButtonImg;
    this.backButtonLayout = backButtonLayout;
    this.backHeaderTxt = backHeaderTxt;
    this.blogRelative = blogRelative;
    this.createThreadImg = createThreadImg;
    this.genericTitleTxt = genericTitleTxt;
    this.headerLineView = headerLineView;
    this.toolbar = toolbar;
  }

  /**
   * Passes the default component on. attachToRoot decides whether the tree is added to root or
   * root just lends layout parameters.
   */
  @NonNull
  public static ToolbarGenericCanvasLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericCanvasLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericCanvasLoginBinding>inflateInternal(inflater, R.layout.toolbar_generic_canvas_login, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree through the overload below, which passes a null parent and false.
   */
  @NonNull
  public static ToolbarGenericCanvasLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericCanvasLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericCanvasLoginBinding>inflateInternal(inflater, R.layout.toolbar_generic_canvas_login, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating one, using the default component.
   */
  public static ToolbarGenericCanvasLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGenericCanvasLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from toolbar_generic_canvas_login, because
    // ViewDataBinding.bind selects the binding class by that layout id.
    return (ToolbarGenericCanvasLoginBinding)bind(component, view, R.layout.toolbar_generic_canvas_login);
  }
}
