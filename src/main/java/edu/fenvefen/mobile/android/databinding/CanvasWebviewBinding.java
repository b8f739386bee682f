/*
 * Binds the canvas_webview layout: a RelativeLayout root holding a WebView, its parent container,
 * a progress bar, a toolbar block and an included generic toolbar. inflate inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind finds each view by id
 * in order and wraps the included toolbar in its own ToolbarGenericBinding. If a view is missing,
 * bind throws an exception naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class CanvasWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView canvasWebView;

  @NonNull
  public final RelativeLayout commonWebViewParent;

  @NonNull
  public final ProgressBar formattedWebProgressBar;

  /**
   * Same object as rootView: bind assigns the root here without a lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout toolbarBlock;

  /**
   * Nested binding built by ToolbarGenericBinding.bind on the view with id toolbarGeneric, giving
   * typed access to the toolbar's children.
   */
  @NonNull
  public final ToolbarGenericBinding toolbarGeneric;

  public CanvasWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView canvasWebView,
      @NonNull RelativeLayout commonWebViewParent,
      @NonNull ProgressBar formattedWebProgressBar, @NonNull RelativeLayout parentLayout,
      @NonNull LinearLayout toolbarBlock, @NonNull ToolbarGenericBinding toolbarGeneric) {
    this.rootView = rootView;
    this.canvasWebView = canvasWebView;
    this.commonWebViewParent = commonWebViewParent;
    this.formattedWebProgressBar = formattedWebProgressBar;
    this.parentLayout = parentLayout;
    this.toolbarBlock = toolbarBlock;
    this.toolbarGeneric = toolbarGeneric;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.canvas_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still naming that view, so the exception
    // after it reports the first missing one. For example, a missing toolbarBlock is reported even
    // if toolbarGeneric is also missing.
    missingId: {
      id = R.id.canvasWebView;
      WebView canvasWebView = ViewBindings.findChildViewById(rootView, id);
      if (canvasWebView == null) {
        break missingId;
      }

      id = R.id.commonWebViewParent;
      RelativeLayout commonWebViewParent = ViewBindings.findChildViewById(rootView, id);
      if (commonWebViewParent == null) {
        break missingId;
      }

      id = R.id.formattedWebProgressBar;
      ProgressBar formattedWebProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (formattedWebProgressBar == null) {
        break missingId;
      }

      // The root itself fills parentLayout, so there is no id lookup. The cast needs the root to
      // be a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.toolbarBlock;
      LinearLayout toolbarBlock = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlock == null) {
        break missingId;
      }

      id = R.id.toolbarGeneric;
      // Found as a plain View because it is the root of an included layout; the next step wraps
      // it.
      View toolbarGeneric = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGeneric == null) {
        break missingId;
      }
      // Wraps the included root so callers reach its children through a typed binding rather than
      // through this view.
      ToolbarGenericBinding binding_toolbarGeneric = ToolbarGenericBinding.bind(toolbarGeneric);

      return new CanvasWebviewBinding((RelativeLayout) rootView, canvasWebView, commonWebViewParent,
          formattedWebProgressBar, parentLayout, toolbarBlock, binding_toolbarGeneric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
