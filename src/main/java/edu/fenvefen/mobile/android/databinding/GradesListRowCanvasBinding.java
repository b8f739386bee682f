/*
 * Holds the views of a grades list row from grades_list_row_canvas: two TextViews, four
 * CPTextViews and a divider View under a RelativeLayout root. Both inflate overloads route into
 * bind, which looks up all seven children in a fixed order and fails on the first missing one. The
 * returned binding exposes them as final fields, so a row can be filled without repeating lookups.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class GradesListRowCanvasBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView assignmentGroupName;

  @NonNull
  public final TextView assignmentIcon;

  @NonNull
  public final CPTextView assignmentName;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CPTextView dueDate;

  @NonNull
  public final CPTextView gradeScore;

  @NonNull
  public final CPTextView status;

  public GradesListRowCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assignmentGroupName, @NonNull TextView assignmentIcon,
      @NonNull CPTextView assignmentName, @NonNull View dividerLine, @NonNull CPTextView dueDate,
      @NonNull CPTextView gradeScore, @NonNull CPTextView status) {
    this.rootView = rootView;
    this.assignmentGroupName = assignmentGroupName;
    this.assignmentIcon = assignmentIcon;
    this.assignmentName = assignmentName;
    this.dividerLine = dividerLine;
    this.dueDate = dueDate;
    this.gradeScore = gradeScore;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradesListRowCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradesListRowCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; attaching, when requested, is
    // done by addView below, so bind always gets the row root.
    View root = inflater.inflate(R.layout.grades_list_row_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradesListRowCanvasBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup returns null and the
    // block is left early, the code after the block can name exactly which view was missing.
    int id;
    // Each break skips the remaining lookups; for example, if assignmentName is found but
    // dividerLine is not, id equals R.id.dividerLine at the break and the thrown message carries
    // that id's resource name.
    missingId: {
      id = R.id.assignmentGroupName;
      TextView assignmentGroupName = ViewBindings.findChildViewById(rootView, id);
      if (assignmentGroupName == null) {
        break missingId;
      }

      id = R.id.assignmentIcon;
      TextView assignmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (assignmentIcon == null) {
        break missingId;
      }

      id = R.id.assignmentName;
      CPTextView assignmentName = ViewBindings.findChildViewById(rootView, id);
      if (assignmentName == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.dueDate;
      CPTextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.gradeScore;
      CPTextView gradeScore = ViewBindings.findChildViewById(rootView, id);
      if (gradeScore == null) {
        break missingId;
      }

      id = R.id.status;
      CPTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast fails with ClassCastException
      // if the view is not a RelativeLayout.
      return new GradesListRowCanvasBinding((RelativeLayout) rootView, assignmentGroupName,
          assignmentIcon, assignmentName, dividerLine, dueDate, gradeScore, status);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
