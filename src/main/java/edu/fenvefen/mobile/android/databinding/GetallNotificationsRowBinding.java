/*
 * Binds the getall_notifications_row layout, whose root is a RelativeLayout, to typed fields for
 * its ImageView, two CPTextViews, a plain View and the root itself. inflate builds the row and
 * passes it to bind. bind looks up four children by id and takes parentLayout directly from the
 * root. The first child id not found ends binding with a NullPointerException naming it; otherwise
 * rootView and parentLayout hold the same object.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class GetallNotificationsRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView blueDotImage;

  @NonNull
  public final CPTextView dateTxt;

  /**
   * Always the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final CPTextView titleTxt;

  public GetallNotificationsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blueDotImage, @NonNull CPTextView dateTxt,
      @NonNull RelativeLayout parentLayout, @NonNull View separatorLine,
      @NonNull CPTextView titleTxt) {
    this.rootView = rootView;
    this.blueDotImage = blueDotImage;
    this.dateTxt = dateTxt;
    this.parentLayout = parentLayout;
    this.separatorLine = separatorLine;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetallNotificationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetallNotificationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a given parent only shapes the root's LayoutParams
    // here.
    View root = inflater.inflate(R.layout.getall_notifications_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetallNotificationsRowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // findChildViewById searches only below rootView and could not return the root itself.
    // parentLayout is therefore taken by casting the root and can never cause a missing-id
    // failure, so the blueDotImage, dateTxt, separatorLine and titleTxt lookups are the only ones
    // that can.
    missingId: {
      id = R.id.blueDotImage;
      ImageView blueDotImage = ViewBindings.findChildViewById(rootView, id);
      if (blueDotImage == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      CPTextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      // The root view itself serves as the parent layout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      CPTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a RelativeLayout; it fails
      // earlier, at the parentLayout cast, once dateTxt has been found.
      return new GetallNotificationsRowBinding((RelativeLayout) rootView, blueDotImage, dateTxt,
          parentLayout, separatorLine, titleTxt);
    }
    // getResourceName gives a package:type/name string for the first child id that was not found,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
