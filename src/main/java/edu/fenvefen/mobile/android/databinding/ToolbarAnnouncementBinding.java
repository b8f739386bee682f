/*
 * Declares the typed view fields of the announcement toolbar layout and the static entry points
 * that build a binding for it. Each inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with this layout id. Those calls pick the concrete subclass, which fills
 * the fields through this class's constructor.
 */
package edu.fenvefen.mobile.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract because the view lookup and the dirty-flag handling live in the concrete subclass. This
 * class only stores the nine view references it receives.
 */
public abstract class ToolbarAnnouncementBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.LinearLayout backButtonLl;

  @NonNull
  public final edu.fenvefen.mobile.android.widgets.CPTextView backTxt;

  @NonNull
  public final android.widget.RelativeLayout blogRelative;

  @NonNull
  public final edu.fenvefen.mobile.android.widgets.CPTextView courseTitleTxt;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final android.view.View headerLineView;

  @NonNull
  public final edu.fenvefen.mobile.android.widgets.CPTextView headerTxt;

  @NonNull
  public final android.widget.LinearLayout parentLayout;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields. The subclass in this
   * package passes 0, so nothing is observed.
   */
  public ToolbarAnnouncementBinding(
      Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.ImageView backButton,
      android.widget.LinearLayout backButtonLl, edu.fenvefen.mobile.android.widgets.CPTextView backTxt,
      android.widget.RelativeLayout blogRelative,
      edu.fenvefen.mobile.android.widgets.CPTextView courseTitleTxt,
      android.widget.LinearLayout headerLayout, android.view.View headerLineView,
      edu.fenvefen.mobile.android.widgets.CPTextView headerTxt,
      android.widget.LinearLayout parentLayout) {
    // The base constructor must run before the fields are assigned, so every view reference is set
    // once and stays final.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonLl = backButtonLl;
    this.backTxt = backTxt;
    this.blogRelative = blogRelative;
    this.courseTitleTxt = courseTitleTxt;
    this.headerLayout = headerLayout;
    this.headerLineView = headerLineView;
    this.headerTxt = headerTxt;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static ToolbarAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses whatever component was registered globally with DataBindingUtil. If none was
    // registered, that component is null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view is not added to any hierarchy, and it gets no
    // parent layout params while inflating.
    return androidx.databinding.ViewDataBinding.<ToolbarAnnouncementBinding>inflateInternal(inflater, edu.fenvefen.mobile.android.R.layout.toolbar_announcement, null, false, component);
  }

  @NonNull
  public static ToolbarAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated view to root, so root must then
    // be non-null.
    return androidx.databinding.ViewDataBinding.<ToolbarAnnouncementBinding>inflateInternal(inflater, edu.fenvefen.mobile.android.R.layout.toolbar_announcement, root, attachToRoot, component);
  }

  public static ToolbarAnnouncementBinding bind(@NonNull android.view.View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarAnnouncementBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The base bind resolves the binding class registered for this layout id. The cast assumes
    // that class extends this one.
    return (ToolbarAnnouncementBinding)bind(component, view, edu.fenvefen.mobile.android.R.layout.toolbar_announcement);
  }
}
