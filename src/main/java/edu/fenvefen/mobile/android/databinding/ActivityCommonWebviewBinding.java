/*
 * Holds typed references to the views of the activity_common_webview layout. These include a
 * CWebView with its progress bar and parent, a popup of text views, forward and refresh icons, a
 * toolbar block, and bindings for the included progress bar, network and financial toolbar
 * layouts. Callers get an instance through the static bind or inflate overloads. Those pass this
 * layout's id and a binding component to ViewDataBinding and cast the result.
 * ActivityCommonWebviewBindingImpl locates each view and hands it to the constructor, which stores
 * it in a final field.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;
import edu.fenvefen.mobile.android.widgets.CWebView;

public abstract class ActivityCommonWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCommonWebview;

  @NonNull
  public final CWebView commonDetailWebView;

  @NonNull
  public final ProgressBar commonWebProgressBar;

  @NonNull
  public final RelativeLayout commonWebViewParent;

  @NonNull
  public final CPTextView copyLintTxt;

  @NonNull
  public final ImageView forwordImg;

  @NonNull
  public final LinearLayout netblock;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView openBrowserTxt;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final CPTextView printTxt;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final CPTextView shareTxt;

  /**
   * This toolbar is a ToolbarFinancialBinding. The Impl builds it from a plain view in slot 4, not
   * through an include table, so this binding never observes it.
   */
  @NonNull
  public final ToolbarFinancialBinding toolbar;

  @NonNull
  public final LinearLayout toolbarBlock;

  /**
   * Stores the views in parameter order. The Impl passes 0 for _localFieldCount because it tracks
   * no child binding.
   */
  public ActivityCommonWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgresssBarLayoutBinding centerProgressBarCommonWebview,
      CWebView commonDetailWebView, ProgressBar commonWebProgressBar,
      RelativeLayout commonWebViewParent, CPTextView copyLintTxt, ImageView forwordImg,
      LinearLayout netblock, InternetConnectionLayoutBinding networkLayout,
      CPTextView openBrowserTxt, RelativeLayout parentLayout, LinearLayout popupLayout,
      CPTextView printTxt, ImageView refreshImg, CPTextView shareTxt,
      ToolbarFinancialBinding toolbar, LinearLayout toolbarBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarCommonWebview = centerProgressBarCommonWebview;
    this.commonDetailWebView = commonDetailWebView;
    this.commonWebProgressBar = commonWebProgressBar;
    this.commonWebViewParent = commonWebViewParent;
    this.copyLintTxt = copyLintTxt;
    this.forwordImg = forwordImg;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.openBrowserTxt = openBrowserTxt;
    this.parentLayout = parentLayout;
    this.popupLayout = popupLayout;
    this.printTxt = printTxt;
    this.refreshImg = refreshImg;
    this.shareTxt = shareTxt;
    this.toolbar = toolbar;
    this.toolbarBlock = toolbarBlock;
  }

  /**
   * Binds an already-inflated tree of this layout, using the default component from
   * DataBindingUtil.
   */
  public static ActivityCommonWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of activity_common_webview. The layout id tells
    // the base method which binder to use.
    return (ActivityCommonWebviewBinding)bind(component, view, R.layout.activity_common_webview);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the root needs a parent's layout params. attachToRoot decides whether the
    // new tree is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here, where inflateInternal inflates the layout by id and returns
    // its binding.
    return (ActivityCommonWebviewBinding)inflateInternal(inflater, R.layout.activity_common_webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the four-argument form with a null root and attachToRoot false.
    return (ActivityCommonWebviewBinding)inflateInternal(inflater, R.layout.activity_common_webview, null, false, component);
  }
}
