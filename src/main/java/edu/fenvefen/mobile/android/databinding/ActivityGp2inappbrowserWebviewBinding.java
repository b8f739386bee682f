/*
 * View binding for the activity_gp2inappbrowser_webview layout. inflate creates the tree
 * unattached, optionally adds it to the given parent, and passes it to bind. bind finds each
 * required child by id in field order and leaves the labeled block at the first absent one, so the
 * shared throw reports that id. Two children are includes, the network banner and the toolbar, and
 * each is wrapped in its own binding type before the result is built. parentLayout needs no lookup
 * because it is the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;
import edu.fenvefen.mobile.android.widgets.CWebView;

/**
 * An ActivityGp2inappbrowserWebviewBinding provides access to all views within
 * the activity layout with IDs.
 */
public final class ActivityGp2inappbrowserWebviewBinding implements ViewBinding {
  /**
   * Every field is final and set once by the constructor from the views that bind found.
   */
  public final CWebView commonDetailWebView;
  public final ProgressBar commonWebProgressBar;
  public final RelativeLayout commonWebViewParent;
  public final CPTextView copyLintTxt;
  public final ImageView forwordImg;
  public final LinearLayout netblock;
  /**
   * Included layouts are exposed as bindings, so their inner views are reached through these
   * objects rather than as plain views.
   */
  public final InternetConnectionLayoutBinding networkLayout;
  public final CPTextView openBrowserTxt;
  public final RelativeLayout parentLayout;
  public final LinearLayout popupLayout;
  public final CPTextView printTxtGP2;
  public final ImageView refreshImg;
  public final CPTextView shareTxt;
  public final ToolbarGp2InappbrowserBinding toolbar;
  public final LinearLayout toolbarBlock;
  /**
   * The layout root; getRoot returns it, and parentLayout refers to the same view.
   */
  public final RelativeLayout rootView;

  /**
   * Parameters follow the field order used by bind, with the root first. Swapping two arguments of
   * the same type would store the wrong view without any error.
   */
  public ActivityGp2inappbrowserWebviewBinding(RelativeLayout rootView, CWebView commonDetailWebView,
                                                  ProgressBar commonWebProgressBar, RelativeLayout commonWebViewParent, CPTextView copyLintTxt, ImageView forwordImg,
                                                  LinearLayout netblock, InternetConnectionLayoutBinding networkLayout,
                                                  CPTextView openBrowserTxt, RelativeLayout parentLayout, LinearLayout popupLayout, CPTextView printTxtGP2,
                                                  ImageView refreshImg, CPTextView shareTxt, ToolbarGp2InappbrowserBinding toolbar,
                                                  LinearLayout toolbarBlock) {
    this.rootView = rootView;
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
    this.printTxtGP2 = printTxtGP2;
    this.refreshImg = refreshImg;
    this.shareTxt = shareTxt;
    this.toolbar = toolbar;
    this.toolbarBlock = toolbarBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGp2inappbrowserWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGp2inappbrowserWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root rather than parent. The later
    // addView attaches it, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_gp2inappbrowser_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGp2inappbrowserWebviewBinding bind(@NonNull View rootView) {
    // Holds the id under check, declared outside the block so the throw below can read it.
    int id;
    // Each failed lookup breaks out of this block, so only a complete set of views reaches the
    // return inside it.
    missingId: {
      id = R.id.commonDetailWebView;
      CWebView commonDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailWebView == null) {
        break missingId;
      }
      id = R.id.commonWebProgressBar;
      ProgressBar commonWebProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (commonWebProgressBar == null) {
        break missingId;
      }
      id = R.id.commonWebViewParent;
      RelativeLayout commonWebViewParent = ViewBindings.findChildViewById(rootView, id);
      if (commonWebViewParent == null) {
        break missingId;
      }
      id = R.id.copyLintTxt;
      CPTextView copyLintTxt = ViewBindings.findChildViewById(rootView, id);
      if (copyLintTxt == null) {
        break missingId;
      }
      id = R.id.forwordImg;
      ImageView forwordImg = ViewBindings.findChildViewById(rootView, id);
      if (forwordImg == null) {
        break missingId;
      }
      id = R.id.netblock;
      LinearLayout netblock = ViewBindings.findChildViewById(rootView, id);
      if (netblock == null) {
        break missingId;
      }
      // The network banner is found under network_layout and must be present here, unlike the
      // calendar edit binding, where a missing banner becomes null.
      id = R.id.network_layout;
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      // The banner is wrapped as soon as it is found, before the remaining lookups. If a later id
      // is missing, the method still throws and this wrapper is discarded.
      InternetConnectionLayoutBinding binding_networkLayout = InternetConnectionLayoutBinding.bind(networkLayout);

      id = R.id.openBrowserTxt;
      CPTextView openBrowserTxt = ViewBindings.findChildViewById(rootView, id);
      if (openBrowserTxt == null) {
        break missingId;
      }
      // There is no lookup here: the root is reused, and casting a root of another type throws
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.popupLayout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }
      id = R.id.printTxtGP2;
      CPTextView printTxtGP2 = ViewBindings.findChildViewById(rootView, id);
      if (printTxtGP2 == null) {
        break missingId;
      }
      id = R.id.refreshImg;
      ImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }
      id = R.id.shareTxt;
      CPTextView shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way as the network banner.
      ToolbarGp2InappbrowserBinding binding_toolbar = ToolbarGp2InappbrowserBinding.bind(toolbar);

      id = R.id.toolbarBlock;
      LinearLayout toolbarBlock = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlock == null) {
        break missingId;
      }
      // The root is cast again for rootView, so rootView and parentLayout hold the same
      // RelativeLayout.
      return new ActivityGp2inappbrowserWebviewBinding((RelativeLayout) rootView, commonDetailWebView,
          commonWebProgressBar, commonWebViewParent, copyLintTxt, forwordImg, netblock, binding_networkLayout,
          openBrowserTxt, parentLayout, popupLayout, printTxtGP2, refreshImg, shareTxt, binding_toolbar,
          toolbarBlock);
    }
    // For example, if every view down to shareTxt is found but the toolbar is absent, id still
    // holds R.id.toolbar, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
