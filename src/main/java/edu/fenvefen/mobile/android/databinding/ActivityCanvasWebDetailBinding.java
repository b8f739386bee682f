/*
 * Holds a typed reference to each view and each included sub-binding of the
 * activity_canvas_web_detail layout. It also offers static factories that either inflate that
 * layout or attach to a view tree already inflated from it. Every inflate overload that takes no
 * component fills in DataBindingUtil's default component and ends in inflateInternal with this
 * layout id, so all inflation runs through one call. Binding to an existing view goes through the
 * base class's bind with the same id. The fields are final and assigned once, which ties a binding
 * instance to a single view tree for its whole life.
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

public abstract class ActivityCanvasWebDetailBinding extends ViewDataBinding {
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
  public final ToolbarGenericModulesBinding toolbar;

  @NonNull
  public final PageWarningLayoutBinding warningLayout;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses hand in views that are already resolved. _localFieldCount tells the base class how
   * many observed local fields to track, and the implementation below passes 1 for its toolbar.
   */
  public ActivityCanvasWebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgresssBarLayoutBinding centerProgressBarCommonDetails, SwipeRefreshLayout commonPullToRefresh,
      ProgressBar commonWebProgressBar, LinearLayout netblock,
      InternetConnectionLayoutBinding networkLayout, CPTextView studyTitle,
      ToolbarGenericModulesBinding toolbar, PageWarningLayoutBinding warningLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarCommonDetails = centerProgressBarCommonDetails;
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonWebProgressBar = commonWebProgressBar;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.studyTitle = studyTitle;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCanvasWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the two-argument overload, which inflates with a null parent and
    // attachToRoot false, so the caller must place the returned root in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanvasWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityCanvasWebDetailBinding>inflateInternal(inflater, R.layout.activity_canvas_web_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCanvasWebDetailBinding>inflateInternal(inflater, R.layout.activity_canvas_web_detail, null, false, component);
  }

  public static ActivityCanvasWebDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasWebDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding that the base bind looks up for this layout id.
    return (ActivityCanvasWebDetailBinding)bind(component, view, R.layout.activity_canvas_web_detail);
  }
}
