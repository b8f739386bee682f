/*
 * Abstract data-binding holder for the discussion toolbar layout, exposing its eleven views as
 * final fields that a concrete subclass supplies. Callers get an instance through the static
 * inflate and bind overloads, which all end in ViewDataBinding helpers keyed by
 * R.layout.toolbar_discussion_canvas. The overloads without a component argument pass
 * DataBindingUtil's default component, so only the deprecated ones let a caller choose it.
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

public abstract class ToolbarDiscussionCanvasBinding extends ViewDataBinding {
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
  public final ImageView dotImg;

  @NonNull
  public final CPTextView genericTitleTxt;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View headerLineView;

  @NonNull
  public final LinearLayout toolbar;

  public ToolbarDiscussionCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButtonImg, LinearLayout backButtonLayout, CPTextView backHeaderTxt,
      RelativeLayout blogRelative, CPTextView courseTitleTxt, ImageView createThreadImg,
      ImageView dotImg, CPTextView genericTitleTxt, LinearLayout headerLayout, View headerLineView,
      LinearLayout toolbar) {
    // The superclass takes the binding component, the root view and the number of observable local
    // fields; the view fields are only assigned here and are not checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonImg = backButtonImg;
    this.backButtonLayout = backButtonLayout;
    this.backHeaderTxt = backHeaderTxt;
    this.blogRelative = blogRelative;
    this.courseTitleTxt = courseTitleTxt;
    this.createThreadImg = createThreadImg;
    this.dotImg = dotImg;
    this.genericTitleTxt = genericTitleTxt;
    this.headerLayout = headerLayout;
    this.headerLineView = headerLineView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarDiscussionCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere and no container layout
    // params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarDiscussionCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form below but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDiscussionCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding that data binding associates with this layout id.
    return ViewDataBinding.<ToolbarDiscussionCanvasBinding>inflateInternal(inflater, R.layout.toolbar_discussion_canvas, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarDiscussionCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarDiscussionCanvasBinding>inflateInternal(inflater, R.layout.toolbar_discussion_canvas, null, false, component);
  }

  public static ToolbarDiscussionCanvasBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDiscussionCanvasBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (ToolbarDiscussionCanvasBinding)bind(component, view, R.layout.toolbar_discussion_canvas);
  }
}
