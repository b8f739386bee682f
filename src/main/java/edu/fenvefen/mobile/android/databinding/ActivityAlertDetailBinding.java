/*
 * Binds the alert-detail layout: a LinearLayout root holding a WebView, the LinearLayout around
 * it, and an included toolbar wrapped as ToolbarBinding. inflate builds the tree from
 * R.layout.activity_alert_detail and passes it to bind, which checks each child in order and
 * throws on the first one that is absent.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class ActivityAlertDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id under the root; bind does not configure it, so settings and content loading are
   * left to the caller.
   */
  @NonNull
  public final WebView alertDetailWebView;

  @NonNull
  public final LinearLayout alertDetailWebViewLL;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityAlertDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView alertDetailWebView, @NonNull LinearLayout alertDetailWebViewLL,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.alertDetailWebView = alertDetailWebView;
    this.alertDetailWebViewLL = alertDetailWebViewLL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alert_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both the WebView and the toolbar are
      // absent, the message names alertDetailWebView.
      id = R.id.alertDetailWebView;
      WebView alertDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (alertDetailWebView == null) {
        break missingId;
      }

      id = R.id.alertDetailWebViewLL;
      LinearLayout alertDetailWebViewLL = ViewBindings.findChildViewById(rootView, id);
      if (alertDetailWebViewLL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's own children and may throw before this holder
      // is built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityAlertDetailBinding((LinearLayout) rootView, alertDetailWebView,
          alertDetailWebViewLL, binding_toolbar);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
