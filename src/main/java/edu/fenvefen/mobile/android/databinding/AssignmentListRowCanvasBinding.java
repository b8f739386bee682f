/*
 * Binds the assignment_list_row_canvas row layout, which has a RelativeLayout root and twelve
 * named views. inflate creates the row and bind fills the fields. Eleven ids are searched under
 * the root in field order, while courseAssignmentsParentLayout is the root itself, taken by a
 * cast. Lookups stop at the first id not found, and bind turns that id into its resource name for
 * a NullPointerException. dividerLine is held as a plain View, so any view type at that id
 * satisfies the binding.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class AssignmentListRowCanvasBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CPTextView assignmentGroupName;

  @NonNull
  public final TextView assignmentIcon;

  @NonNull
  public final RelativeLayout assignmentLayout;

  @NonNull
  public final CPTextView assignmentName;

  @NonNull
  public final CPTextView closedTag;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout courseAssignmentsParentLayout;

  /**
   * Typed as plain View, so no widget-specific methods are reachable through this field.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final CPTextView dueDate;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final CPTextView totalWeight;

  /**
   * The arguments follow the field order; bind passes the root twice, once as rootView and once as
   * courseAssignmentsParentLayout.
   */
  public AssignmentListRowCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull CPTextView assignmentGroupName, @NonNull TextView assignmentIcon,
      @NonNull RelativeLayout assignmentLayout, @NonNull CPTextView assignmentName,
      @NonNull CPTextView closedTag,
      @NonNull RelativeLayout courseAssignmentsParentLayout, @NonNull View dividerLine,
      @NonNull CPTextView dueDate, @NonNull ImageView rightArrow, @NonNull TextView status,
      @NonNull LinearLayout statusLayout, @NonNull CPTextView totalWeight) {
    this.rootView = rootView;
    this.assignmentGroupName = assignmentGroupName;
    this.assignmentIcon = assignmentIcon;
    this.assignmentLayout = assignmentLayout;
    this.assignmentName = assignmentName;
    this.closedTag = closedTag;
    this.courseAssignmentsParentLayout = courseAssignmentsParentLayout;
    this.dividerLine = dividerLine;
    this.dueDate = dueDate;
    this.rightArrow = rightArrow;
    this.status = status;
    this.statusLayout = statusLayout;
    this.totalWeight = totalWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentListRowCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentListRowCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params, so root is always the row
    // itself.
    View root = inflater.inflate(R.layout.assignment_list_row_canvas, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentListRowCanvasBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, in a row missing status, the eight lookups before it succeed, id is R.id.status
    // at the break, and statusLayout and totalWeight are never searched.
    missingId: {
      id = R.id.assignmentGroupName;
      CPTextView assignmentGroupName = ViewBindings.findChildViewById(rootView, id);
      if (assignmentGroupName == null) {
        break missingId;
      }

      id = R.id.assignmentIcon;
      TextView assignmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (assignmentIcon == null) {
        break missingId;
      }

      id = R.id.assignmentLayout;
      RelativeLayout assignmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentLayout == null) {
        break missingId;
      }

      id = R.id.assignmentName;
      CPTextView assignmentName = ViewBindings.findChildViewById(rootView, id);
      if (assignmentName == null) {
        break missingId;
      }

      id = R.id.closedTag;
      CPTextView closedTag = ViewBindings.findChildViewById(rootView, id);
      if (closedTag == null) {
        break missingId;
      }

      // This id is on the root, so the root is cast rather than searched; a non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout courseAssignmentsParentLayout = (RelativeLayout) rootView;

      id = R.id.dividerLine;
      // Assigned to View, so whatever view type holds this id is accepted without a narrowing
      // check.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.dueDate;
      CPTextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.totalWeight;
      CPTextView totalWeight = ViewBindings.findChildViewById(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new AssignmentListRowCanvasBinding((RelativeLayout) rootView, assignmentGroupName,
          assignmentIcon, assignmentLayout, assignmentName, closedTag, courseAssignmentsParentLayout,
          dividerLine, dueDate, rightArrow, status, statusLayout, totalWeight);
    }
    // id still holds the lookup that broke out, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
