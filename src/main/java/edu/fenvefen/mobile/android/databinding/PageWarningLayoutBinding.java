/*
 * Binds a warning banner layout made of a root LinearLayout and one alert CPTextView. inflate
 * loads R.layout.page_warning_layout and calls bind. bind checks only the alert text by id,
 * because prntLayout is the root itself and is taken from it directly.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class PageWarningLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView alertTxt;

  /**
   * Always the same object as rootView, since bind sets both from the one root view.
   */
  @NonNull
  public final LinearLayout prntLayout;

  public PageWarningLayoutBinding(@NonNull LinearLayout rootView, @NonNull CPTextView alertTxt,
      @NonNull LinearLayout prntLayout) {
    this.rootView = rootView;
    this.alertTxt = alertTxt;
    this.prntLayout = prntLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.page_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWarningLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Only alertTxt can be missing, so the error can name no other id.
    missingId: {
      id = R.id.alertTxt;
      CPTextView alertTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertTxt == null) {
        break missingId;
      }

      // The root carries the prntLayout id, so it is cast directly instead of being searched for
      // among its children. If it is not a LinearLayout, ClassCastException is thrown here rather
      // than the missing-view error.
      LinearLayout prntLayout = (LinearLayout) rootView;

      return new PageWarningLayoutBinding((LinearLayout) rootView, alertTxt, prntLayout);
    }
    // Reached only when alertTxt is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
