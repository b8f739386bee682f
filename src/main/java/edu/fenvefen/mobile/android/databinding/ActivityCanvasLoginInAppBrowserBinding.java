/*
 * Declares typed references for the login browser layout and static factories that produce them.
 * This variant holds no empty-data text view, and its toolbar uses a separate binding type. The
 * overloads without a component pass the default one to the deprecated overloads. Those overloads
 * inflate or bind this layout resource through ViewDataBinding and cast the result. The subclass
 * passes all sixteen references in a fixed order.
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

public abstract class ActivityCanvasLoginInAppBrowserBinding extends ViewDataBinding {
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

  /**
   * Like the progress binding, this is null if its view is not present.
   */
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
   * The subclass passes in the toolbar as a contained include binding, so toolbar changes can mark
   * this binding dirty.
   */
  @NonNull
  public final ToolbarGenericCanvasLoginBinding toolbar;

  @NonNull
  public final LinearLayout toolbarBlock;

  /**
   * The parameter order must match the order the subclass uses. _localFieldCount sets how many
   * observed fields ViewDataBinding tracks, and the subclass passes 1.
   */
  public ActivityCanvasLoginInAppBrowserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgresssBarLayoutBinding centerProgressBarCommonWebview,
      CWebView commonDetailWebView, ProgressBar commonWebProgressBar,
      RelativeLayout commonWebViewParent, CPTextView copyLintTxt, ImageView forwordImg,
      LinearLayout netblock, InternetConnectionLayoutBinding networkLayout, CPTextView openBrowserTxt,
      RelativeLayout parentLayout, LinearLayout popupLayout, CPTextView printTxt,
      ImageView refreshImg, CPTextView shareTxt, ToolbarGenericCanvasLoginBinding toolbar,
      LinearLayout toolbarBlock) {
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

  @NonNull
  public static ActivityCanvasLoginInAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasLoginInAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the tree is inflated standalone, without layout params from a
    // parent.
    return ViewDataBinding.<ActivityCanvasLoginInAppBrowserBinding>inflateInternal(inflater, R.layout.activity_canvas_login_in_app_browser, null, false, component);
  }

  @NonNull
  public static ActivityCanvasLoginInAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasLoginInAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added under root before it is returned.
    return ViewDataBinding.<ActivityCanvasLoginInAppBrowserBinding>inflateInternal(inflater, R.layout.activity_canvas_login_in_app_browser, root, attachToRoot, component);
  }

  public static ActivityCanvasLoginInAppBrowserBinding bind(@NonNull View view) {
    // Builds a binding over a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasLoginInAppBrowserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by layout id. The cast holds only for views inflated
    // from this layout.
    return (ActivityCanvasLoginInAppBrowserBinding)bind(component, view, R.layout.activity_canvas_login_in_app_browser);
  }
}
