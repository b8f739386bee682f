/*
 * Wraps the calendar_course_filter_row_canvas layout, whose root is a ScrollView, in a holder of
 * five typed child views. inflate builds the tree and passes its root to bind. bind finds each
 * child by ID in a fixed order and either returns the filled holder or throws an exception naming
 * the first missing ID.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class CalendarCourseFilterRowCanvasBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RelativeLayout calendarCourseList;

  @NonNull
  public final LinearLayout calendarFilterView;

  @NonNull
  public final CheckBox checkboxCourseItem;

  @NonNull
  public final CPTextView courseItemText;

  /**
   * Typed as plain View, so the layout may use any view class under this ID without breaking the
   * lookup.
   */
  @NonNull
  public final View courseListSeparateLine;

  public CalendarCourseFilterRowCanvasBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout calendarCourseList, @NonNull LinearLayout calendarFilterView,
      @NonNull CheckBox checkboxCourseItem, @NonNull CPTextView courseItemText,
      @NonNull View courseListSeparateLine) {
    this.rootView = rootView;
    this.calendarCourseList = calendarCourseList;
    this.calendarFilterView = calendarFilterView;
    this.checkboxCourseItem = checkboxCourseItem;
    this.courseItemText = courseItemText;
    this.courseListSeparateLine = courseListSeparateLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCourseFilterRowCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCourseFilterRowCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to addView, so bind
    // receives the same root whether or not it was attached. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.calendar_course_filter_row_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCourseFilterRowCanvasBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and on a break it holds the ID that failed. For
    // example, if checkbox_course_item is absent, id equals R.id.checkbox_course_item and the
    // lookups for course_item_text and courseList_separate_line are skipped.
    missingId: {
      id = R.id.calendarCourseList;
      RelativeLayout calendarCourseList = ViewBindings.findChildViewById(rootView, id);
      if (calendarCourseList == null) {
        break missingId;
      }

      id = R.id.calendarFilterView;
      LinearLayout calendarFilterView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterView == null) {
        break missingId;
      }

      id = R.id.checkbox_course_item;
      CheckBox checkboxCourseItem = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCourseItem == null) {
        break missingId;
      }

      id = R.id.course_item_text;
      CPTextView courseItemText = ViewBindings.findChildViewById(rootView, id);
      if (courseItemText == null) {
        break missingId;
      }

      id = R.id.courseList_separate_line;
      View courseListSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (courseListSeparateLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ScrollView.
      return new CalendarCourseFilterRowCanvasBinding((ScrollView) rootView, calendarCourseList,
          calendarFilterView, checkboxCourseItem, courseItemText, courseListSeparateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the ID left in id, which is the first view in
    // lookup order that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
