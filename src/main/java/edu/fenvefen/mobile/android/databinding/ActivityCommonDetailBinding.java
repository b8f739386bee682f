/*
 * Holds typed references to the views of the activity_common_detail layout, so callers can reach
 * them without looking each one up. These include the web view, pull-to-refresh, title and
 * progress bar, plus bindings for the included progress, network, toolbar and warning layouts.
 * Every static bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with
 * this layout's id, then casts the result. ActivityCommonDetailBindingImpl locates the views and
 * passes them to the constructor.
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

public abstract class ActivityCommonDetailBinding extends ViewDataBinding {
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
   * Stores each view the subclass has already located. _localFieldCount tells the base class how
   * many observed children it must track; the Impl passes 1, for the toolbar.
   */
  public ActivityCommonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgresssBarLayoutBinding centerProgressBarCommonDetails,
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
   * Binds a view tree that is already inflated, using the process-wide default binding component.
   */
  public static ActivityCommonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base method choose the binder for activity_common_detail. The cast
    // holds only when the view is that layout's root.
    return (ActivityCommonDetailBinding)bind(component, view, R.layout.activity_common_detail);
  }

  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the root needs a parent's layout params. attachToRoot decides whether the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here: inflateInternal inflates the layout by id and builds the
    // binding for it.
    return (ActivityCommonDetailBinding)inflateInternal(inflater, R.layout.activity_common_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the four-argument form with a null root and attachToRoot false.
    return (ActivityCommonDetailBinding)inflateInternal(inflater, R.layout.activity_common_detail, null, false, component);
  }
}
