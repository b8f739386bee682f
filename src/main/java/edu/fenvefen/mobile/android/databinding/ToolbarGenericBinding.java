/*
 * Abstract data-binding holder for the generic toolbar layout, exposing twelve views as final
 * fields filled by a concrete subclass. Two of them, attachmentImg and createIcon, are TextViews
 * despite their names. Instances are created through the static inflate and bind overloads, all
 * delegating to ViewDataBinding and DataBindingUtil helpers keyed by R.layout.toolbar_generic.
 * Those without a component argument supply DataBindingUtil's default component.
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

public abstract class ToolbarGenericBinding extends ViewDataBinding {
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
  public final TextView createIcon;

  @NonNull
  public final ImageView createThreadImg;

  @NonNull
  public final CPTextView genericTitleTxt;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View headerLineView;

  @NonNull
  public final LinearLayout toolbar;

  public ToolbarGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attachmentImg, ImageView backButtonImg, LinearLayout backButtonLayout,
      CPTextView backHeaderTxt, RelativeLayout blogRelative, CPTextView courseTitleTxt,
      TextView createIcon, ImageView createThreadImg, CPTextView genericTitleTxt,
      LinearLayout headerLayout, View headerLineView, LinearLayout toolbar) {
    // The superclass takes the component, the root view and the number of observable local fields;
    // the twelve views are then stored as passed, without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImg = attachmentImg;
    this.backButtonImg = backButtonImg;
    this.backButtonLayout = backButtonLayout;
    this.backHeaderTxt = backHeaderTxt;
    this.blogRelative = blogRelative;
    this.courseTitleTxt = courseTitleTxt;
    this.createIcon = createIcon;
    this.createThreadImg = createThreadImg;
    this.genericTitleTxt = genericTitleTxt;
    this.headerLayout = headerLayout;
    this.headerLineView = headerLineView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding that data binding associates with this layout id.
    return ViewDataBinding.<ToolbarGenericBinding>inflateInternal(inflater, R.layout.toolbar_generic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericBinding>inflateInternal(inflater, R.layout.toolbar_generic, null, false, component);
  }

  public static ToolbarGenericBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the result is cast to this type.
    return (ToolbarGenericBinding)bind(component, view, R.layout.toolbar_generic);
  }
}
