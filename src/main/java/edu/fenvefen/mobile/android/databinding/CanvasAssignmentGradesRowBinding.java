/*
 * Holds typed references to every view of one assignment grades row and builds them from a layout,
 * either inflated here or already in hand. inflate creates the row's view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one not
 * found, turning that id into a resource name for the exception. When every view is found, bind
 * passes them to the constructor, which only stores them. The fields are final, so a binding never
 * points at another view later.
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

public final class CanvasAssignmentGradesRowBinding implements ViewBinding {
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
  public final CPTextView blueDotText;

  @NonNull
  public final CPTextView completeLabel;

  @NonNull
  public final LinearLayout dueNotificationLayout;

  @NonNull
  public final CPTextView dueTextTxt;

  @NonNull
  public final LinearLayout gradeListItem;

  /**
   * Same object as rootView, because bind fills it by casting the root itself rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout gradesParent;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rightFloatingLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  /**
   * Typed as a plain View, so any view class may carry the separatorLine id.
   */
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
   * Stores the views exactly as given, with no lookups or checks. bind is the path that ensures
   * each one exists and is non-null.
   */
  public CanvasAssignmentGradesRowBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView actualScoreTxt, @NonNull LinearLayout attachmentLayout,
      @NonNull CPTextView attachmentLinkText, @NonNull LinearLayout blueDotContainer,
      @NonNull CPTextView blueDotText, @NonNull CPTextView completeLabel,
      @NonNull LinearLayout dueNotificationLayout, @NonNull CPTextView dueTextTxt,
      @NonNull LinearLayout gradeListItem, @NonNull LinearLayout gradesParent,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rightFloatingLayout,
      @NonNull LinearLayout scoreLayout, @NonNull View separatorLine,
      @NonNull CPTextView statusMsgTxt, @NonNull CPTextView titleStatusTxt,
      @NonNull CPTextView titleTxt, @NonNull CPTextView totalPossibleScore,
      @NonNull ImageView warningImg) {
    this.rootView = rootView;
    this.actualScoreTxt = actualScoreTxt;
    this.attachmentLayout = attachmentLayout;
    this.attachmentLinkText = attachmentLinkText;
    this.blueDotContainer = blueDotContainer;
    this.blueDotText = blueDotText;
    this.completeLabel = completeLabel;
    this.dueNotificationLayout = dueNotificationLayout;
    this.dueTextTxt = dueTextTxt;
    this.gradeListItem = gradeListItem;
    this.gradesParent = gradesParent;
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
  public static CanvasAssignmentGradesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasAssignmentGradesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // afterwards with addView, so parent must be non-null in that case or a NullPointerException
    // follows. Passing parent here still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.canvas_assignment_grades_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasAssignmentGradesRowBinding bind(@NonNull View rootView) {
    // id keeps the first required view that was not found, for the error below.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried. The code after this
    // block therefore runs only on failure, while success returns from inside it. Example: if
    // titleTxt and warningImg are both absent, titleTxt is tried first and is the one named.
    missingId: {
      id = R.id.actualScoreTxt;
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

      id = R.id.blueDotText;
      CPTextView blueDotText = ViewBindings.findChildViewById(rootView, id);
      if (blueDotText == null) {
        break missingId;
      }

      id = R.id.completeLabel;
      CPTextView completeLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeLabel == null) {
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

      // Taken from the root, not searched for, so it cannot fail as a lookup and id keeps
      // gradeListItem's value. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout gradesParent = (LinearLayout) rootView;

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
      ImageView warningImg = ViewBindings.findChildViewById(rootView, id);
      if (warningImg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, so every argument here is non-null.
      return new CanvasAssignmentGradesRowBinding((LinearLayout) rootView, actualScoreTxt,
          attachmentLayout, attachmentLinkText, blueDotContainer, blueDotText, completeLabel,
          dueNotificationLayout, dueTextTxt, gradeListItem, gradesParent, rightArrow,
          rightFloatingLayout, scoreLayout, separatorLine, statusMsgTxt, titleStatusTxt, titleTxt,
          totalPossibleScore, warningImg);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the missing view. It throws Resources.NotFoundException itself if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
