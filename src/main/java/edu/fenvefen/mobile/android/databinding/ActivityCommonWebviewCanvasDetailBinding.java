/*
 * Holds typed references to the views of the activity_common_webview_canvas_detail layout. It has
 * the same fields and types as ActivityCommonDetailBinding: a web view, pull-to-refresh, title and
 * progress bar, plus bindings for the included progress, network, toolbar and warning layouts.
 * Each static bind and inflate overload passes this layout's id and a binding component to
 * ViewDataBinding, then casts the result. ActivityCommonWebviewCanvasDetailBindingImpl locates the
 * views and passes them to the constructor.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCommonWebviewCanvasDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCommonDetails;

  @NonNull
  public final SwipeRefreshLayout commonPullToRefresh;

  @NonNull
  public final ProgressBar commonWebProgressBar;

  @NonNull
  public final LinearLayout netblock;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView studyTitle;

  @NonNull
  public final WebView studyWebView;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final PageWarningLayoutBinding warningLayout;

  /**
   * Keeps each located view in a final field. _localFieldCount is how many observed children the
   * base class tracks; the Impl passes 1, for the toolbar.
   */
  public ActivityCommonWebviewCanvasDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgresssBarLayoutBinding centerProgressBarCommonDetails,
      SwipeRefreshLayout commonPullToRefresh, ProgressBar commonWebProgressBar,
      LinearLayout netblock, InternetConnectionLayoutBinding networkLayout, CPTextView studyTitle,
      WebView studyWebView, ToolbarGenericBinding toolbar, PageWarningLayoutBinding warningLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarCommonDetails = centerProgressBarCommonDetails;
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonWebProgressBar = commonWebProgressBar;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.studyTitle = studyTitle;
    this.studyWebView = studyWebView;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  /**
   * Binds an already-inflated tree of this layout, using the default component from
   * DataBindingUtil.
   */
  public static ActivityCommonWebviewCanvasDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebviewCanvasDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binder for activity_common_webview_canvas_detail. The cast holds
    // only when the view is that layout's root.
    return (ActivityCommonWebviewCanvasDetailBinding)bind(component, view, R.layout.activity_common_webview_canvas_detail);
  }

  @NonNull
  public static ActivityCommonWebviewCanvasDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and carries no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonWebviewCanvasDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the root needs a parent's layout params. attachToRoot decides whether the
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebviewCanvasDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads all end here, where inflateInternal inflates the layout by id and
    // builds its binding.
    return (ActivityCommonWebviewCanvasDetailBinding)inflateInternal(inflater, R.layout.activity_common_webview_canvas_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebviewCanvasDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the four-argument form with a null root and attachToRoot false.
    return (ActivityCommonWebviewCanvasDetailBinding)inflateInternal(inflater, R.layout.activity_common_webview_canvas_detail, null, false, component);
  }
}
