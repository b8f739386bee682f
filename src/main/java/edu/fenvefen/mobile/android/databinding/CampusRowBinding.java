/*
 * Binds the campus_row layout to seven typed fields. bind looks up five child views by ID in a
 * fixed order and takes parentLayout from the root itself. It then builds the holder, or throws an
 * exception naming the first missing ID. The inflate methods only produce the view tree and then
 * defer to bind.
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

public final class CampusRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertParentLayout;

  @NonNull
  public final CPTextView alertTxt;

  @NonNull
  public final CPTextView dateTxt;

  @NonNull
  public final LinearLayout newsParentLayout;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final CPTextView titleTxt;

  public CampusRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertParentLayout, @NonNull CPTextView alertTxt,
      @NonNull CPTextView dateTxt, @NonNull LinearLayout newsParentLayout,
      @NonNull LinearLayout parentLayout, @NonNull CPTextView titleTxt) {
    this.rootView = rootView;
    this.alertParentLayout = alertParentLayout;
    this.alertTxt = alertTxt;
    this.dateTxt = dateTxt;
    this.newsParentLayout = newsParentLayout;
    this.parentLayout = parentLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.campus_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusRowBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order alertParentLayout, alertTxt, dateTxt, newsParentLayout,
    // titleTxt. If both alertTxt and titleTxt are missing, id stops at R.id.alertTxt and only that
    // one is reported.
    missingId: {
      id = R.id.alertParentLayout;
      LinearLayout alertParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertParentLayout == null) {
        break missingId;
      }

      id = R.id.alertTxt;
      CPTextView alertTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertTxt == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      CPTextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.newsParentLayout;
      LinearLayout newsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsParentLayout == null) {
        break missingId;
      }

      // Taken from the root, not found by lookup, so id is left unchanged; a failure at titleTxt
      // still reports titleTxt.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.titleTxt;
      CPTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new CampusRowBinding((LinearLayout) rootView, alertParentLayout, alertTxt, dateTxt,
          newsParentLayout, parentLayout, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
