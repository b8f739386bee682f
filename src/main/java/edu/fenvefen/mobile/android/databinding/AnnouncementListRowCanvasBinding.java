/*
 * Gives typed access to the views of the announcement_list_row_canvas layout, a row with a
 * LinearLayout root. inflate creates the row and passes its root to bind. bind looks up two text
 * views below the root and treats the root itself as courseAssignmentsParentLayout. The first id
 * that is not found ends bind with a NullPointerException that names it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class AnnouncementListRowCanvasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView announcementTitle;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout courseAssignmentsParentLayout;

  @NonNull
  public final TextView createdDate;

  public AnnouncementListRowCanvasBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announcementTitle, @NonNull LinearLayout courseAssignmentsParentLayout,
      @NonNull TextView createdDate) {
    this.rootView = rootView;
    this.announcementTitle = announcementTitle;
    this.courseAssignmentsParentLayout = courseAssignmentsParentLayout;
    this.createdDate = createdDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementListRowCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementListRowCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching happens below so root
    // stays the row view itself.
    View root = inflater.inflate(R.layout.announcement_list_row_canvas, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementListRowCanvasBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // createdDate is absent, announcementTitle has already passed and the throw reports
    // createdDate.
    missingId: {
      id = R.id.announcementTitle;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      // This id is on the root, so the root is cast rather than searched; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout courseAssignmentsParentLayout = (LinearLayout) rootView;

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      return new AnnouncementListRowCanvasBinding((LinearLayout) rootView, announcementTitle,
          courseAssignmentsParentLayout, createdDate);
    }
    // Reached only through a break, so id always names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
