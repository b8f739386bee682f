package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

/**
 * The type Coach screen binding.
 */
public final class CoachScreenBinding implements ViewBinding {
  /**
   * The fields are final and non-null. getRoot() always returns this same root instance.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final AppCompatButton coachOkButton;

  @NonNull public final AppCompatTextView openMenu;

  @NonNull public final AppCompatTextView swipeRightText;

  public CoachScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton coachOkButton, @NonNull AppCompatTextView openMenu,
      @NonNull AppCompatTextView swipeRightText) {
    this.rootView = rootView;
    this.coachOkButton = coachOkButton;
    this.openMenu = openMenu;
    this.swipeRightText = swipeRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate coach screen binding.
   *
   * @param inflater the inflater
   * @return the coach screen binding
   */
  @NonNull
  public static CoachScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate coach screen binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the coach screen binding
   */
  @NonNull
  public static CoachScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. Adding to the
    // parent is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.coach_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind coach screen binding.
   *
   * @param rootView the root view
   * @return the coach screen binding
   */
  @NonNull
  public static CoachScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Button, menu text, then swipe text. Only the first missing one is named in the exception.
    missingId: {
      id = R.id.coachOkButton;
      AppCompatButton coachOkButton = ViewBindings.findChildViewById(rootView, id);
      if (coachOkButton == null) {
        break missingId;
      }

      id = R.id.openMenu;
      AppCompatTextView openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.swipeRightText;
      AppCompatTextView swipeRightText = ViewBindings.findChildViewById(rootView, id);
      if (swipeRightText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // passed.
      return new CoachScreenBinding((RelativeLayout) rootView, coachOkButton, openMenu,
          swipeRightText);
    }
    // The ID still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
