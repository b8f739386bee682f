/*
 * Declares the twelve typed view fields of the calendar canvas toolbar and the static inflate and
 * bind entry points for R.layout.toolbar_calendar_canvas. All overloads without a component add
 * DataBindingUtil's default component and delegate. The overloads with a component call
 * ViewDataBinding's inflateInternal or bind, which creates the concrete subclass. That subclass
 * passes each view into this constructor in a fixed order.
 */
package edu.fenvefen.mobile.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract because the id lookup and the binding lifecycle are left to the subclass. This class
 * holds only final view references.
 */
public abstract class ToolbarCalendarCanvasBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.TextView attachmentImg;

  @NonNull
  public final android.widget.ImageView backButtonImg;

  @NonNull
  public final android.widget.LinearLayout backButtonLayout;

  @NonNull
  public final edu.fenvefen.mobile.android.widgets.CPTextView backHeaderTxt;

  @NonNull
  public final android.widget.RelativeLayout blogRelative;

  @NonNull
  public final edu.fenvefen.mobile.android.widgets.CPTextView courseTitleTxt;

  @NonNull
  public final android.widget.TextView createThreadImg;

  @NonNull
  public final edu.fenvefen.mobile.android.widgets.CPTextView doneButton;

  @NonNull
  public final edu.fenvefen.mobile.android.widgets.CPTextView genericTitleTxt;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final android.view.View headerLineView;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  /**
   * The parameter order matches the fields alphabetically, from attachmentImg to toolbar. The
   * subclass's casts must follow this order exactly, or views are assigned to the wrong fields or
   * fail with a ClassCastException.
   */
  public ToolbarCalendarCanvasBinding(
      Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.TextView attachmentImg,
      android.widget.ImageView backButtonImg, android.widget.LinearLayout backButtonLayout,
      edu.fenvefen.mobile.android.widgets.CPTextView backHeaderTxt,
      android.widget.RelativeLayout blogRelative,
      edu.fenvefen.mobile.android.widgets.CPTextView courseTitleTxt,
      android.widget.TextView createThreadImg,
      edu.fenvefen.mobile.android.widgets.CPTextView doneButton,
      edu.fenvefen.mobile.android.widgets.CPTextView genericTitleTxt,
      android.widget.LinearLayout headerLayout, android.view.View headerLineView,
      android.widget.LinearLayout toolbar) {
    // The base constructor is called first, as Java requires, with the local field count the
    // subclass supplies.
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

  @NonNull
  public static ToolbarCalendarCanvasBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    // Uses the globally registered component, which is null if none was set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCalendarCanvasBinding inflate(
      @NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the view detached. The caller adds it to a hierarchy
    // later.
    return androidx.databinding.ViewDataBinding.<ToolbarCalendarCanvasBinding>inflateInternal(inflater, edu.fenvefen.mobile.android.R.layout.toolbar_calendar_canvas, null, false, component);
  }

  @NonNull
  public static ToolbarCalendarCanvasBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCalendarCanvasBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the view to root. Passing a null root with
    // true fails.
    return androidx.databinding.ViewDataBinding.<ToolbarCalendarCanvasBinding>inflateInternal(inflater, edu.fenvefen.mobile.android.R.layout.toolbar_calendar_canvas, root, attachToRoot, component);
  }

  public static ToolbarCalendarCanvasBinding bind(@NonNull android.view.View view) {
    // For views that already exist from this layout. It resolves the binding with the default
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCalendarCanvasBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The base bind looks up the binding class for this layout id. The cast requires that class to
    // extend this one.
    return (ToolbarCalendarCanvasBinding)bind(component, view, edu.fenvefen.mobile.android.R.layout.toolbar_calendar_canvas);
  }
}
