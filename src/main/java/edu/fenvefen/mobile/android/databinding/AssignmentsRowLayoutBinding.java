/*
 * Binds the assignments_row_layout, a LinearLayout root that also serves as assignmentsRowParent
 * and contains one CPTextView title. inflate builds the row, and bind checks only
 * R.id.assignmentsTitle below the root. When that view is absent, bind throws a
 * NullPointerException carrying that id's name.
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

public final class AssignmentsRowLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout assignmentsRowParent;

  @NonNull
  public final CPTextView assignmentsTitle;

  public AssignmentsRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assignmentsRowParent, @NonNull CPTextView assignmentsTitle) {
    this.rootView = rootView;
    this.assignmentsRowParent = assignmentsRowParent;
    this.assignmentsTitle = assignmentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the row root even when it is attached below.
    View root = inflater.inflate(R.layout.assignments_row_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentsRowLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast comes before id is first assigned. No break can occur until after that
      // assignment, so the throw always has an id. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout assignmentsRowParent = (LinearLayout) rootView;

      id = R.id.assignmentsTitle;
      CPTextView assignmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsTitle == null) {
        break missingId;
      }

      return new AssignmentsRowLayoutBinding((LinearLayout) rootView, assignmentsRowParent,
          assignmentsTitle);
    }
    // Reachable only through the single break above, so id is always R.id.assignmentsTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
