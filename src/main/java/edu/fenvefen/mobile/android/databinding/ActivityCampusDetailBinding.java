/*
 * Exposes typed references to the views of the activity_campus_detail layout: a scroll view, two
 * CPTextViews, a WebView inside a linear layout, and an included toolbar held as its own binding.
 * All static entry points reach ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_campus_detail. The overloads without a component use DataBindingUtil's default
 * one. The final fields are set only by the constructor, through a subclass.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCampusDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView campusDetailWebView;

  @NonNull
  public final LinearLayout campusDetailWebViewLL;

  @NonNull
  public final CPTextView dateTxtView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CPTextView titleTxtView;

  /**
   * The toolbar is a nested binding, not a view, so its inner views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * ActivityCampusDetailBindingImpl passes 1 as _localFieldCount, for the observed toolbar
   * binding.
   */
  public ActivityCampusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView campusDetailWebView, LinearLayout campusDetailWebViewLL, CPTextView dateTxtView,
      ScrollView scrollView, CPTextView titleTxtView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campusDetailWebView = campusDetailWebView;
    this.campusDetailWebViewLL = campusDetailWebViewLL;
    this.dateTxtView = dateTxtView;
    this.scrollView = scrollView;
    this.titleTxtView = titleTxtView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCampusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCampusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCampusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only inflate path that can attach the new tree to a parent.
    return (ActivityCampusDetailBinding)inflateInternal(inflater, R.layout.activity_campus_detail, root, attachToRoot, component);
  }

  public static ActivityCampusDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCampusDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which binding to build for the view. The result is cast
    // to this type.
    return (ActivityCampusDetailBinding)bind(component, view, R.layout.activity_campus_detail);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCampusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is detached, and the caller must attach its root.
    return (ActivityCampusDetailBinding)inflateInternal(inflater, R.layout.activity_campus_detail, null, false, component);
  }
}
