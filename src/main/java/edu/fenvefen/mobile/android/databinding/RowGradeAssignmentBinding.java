/*
 * Holds typed references to the views of the row_grade_assignment layout, whose root is a
 * LinearLayout. Inflation and binding follow one path: the inflate methods create the tree, attach
 * it only if asked, and pass the root to bind. That method resolves thirteen child views by id in
 * a fixed order. It builds the binding only once all of them are found, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * Fields are final and set once, so each binding belongs to exactly one inflated or bound view
 * tree for its whole life.
 */
public final class RowGradeAssignmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView actualScoreTxt;

  @NonNull
  public final LinearLayout dueNotificationLayout;

  @NonNull
  public final CPTextView dueTextTxt;

  @NonNull
  public final LinearLayout gradeListItem;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rightFloatingLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final CPTextView statusMsgTxt;

  @NonNull
  public final CPTextView titleStatusTxt;

  @NonNull
  public final CPTextView titleTxt;

  @NonNull
  public final CPTextView totalPossibleScore;

  @NonNull
  public final ImageView warningImg;

  /**
   * Accepts references without validating them; only bind ensures that all of them exist.
   */
  public RowGradeAssignmentBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView actualScoreTxt, @NonNull LinearLayout dueNotificationLayout,
      @NonNull CPTextView dueTextTxt, @NonNull LinearLayout gradeListItem,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rightFloatingLayout,
      @NonNull LinearLayout scoreLayout, @NonNull View separatorLine,
      @NonNull CPTextView statusMsgTxt, @NonNull CPTextView titleStatusTxt,
      @NonNull CPTextView titleTxt, @NonNull CPTextView totalPossibleScore,
      @NonNull ImageView warningImg) {
    this.rootView = rootView;
    this.actualScoreTxt = actualScoreTxt;
    this.dueNotificationLayout = dueNotificationLayout;
    this.dueTextTxt = dueTextTxt;
    this.gradeListItem = gradeListItem;
    this.rightArrow = rightArrow;
    this.rightFloatingLayout = rightFloatingLayout;
    this.scoreLayout = scoreLayout;
    this.separatorLine = separatorLine;
    this.statusMsgTxt = statusMsgTxt;
    this.titleStatusTxt = titleStatusTxt;
    this.titleTxt = titleTxt;
    this.totalPossibleScore = totalPossibleScore;
    this.warningImg = warningImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGradeAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params cannot be built from the XML at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGradeAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.row_grade_assignment, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGradeAssignmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from inside this labeled block skips the return, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // With several views missing, only the first in this order is reported; for example, if both
      // dueTextTxt and warningImg were absent, the message would name dueTextTxt.
      id = R.id.actualScoreTxt;
      CPTextView actualScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (actualScoreTxt == null) {
        break missingId;
      }

      id = R.id.dueNotificationLayout;
      LinearLayout dueNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueNotificationLayout == null) {
        break missingId;
      }

      id = R.id.dueTextTxt;
      CPTextView dueTextTxt = ViewBindings.findChildViewById(rootView, id);
      if (dueTextTxt == null) {
        break missingId;
      }

      id = R.id.gradeListItem;
      LinearLayout gradeListItem = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItem == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rightFloatingLayout;
      RelativeLayout rightFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightFloatingLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.statusMsgTxt;
      CPTextView statusMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusMsgTxt == null) {
        break missingId;
      }

      id = R.id.titleStatusTxt;
      CPTextView titleStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleStatusTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      CPTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.totalPossibleScore;
      CPTextView totalPossibleScore = ViewBindings.findChildViewById(rootView, id);
      if (totalPossibleScore == null) {
        break missingId;
      }

      id = R.id.warningImg;
      // A view found with this id but not an ImageView fails the cast on assignment with a
      // ClassCastException, rather than being reported as missing.
      ImageView warningImg = ViewBindings.findChildViewById(rootView, id);
      if (warningImg == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws a ClassCastException
      // even when all thirteen children were found.
      return new RowGradeAssignmentBinding((LinearLayout) rootView, actualScoreTxt,
          dueNotificationLayout, dueTextTxt, gradeListItem, rightArrow, rightFloatingLayout,
          scoreLayout, separatorLine, statusMsgTxt, titleStatusTxt, titleTxt, totalPossibleScore,
          warningImg);
    }
    // Uses the id left by the failed lookup, converted to its resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
