/*
 * Gives typed, non-null references to the views of the fragment_idcard_tab layout. Either inflate
 * overload builds the view tree from that layout and hands its root to bind, and a caller that
 * already has an inflated tree can call bind directly. bind looks up thirteen child views by id in
 * a fixed order and only then calls the constructor. The first id that cannot be found ends
 * binding with a NullPointerException naming that resource, so a returned binding has every field
 * set, and getRoot gives back the tree's root LinearLayout.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class FragmentIdcardTabBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view passed to bind. If the layout's root is not a
   * LinearLayout, bind throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field below is filled in bind from the view found under rootView with the listed id,
   * and is final, so it never changes after construction.
   */
  @NonNull
  public final FrameLayout idCardFrame;

  @NonNull
  public final CPTextView idCardProfileEffactiveDate;

  @NonNull
  public final CPTextView idCardProfileEmail;

  @NonNull
  public final CPTextView idCardProfileId;

  @NonNull
  public final CPTextView idCardProfileName;

  @NonNull
  public final ScrollView idCardSubLayout;

  @NonNull
  public final ImageView idProfileLogoImg;

  @NonNull
  public final CPTextView idcardTroubleTxt;

  @NonNull
  public final LinearLayout noIdLayout;

  @NonNull
  public final CPTextView studentIdCardCallLabel;

  @NonNull
  public final CPTextView studentIdCardToCallLabel;

  @NonNull
  public final CPTextView studentIdCardToCallNoTest;

  @NonNull
  public final CPTextView studentIdCardToCallWebLink;

  public FragmentIdcardTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idCardFrame,
      @NonNull CPTextView idCardProfileEffactiveDate, @NonNull CPTextView idCardProfileEmail,
      @NonNull CPTextView idCardProfileId, @NonNull CPTextView idCardProfileName,
      @NonNull ScrollView idCardSubLayout, @NonNull ImageView idProfileLogoImg,
      @NonNull CPTextView idcardTroubleTxt, @NonNull LinearLayout noIdLayout,
      @NonNull CPTextView studentIdCardCallLabel, @NonNull CPTextView studentIdCardToCallLabel,
      @NonNull CPTextView studentIdCardToCallNoTest,
      @NonNull CPTextView studentIdCardToCallWebLink) {
    this.rootView = rootView;
    this.idCardFrame = idCardFrame;
    this.idCardProfileEffactiveDate = idCardProfileEffactiveDate;
    this.idCardProfileEmail = idCardProfileEmail;
    this.idCardProfileId = idCardProfileId;
    this.idCardProfileName = idCardProfileName;
    this.idCardSubLayout = idCardSubLayout;
    this.idProfileLogoImg = idProfileLogoImg;
    this.idcardTroubleTxt = idcardTroubleTxt;
    this.noIdLayout = noIdLayout;
    this.studentIdCardCallLabel = studentIdCardCallLabel;
    this.studentIdCardToCallLabel = studentIdCardToCallLabel;
    this.studentIdCardToCallNoTest = studentIdCardToCallNoTest;
    this.studentIdCardToCallWebLink = studentIdCardToCallWebLink;
  }

  /**
   * Returns the root already narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to build LayoutParams from, and
   * the view comes back detached.
   */
  @NonNull
  public static FragmentIdcardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentIdcardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater build the root's LayoutParams
    // from parent, while the check below decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_idcard_tab, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so bind works on a view already inside parent; a null
      // parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing tree whose root is a LinearLayout. ViewBindings.findChildViewById
   * searches only the descendants of rootView, never rootView itself.
   */
  @NonNull
  public static FragmentIdcardTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order and stop at the first null. For example, if idCardProfileEmail is
    // absent, the first two views are found, id is left at R.id.idCardProfileEmail, and the
    // remaining ten views are never searched.
    missingId: {
      id = R.id.idCardFrame;
      FrameLayout idCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (idCardFrame == null) {
        break missingId;
      }

      id = R.id.idCardProfileEffactiveDate;
      CPTextView idCardProfileEffactiveDate = ViewBindings.findChildViewById(rootView, id);
      if (idCardProfileEffactiveDate == null) {
        break missingId;
      }

      id = R.id.idCardProfileEmail;
      CPTextView idCardProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (idCardProfileEmail == null) {
        break missingId;
      }

      id = R.id.idCardProfileId;
      CPTextView idCardProfileId = ViewBindings.findChildViewById(rootView, id);
      if (idCardProfileId == null) {
        break missingId;
      }

      id = R.id.idCardProfileName;
      CPTextView idCardProfileName = ViewBindings.findChildViewById(rootView, id);
      if (idCardProfileName == null) {
        break missingId;
      }

      id = R.id.idCardSubLayout;
      ScrollView idCardSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardSubLayout == null) {
        break missingId;
      }

      id = R.id.idProfileLogoImg;
      ImageView idProfileLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (idProfileLogoImg == null) {
        break missingId;
      }

      id = R.id.idcardTroubleTxt;
      CPTextView idcardTroubleTxt = ViewBindings.findChildViewById(rootView, id);
      if (idcardTroubleTxt == null) {
        break missingId;
      }

      id = R.id.noIdLayout;
      LinearLayout noIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (noIdLayout == null) {
        break missingId;
      }

      id = R.id.studentIdCardCallLabel;
      CPTextView studentIdCardCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (studentIdCardCallLabel == null) {
        break missingId;
      }

      id = R.id.studentIdCardToCallLabel;
      CPTextView studentIdCardToCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (studentIdCardToCallLabel == null) {
        break missingId;
      }

      id = R.id.studentIdCardToCallNoTest;
      CPTextView studentIdCardToCallNoTest = ViewBindings.findChildViewById(rootView, id);
      if (studentIdCardToCallNoTest == null) {
        break missingId;
      }

      id = R.id.studentIdCardToCallWebLink;
      CPTextView studentIdCardToCallWebLink = ViewBindings.findChildViewById(rootView, id);
      if (studentIdCardToCallWebLink == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, which is what makes every field
      // non-null.
      return new FragmentIdcardTabBinding((LinearLayout) rootView, idCardFrame,
          idCardProfileEffactiveDate, idCardProfileEmail, idCardProfileId, idCardProfileName,
          idCardSubLayout, idProfileLogoImg, idcardTroubleTxt, noIdLayout, studentIdCardCallLabel,
          studentIdCardToCallLabel, studentIdCardToCallNoTest, studentIdCardToCallWebLink);
    }
    // getResourceName turns the integer id into a package:type/name string, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports only the first missing id, even if later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
