/*
 * Wraps the inflated canvas_row_other_grades layout and holds a typed reference to each of its
 * required child views. Callers get an instance through inflate, which inflates the layout and
 * passes the root to bind, or they call bind directly on an existing root. bind looks up every
 * child by id in a fixed order and builds the instance only when all of them are found. The first
 * lookup that returns null stops the search and raises an exception naming that id. The root is
 * kept both as rootView and as parent, so those two fields hold the same object.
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

public final class CanvasRowOtherGradesBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView actualScoreTxt;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final CPTextView attachmentLinkText;

  @NonNull
  public final LinearLayout blueDotContainer;

  @NonNull
  public final CPTextView completeLabel;

  @NonNull
  public final View dividerSpace;

  @NonNull
  public final CPTextView dueTextTxt;

  @NonNull
  public final LinearLayout gradeListItem;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is always the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rightFloatingLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final CPTextView seeAllGradesLink;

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
   * Stores the given views as they are. bind is the path that checks each one for null before
   * calling this.
   */
  public CanvasRowOtherGradesBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView actualScoreTxt, @NonNull LinearLayout attachmentLayout,
      @NonNull CPTextView attachmentLinkText, @NonNull LinearLayout blueDotContainer,
      @NonNull CPTextView completeLabel, @NonNull View dividerSpace, @NonNull CPTextView dueTextTxt,
      @NonNull LinearLayout gradeListItem, @NonNull LinearLayout parent,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rightFloatingLayout,
      @NonNull LinearLayout scoreLayout, @NonNull CPTextView seeAllGradesLink,
      @NonNull View separatorLine, @NonNull CPTextView statusMsgTxt,
      @NonNull CPTextView titleStatusTxt, @NonNull CPTextView titleTxt,
      @NonNull CPTextView totalPossibleScore, @NonNull ImageView warningImg) {
    this.rootView = rootView;
    this.actualScoreTxt = actualScoreTxt;
    this.attachmentLayout = attachmentLayout;
    this.attachmentLinkText = attachmentLinkText;
    this.blueDotContainer = blueDotContainer;
    this.completeLabel = completeLabel;
    this.dividerSpace = dividerSpace;
    this.dueTextTxt = dueTextTxt;
    this.gradeListItem = gradeListItem;
    this.parent = parent;
    this.rightArrow = rightArrow;
    this.rightFloatingLayout = rightFloatingLayout;
    this.scoreLayout = scoreLayout;
    this.seeAllGradesLink = seeAllGradesLink;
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
  public static CanvasRowOtherGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasRowOtherGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root by
    // hand below. This keeps root as the inflated layout root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.canvas_row_other_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasRowOtherGradesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup below breaks out of this block on null, which skips the constructor and falls
    // through to the exception with id still set to the missing view. For example, if dueTextTxt
    // is absent the error names dueTextTxt, even if later views are also absent.
    missingId: {
      id = R.id.actualScoreTxt;
      // findChildViewById searches the root's descendants and the result is cast to the declared
      // type. A view of another class under this id therefore fails with a ClassCastException, not
      // the missing-view error.
      CPTextView actualScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (actualScoreTxt == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachmentLinkText;
      CPTextView attachmentLinkText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLinkText == null) {
        break missingId;
      }

      id = R.id.blueDotContainer;
      LinearLayout blueDotContainer = ViewBindings.findChildViewById(rootView, id);
      if (blueDotContainer == null) {
        break missingId;
      }

      id = R.id.completeLabel;
      CPTextView completeLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeLabel == null) {
        break missingId;
      }

      id = R.id.dividerSpace;
      View dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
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

      // The parent field reuses the root, so no lookup or null check is needed. The cast fails if
      // the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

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

      id = R.id.seeAllGradesLink;
      CPTextView seeAllGradesLink = ViewBindings.findChildViewById(rootView, id);
      if (seeAllGradesLink == null) {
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
      ImageView warningImg = ViewBindings.findChildViewById(rootView, id);
      if (warningImg == null) {
        break missingId;
      }

      // Reached only when all eighteen id lookups found a view. The root is cast again here and
      // also passed as parent.
      return new CanvasRowOtherGradesBinding((LinearLayout) rootView, actualScoreTxt,
          attachmentLayout, attachmentLinkText, blueDotContainer, completeLabel, dividerSpace,
          dueTextTxt, gradeListItem, parent, rightArrow, rightFloatingLayout, scoreLayout,
          seeAllGradesLink, separatorLine, statusMsgTxt, titleStatusTxt, titleTxt,
          totalPossibleScore, warningImg);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view. Callers see it at bind
    // or inflate time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
