/*
 * Binds the courses_list_row_canvas layout to typed fields for its course text views and
 * instructor views. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind, which can also be called on a tree built elsewhere. bind
 * checks six child IDs in order and returns a binding only if all are found, otherwise it throws
 * naming the first missing ID. Compared with the courses list row binding, it has no course type
 * view or progress bar, so this layout needs neither.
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

/**
 * The type Courses list row canvas binding.
 */
public final class CoursesListRowCanvasBinding implements ViewBinding {
  /**
   * When built by bind, this is the same object as courseCurrentParentLayout.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout courseCurrentParentLayout;

  @NonNull public final CPTextView courseIdentifier;

  @NonNull public final CPTextView courseTagLine;

  @NonNull public final CPTextView courseTitle;

  @NonNull public final LinearLayout instructorLayout;

  @NonNull public final ImageView instructorLogoImg;

  @NonNull public final CPTextView instructorNameTxt;

  /**
   * No checks here; bind is what ensures each view was found in the tree.
   */
  public CoursesListRowCanvasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseCurrentParentLayout, @NonNull CPTextView courseIdentifier,
      @NonNull CPTextView courseTagLine, @NonNull CPTextView courseTitle,
      @NonNull LinearLayout instructorLayout, @NonNull ImageView instructorLogoImg,
      @NonNull CPTextView instructorNameTxt) {
    this.rootView = rootView;
    this.courseCurrentParentLayout = courseCurrentParentLayout;
    this.courseIdentifier = courseIdentifier;
    this.courseTagLine = courseTagLine;
    this.courseTitle = courseTitle;
    this.instructorLayout = instructorLayout;
    this.instructorLogoImg = instructorLogoImg;
    this.instructorNameTxt = instructorNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate courses list row canvas binding.
   *
   * @param inflater the inflater
   * @return the courses list row canvas binding
   */
  @NonNull
  public static CoursesListRowCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate courses list row canvas binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the courses list row canvas binding
   */
  @NonNull
  public static CoursesListRowCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.courses_list_row_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind courses list row canvas binding.
   *
   * @param rootView the root view
   * @return the courses list row canvas binding
   */
  @NonNull
  public static CoursesListRowCanvasBinding bind(@NonNull View rootView) {
    // The root view itself serves as the course parent layout.
    LinearLayout courseCurrentParentLayout = (LinearLayout) rootView;

    // Tracks the ID being looked up; for example, if instructorLogoImg is missing, the first four
    // lookups pass, id is left at R.id.instructorLogoImg, and the exception names it. A root that
    // is not a LinearLayout has already failed the cast above.
    int id;
    missingId: {
      id = R.id.courseIdentifier;
      CPTextView courseIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (courseIdentifier == null) {
        break missingId;
      }

      id = R.id.courseTagLine;
      CPTextView courseTagLine = ViewBindings.findChildViewById(rootView, id);
      if (courseTagLine == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      CPTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.instructorLayout;
      LinearLayout instructorLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorLayout == null) {
        break missingId;
      }

      id = R.id.instructorLogoImg;
      ImageView instructorLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (instructorLogoImg == null) {
        break missingId;
      }

      id = R.id.instructorNameTxt;
      CPTextView instructorNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (instructorNameTxt == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field of the new binding is non-null.
      return new CoursesListRowCanvasBinding((LinearLayout) rootView, courseCurrentParentLayout,
          courseIdentifier, courseTagLine, courseTitle, instructorLayout, instructorLogoImg,
          instructorNameTxt);
    }
    // Reached only via a break; the resource name makes the failure message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
