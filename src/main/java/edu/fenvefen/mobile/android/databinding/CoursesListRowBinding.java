/*
 * Binds the courses_list_row layout to typed fields, so callers reach its course text views,
 * instructor views and progress bar without repeated lookups. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and passes the root to bind; bind can also
 * be called on a tree built elsewhere. bind looks up each required child by ID in a fixed order
 * and either returns a binding holding every view or throws naming the first ID it could not find.
 * The fields are final references into that one tree.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * The type Courses list row binding.
 */
public final class CoursesListRowBinding implements ViewBinding {
  /**
   * When built by bind, this is the same object as courseCurrentParentLayout, so both fields name
   * one view.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout courseCurrentParentLayout;

  @NonNull public final CPTextView courseIdentifier;

  @NonNull public final CPTextView courseTagLine;

  @NonNull public final CPTextView courseTitle;

  @NonNull public final CPTextView courseType;

  @NonNull public final LinearLayout instructorLayout;

  @NonNull public final ImageView instructorLogoImg;

  @NonNull public final CPTextView instructorNameTxt;

  @NonNull public final ProgressBar progressBarInstructorImage;

  /**
   * Stores the given views without checking them; bind is the path that ensures each one was found
   * in the tree.
   */
  public CoursesListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseCurrentParentLayout, @NonNull CPTextView courseIdentifier,
      @NonNull CPTextView courseTagLine, @NonNull CPTextView courseTitle,
      @NonNull CPTextView courseType, @NonNull LinearLayout instructorLayout,
      @NonNull ImageView instructorLogoImg, @NonNull CPTextView instructorNameTxt,
      @NonNull ProgressBar progressBarInstructorImage) {
    this.rootView = rootView;
    this.courseCurrentParentLayout = courseCurrentParentLayout;
    this.courseIdentifier = courseIdentifier;
    this.courseTagLine = courseTagLine;
    this.courseTitle = courseTitle;
    this.courseType = courseType;
    this.instructorLayout = instructorLayout;
    this.instructorLogoImg = instructorLogoImg;
    this.instructorNameTxt = instructorNameTxt;
    this.progressBarInstructorImage = progressBarInstructorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate courses list row binding.
   *
   * @param inflater the inflater
   * @return the courses list row binding
   */
  @NonNull
  public static CoursesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate courses list row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the courses list row binding
   */
  @NonNull
  public static CoursesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root's layout
    // params are generated from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.courses_list_row, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind courses list row binding.
   *
   * @param rootView the root view
   * @return the courses list row binding
   */
  @NonNull
  public static CoursesListRowBinding bind(@NonNull View rootView) {
    // The root view itself serves as the course parent layout.
    LinearLayout courseCurrentParentLayout = (LinearLayout) rootView;

    // Holds the ID of the current lookup, so after a break it names the missing view; for example,
    // if courseTitle is absent, the first two lookups pass, id is left at R.id.courseTitle, and
    // the message reports that resource name. A root that is not a LinearLayout has already failed
    // the cast above with ClassCastException before any lookup.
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

      id = R.id.courseType;
      CPTextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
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

      id = R.id.progressBarInstructorImage;
      ProgressBar progressBarInstructorImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInstructorImage == null) {
        break missingId;
      }

      // Every lookup succeeded, so all nine views passed in are non-null.
      return new CoursesListRowBinding((LinearLayout) rootView, courseCurrentParentLayout,
          courseIdentifier, courseTagLine, courseTitle, courseType, instructorLayout,
          instructorLogoImg, instructorNameTxt, progressBarInstructorImage);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
