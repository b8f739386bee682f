/*
 * Holds typed references to the views of the canvas toolbar layout and provides static factories
 * that return them. Inflate overloads go through ViewDataBinding.inflateInternal and bind
 * overloads through ViewDataBinding.bind, both keyed by R.layout.toolbar_generic_canvas. The
 * constructor is the one place the twelve view references are set; a concrete subclass supplies
 * them after finding the views.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ToolbarGenericCanvasBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachmentImg;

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
  public final ImageView createThreadImg;

  @NonNull
  public final CPTextView doneButton;

  @NonNull
  public final CPTextView genericTitleTxt;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View headerLineView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Parameters are matched by position, so a subclass must pass views in exactly this order. Each
   * is stored once in a final field and never reassigned.
   */
  public ToolbarGenericCanvasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attachmentImg, ImageView backButtonImg,
      LinearLayout backButtonLayout, CPTextView backHeaderTxt, RelativeLayout blogRelative,
      CPTextView courseTitleTxt, ImageView createThreadImg, CPTextView doneButton,
      CPTextView genericTitleTxt, LinearLayout headerLayout, View headerLineView,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImg = attachmentImg;
    this.backButtonImg = backButtonImg;
    this.backButtonLayout = backButtonLayout;
    this.backHeaderTxt = backHeaderTxt;
    this.blogRelative = blogRelative;
    this.courseTitleTxt = courseTitleTxt;
    this.createThreadImg = createThreadImg;
    this.doneButton = doneButton;
    this.genericTitleTxt = genericTitleTxt;
    this.headerLayout = headerLayout;
    this.headerLineView = headerLineView;
    this.toolbar = toolbar;
  }

  /**
   * Delegates with the default component. attachToRoot true adds the tree to root; false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ToolbarGenericCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload funnels into this one; component may be null.
   */
  @NonNull
  @Deprecated
  public static ToolbarGenericCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericCanvasBinding>inflateInternal(inflater, R.layout.toolbar_generic_canvas, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached until a caller adds it to a container.
   */
  @NonNull
  public static ToolbarGenericCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericCanvasBinding>inflateInternal(inflater, R.layout.toolbar_generic_canvas, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating a new tree.
   */
  public static ToolbarGenericCanvasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGenericCanvasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from toolbar_generic_canvas, since the layout id
    // picks the binding class that ViewDataBinding.bind builds.
    return (ToolbarGenericCanvasBinding)bind(component, view, R.layout.toolbar_generic_canvas);
  }
}
