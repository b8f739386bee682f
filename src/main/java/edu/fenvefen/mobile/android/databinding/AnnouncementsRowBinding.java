/*
 * Binds the announcements_row layout: a LinearLayout root holding three CPTextView fields, a
 * container and an image. inflate builds the row, and bind resolves five ids under the root in
 * field order, taking parentLayout from the root itself. The first absent id stops bind and is
 * reported by name in a NullPointerException. Once built, every field is fixed and non-null.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class AnnouncementsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView Txt;

  @NonNull
  public final LinearLayout blueDotContainer;

  @NonNull
  public final ImageView blueDotImage;

  @NonNull
  public final CPTextView dateTxt;

  /**
   * Same view as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final CPTextView titleTxt;

  public AnnouncementsRowBinding(@NonNull LinearLayout rootView, @NonNull CPTextView Txt,
      @NonNull LinearLayout blueDotContainer, @NonNull ImageView blueDotImage,
      @NonNull CPTextView dateTxt, @NonNull LinearLayout parentLayout,
      @NonNull CPTextView titleTxt) {
    this.rootView = rootView;
    this.Txt = Txt;
    this.blueDotContainer = blueDotContainer;
    this.blueDotImage = blueDotImage;
    this.dateTxt = dateTxt;
    this.parentLayout = parentLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so root is the row itself; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.announcements_row, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementsRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in the order Txt, blueDotContainer, blueDot_image, dateTxt, titleTxt. A break at
    // any one leaves id on it, so a row missing both dateTxt and titleTxt reports only dateTxt.
    missingId: {
      id = R.id.Txt;
      CPTextView Txt = ViewBindings.findChildViewById(rootView, id);
      if (Txt == null) {
        break missingId;
      }

      id = R.id.blueDotContainer;
      LinearLayout blueDotContainer = ViewBindings.findChildViewById(rootView, id);
      if (blueDotContainer == null) {
        break missingId;
      }

      // The layout id is blueDot_image while the field is blueDotImage; the id spelling is what
      // has to match the layout.
      id = R.id.blueDot_image;
      ImageView blueDotImage = ViewBindings.findChildViewById(rootView, id);
      if (blueDotImage == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      CPTextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      // The root carries this id, so it is cast rather than searched; a non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.titleTxt;
      CPTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new AnnouncementsRowBinding((LinearLayout) rootView, Txt, blueDotContainer,
          blueDotImage, dateTxt, parentLayout, titleTxt);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
