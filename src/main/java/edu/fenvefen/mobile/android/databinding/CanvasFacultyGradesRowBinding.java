/*
 * Binds a faculty grades row: the root LinearLayout plus four children looked up by id. inflate
 * creates the row and passes it to bind. bind checks each required id in order, reports the first
 * missing one as a NullPointerException naming the resource, and otherwise hands the views to the
 * constructor, which just stores them.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class CanvasFacultyGradesRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView assignmentName;

  @NonNull
  public final LinearLayout blueDotContainer;

  @NonNull
  public final CPTextView blueDotText;

  /**
   * Always the same object as rootView; bind sets it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout courseAssignmentsParentLayout;

  @NonNull
  public final LinearLayout txtViewLayout;

  public CanvasFacultyGradesRowBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView assignmentName, @NonNull LinearLayout blueDotContainer,
      @NonNull CPTextView blueDotText, @NonNull LinearLayout courseAssignmentsParentLayout,
      @NonNull LinearLayout txtViewLayout) {
    this.rootView = rootView;
    this.assignmentName = assignmentName;
    this.blueDotContainer = blueDotContainer;
    this.blueDotText = blueDotText;
    this.courseAssignmentsParentLayout = courseAssignmentsParentLayout;
    this.txtViewLayout = txtViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasFacultyGradesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasFacultyGradesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.canvas_faculty_grades_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasFacultyGradesRowBinding bind(@NonNull View rootView) {
    // id keeps the first required view that was not found, for the error below.
    int id;
    // Lookups run in the order assignmentName, blueDotContainer, blueDotText, txtViewLayout. A
    // break at any step leaves id on that view, so only the earliest missing one is named even if
    // several are absent.
    missingId: {
      id = R.id.assignmentName;
      CPTextView assignmentName = ViewBindings.findChildViewById(rootView, id);
      if (assignmentName == null) {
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

      // Taken from the root, so id still holds blueDotText's value here. A root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view error.
      LinearLayout courseAssignmentsParentLayout = (LinearLayout) rootView;

      id = R.id.txtViewLayout;
      LinearLayout txtViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLayout == null) {
        break missingId;
      }

      return new CanvasFacultyGradesRowBinding((LinearLayout) rootView, assignmentName,
          blueDotContainer, blueDotText, courseAssignmentsParentLayout, txtViewLayout);
    }
    // Converts the remembered id into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
