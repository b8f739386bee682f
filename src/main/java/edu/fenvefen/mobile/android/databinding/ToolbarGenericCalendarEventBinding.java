/*
 * Holds typed references to the views of the calendar-event toolbar layout and provides static
 * factories that return them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.toolbar_generic_calendar_event, and each bind overload ends in ViewDataBinding.bind
 * with that same id, so the layout id alone ties a view tree to this type. A concrete subclass
 * looks the views up and passes them to the constructor, which keeps them in final fields.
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

public abstract class ToolbarGenericCalendarEventBinding extends ViewDataBinding {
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
  public final ImageView dotImage;

  @NonNull
  public final CPTextView genericTitleTxt;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View headerLineView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Views arrive in a fixed parameter order, and each lands in the field of the same name.
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking by it.
   */
  public ToolbarGenericCalendarEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButtonImg, LinearLayout backButtonLayout,
      CPTextView backHeaderTxt, RelativeLayout blogRelative, CPTextView courseTitleTxt,
      ImageView dotImage, CPTextView genericTitleTxt, LinearLayout headerLayout,
      View headerLineView, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonImg = backButtonImg;
    this.backButtonLayout = backButtonLayout;
    this.backHeaderTxt = backHeaderTxt;
    this.blogRelative = blogRelative;
    this.courseTitleTxt = courseTitleTxt;
    this.dotImage = dotImage;
    this.genericTitleTxt = genericTitleTxt;
    this.headerLayout = headerLayout;
    this.headerLineView = headerLineView;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ToolbarGenericCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericCalendarEventBinding>inflateInternal(inflater, R.layout.toolbar_generic_calendar_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout parameters apply.
   */
  @NonNull
  public static ToolbarGenericCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGenericCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarGenericCalendarEventBinding>inflateInternal(inflater, R.layout.toolbar_generic_calendar_event, null, false, component);
  }

  public static ToolbarGenericCalendarEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGenericCalendarEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from toolbar_generic_calendar_event, because
    // ViewDataBinding.bind chooses the binding class from the layout id.
    return (ToolbarGenericCalendarEventBinding)bind(component, view, R.layout.toolbar_generic_calendar_event);
  }
}
