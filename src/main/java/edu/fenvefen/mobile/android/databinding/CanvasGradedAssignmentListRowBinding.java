/*
 * Binds a graded assignment list row: the root LinearLayout plus seven children found by id.
 * inflate builds the row and passes it to bind. bind looks up the children in a fixed order,
 * throws a NullPointerException naming the first one missing, and otherwise builds the binding.
 * The constructor only stores what it is given, so views built outside bind carry no presence
 * check.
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

public final class CanvasGradedAssignmentListRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView attachment;

  @NonNull
  public final CPTextView completeLabel;

  /**
   * Same object as rootView, set by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout courseAssignmentsParentLayout;

  @NonNull
  public final CPTextView gradeStatus;

  @NonNull
  public final CPTextView gradedAssignmentName;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final CPTextView score;

  @NonNull
  public final CPTextView statusDate;

  /**
   * Assigns each view unchanged; callers bypassing bind must supply non-null views themselves.
   */
  public CanvasGradedAssignmentListRowBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView attachment, @NonNull CPTextView completeLabel,
      @NonNull LinearLayout courseAssignmentsParentLayout, @NonNull CPTextView gradeStatus,
      @NonNull CPTextView gradedAssignmentName, @NonNull ImageView rightArrow,
      @NonNull CPTextView score, @NonNull CPTextView statusDate) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.completeLabel = completeLabel;
    this.courseAssignmentsParentLayout = courseAssignmentsParentLayout;
    this.gradeStatus = gradeStatus;
    this.gradedAssignmentName = gradedAssignmentName;
    this.rightArrow = rightArrow;
    this.score = score;
    this.statusDate = statusDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasGradedAssignmentListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasGradedAssignmentListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so inflation never adds the root twice. It requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.canvas_graded_assignment_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasGradedAssignmentListRowBinding bind(@NonNull View rootView) {
    // id keeps the first required view that was not found, for the error below.
    int id;
    // The successful path returns inside this block, so falling out of it always means a lookup
    // failed. Example: if gradeStatus and score are both missing, gradeStatus is checked earlier
    // and is the one reported.
    missingId: {
      id = R.id.attachment;
      CPTextView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.completeLabel;
      CPTextView completeLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeLabel == null) {
        break missingId;
      }

      // The root is used directly here, leaving id on completeLabel's value. A root of another
      // type throws ClassCastException rather than the missing-view error.
      LinearLayout courseAssignmentsParentLayout = (LinearLayout) rootView;

      id = R.id.gradeStatus;
      CPTextView gradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (gradeStatus == null) {
        break missingId;
      }

      id = R.id.gradedAssignmentName;
      CPTextView gradedAssignmentName = ViewBindings.findChildViewById(rootView, id);
      if (gradedAssignmentName == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.score;
      CPTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.statusDate;
      CPTextView statusDate = ViewBindings.findChildViewById(rootView, id);
      if (statusDate == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so the new binding holds no null views.
      return new CanvasGradedAssignmentListRowBinding((LinearLayout) rootView, attachment,
          completeLabel, courseAssignmentsParentLayout, gradeStatus, gradedAssignmentName,
          rightArrow, score, statusDate);
    }
    // Resolves the failing id to its resource name for the message. This call throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
