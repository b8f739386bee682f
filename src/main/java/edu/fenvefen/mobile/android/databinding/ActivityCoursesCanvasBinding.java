/*
 * Declares the typed view fields for activity_courses_canvas as a data-binding class. Instances
 * come from the library's inflate and bind helpers, which create the concrete subclass registered
 * for the layout. The fields cover a toolbar include, two network layouts and a progress layout,
 * each wrapped in its own binding. They also cover course text views, an overdue list and an
 * expandable course work list. Overloads without a component forward to ones that use
 * DataBindingUtil.getDefaultComponent(), so every path ends at inflateInternal or at the library's
 * bind.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCoursesCanvasBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout canvasLabel;

  @NonNull
  public final CPTextView canvasLbl;

  /**
   * Binding over the included progress layout, not the raw view.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCanvasCourses;

  @NonNull
  public final TextView courseEmailButton;

  @NonNull
  public final CPTextView courseId;

  @NonNull
  public final CPTextView courseMenuLink;

  @NonNull
  public final CPTextView courseName;

  @NonNull
  public final ExpandableListView expandableListCourseWork;

  @NonNull
  public final CPTextView instructorName;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutCanvasCourses;

  /**
   * A second network include, bound through a different binding type than
   * networkLayoutCanvasCourses.
   */
  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final LinearLayout networkParentLayout;

  @NonNull
  public final RecyclerView overDueListView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final CPTextView score;

  /**
   * Toolbar include, which the subclass also registers as a contained binding so that it rebinds
   * along with this one.
   */
  @NonNull
  public final ToolbarAnnouncementBinding toolbar;

  /**
   * Subclasses pass the views they resolved; _localFieldCount counts the fields they observe, such
   * as the toolbar binding.
   */
  public ActivityCoursesCanvasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout canvasLabel, CPTextView canvasLbl,
      ProgresssBarLayoutBinding centerProgressBarCanvasCourses, TextView courseEmailButton,
      CPTextView courseId, CPTextView courseMenuLink, CPTextView courseName,
      ExpandableListView expandableListCourseWork, CPTextView instructorName,
      InternetConnectionLayoutBinding networkLayoutCanvasCourses,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      LinearLayout networkParentLayout, RecyclerView overDueListView, LinearLayout parentLayout,
      CPTextView score, ToolbarAnnouncementBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canvasLabel = canvasLabel;
    this.canvasLbl = canvasLbl;
    this.centerProgressBarCanvasCourses = centerProgressBarCanvasCourses;
    this.courseEmailButton = courseEmailButton;
    this.courseId = courseId;
    this.courseMenuLink = courseMenuLink;
    this.courseName = courseName;
    this.expandableListCourseWork = expandableListCourseWork;
    this.instructorName = instructorName;
    this.networkLayoutCanvasCourses = networkLayoutCanvasCourses;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.networkParentLayout = networkParentLayout;
    this.overDueListView = overDueListView;
    this.parentLayout = parentLayout;
    this.score = score;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCoursesCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoursesCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursesCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_courses_canvas; inflateInternal returns the binding the library
    // created for the inflated root.
    return ViewDataBinding.<ActivityCoursesCanvasBinding>inflateInternal(inflater, R.layout.activity_courses_canvas, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCoursesCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursesCanvasBinding>inflateInternal(inflater, R.layout.activity_courses_canvas, null, false, component);
  }

  public static ActivityCoursesCanvasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursesCanvasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.activity_courses_canvas to a subclass of
    // this class.
    return (ActivityCoursesCanvasBinding)bind(component, view, R.layout.activity_courses_canvas);
  }
}
