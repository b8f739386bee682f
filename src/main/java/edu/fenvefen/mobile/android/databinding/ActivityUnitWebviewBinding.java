/*
 * Holds typed references to every view of the activity_unit_webview layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the layout and hands the new root
 * to bind. bind resolves eleven ids below the root in a fixed order and stops at the first one
 * that is absent. Three of those ids are included layouts, and bind wraps each found view in that
 * layout's own binding class. Once built, every field is final and points into the single tree
 * returned by getRoot.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ActivityUnitWebviewBinding implements ViewBinding {
  /**
   * Same object as parentLayout, because bind casts the one root view into both fields.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CPTextView boldOrangeTitle;

  @NonNull
  public final WebView commonDetailWebView;

  @NonNull
  public final ProgressBar commonWebProgressBar;

  @NonNull
  public final RelativeLayout commonWebViewParent;

  @NonNull
  public final LinearLayout netblock;

  /**
   * Holds the binding of the layout found at R.id.network_layout rather than the raw view, so the
   * views inside that include are reached through its fields.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView noDescriptionText;

  @NonNull
  public final PageWarningLayoutBinding pageWarningMsg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout toolbarBlock;

  @NonNull
  public final ToolbarGenericBinding toolbarGeneric;

  @NonNull
  public final SwipeRefreshLayout unitPullToRefresh;

  /**
   * Stores the references as given without checking them; bind checks each lookup for null before
   * it calls this.
   */
  public ActivityUnitWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CPTextView boldOrangeTitle, @NonNull WebView commonDetailWebView,
      @NonNull ProgressBar commonWebProgressBar, @NonNull RelativeLayout commonWebViewParent,
      @NonNull LinearLayout netblock, @NonNull InternetConnectionLayoutBinding networkLayout,
      @NonNull CPTextView noDescriptionText, @NonNull PageWarningLayoutBinding pageWarningMsg,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout toolbarBlock,
      @NonNull ToolbarGenericBinding toolbarGeneric,
      @NonNull SwipeRefreshLayout unitPullToRefresh) {
    this.rootView = rootView;
    this.boldOrangeTitle = boldOrangeTitle;
    this.commonDetailWebView = commonDetailWebView;
    this.commonWebProgressBar = commonWebProgressBar;
    this.commonWebViewParent = commonWebViewParent;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.noDescriptionText = noDescriptionText;
    this.pageWarningMsg = pageWarningMsg;
    this.parentLayout = parentLayout;
    this.toolbarBlock = toolbarBlock;
    this.toolbarGeneric = toolbarGeneric;
    this.unitPullToRefresh = unitPullToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the inflater can build layout params that
    // suit it. Attaching by hand below keeps root as the layout's own root, so bind receives the
    // same view whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_unit_webview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable mark, or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup and breaks out of this labelled block on null.
    // Falling out skips the return and reaches the throw with id still naming the view that
    // failed. For example, if commonWebProgressBar is absent, the two earlier lookups succeed, id
    // is R.id.commonWebProgressBar at the break, and no later id is tried.
    missingId: {
      id = R.id.boldOrangeTitle;
      CPTextView boldOrangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (boldOrangeTitle == null) {
        break missingId;
      }

      id = R.id.commonDetailWebView;
      WebView commonDetailWebView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.netblock;
      LinearLayout netblock = ViewBindings.findChildViewById(rootView, id);
      if (netblock == null) {
        break missingId;
      }

      id = R.id.network_layout;
      // Looked up as a plain View because it is passed straight to
      // InternetConnectionLayoutBinding.bind below instead of being stored as a typed widget.
      View network_layout = ViewBindings.findChildViewById(rootView, id);
      if (network_layout == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind never receives null.
      InternetConnectionLayoutBinding networkLayout = InternetConnectionLayoutBinding.bind(network_layout);

      id = R.id.noDescriptionText;
      CPTextView noDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (noDescriptionText == null) {
        break missingId;
      }

      id = R.id.page_warning_msg;
      View page_warning_msg = ViewBindings.findChildViewById(rootView, id);
      if (page_warning_msg == null) {
        break missingId;
      }
      PageWarningLayoutBinding pageWarningMsg = PageWarningLayoutBinding.bind(page_warning_msg);

      // No search: this id sits on the root itself, so the root is cast instead. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.toolbarBlock;
      LinearLayout toolbarBlock = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlock == null) {
        break missingId;
      }

      id = R.id.toolbarGeneric;
      // Same pattern as network_layout: the view is found as a plain View and then wrapped in
      // ToolbarGenericBinding.
      View toolbarGeneric = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGeneric == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbarGeneric = ToolbarGenericBinding.bind(toolbarGeneric);

      id = R.id.unit_pull_to_refresh;
      SwipeRefreshLayout unitPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (unitPullToRefresh == null) {
        break missingId;
      }

      return new ActivityUnitWebviewBinding((RelativeLayout) rootView, boldOrangeTitle,
          commonDetailWebView, commonWebProgressBar, commonWebViewParent, netblock, networkLayout,
          noDescriptionText, pageWarningMsg, parentLayout, toolbarBlock, binding_toolbarGeneric,
          unitPullToRefresh);
    }
    // getResourceName turns the int id into the resource's full name, so the error names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view breaks at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
