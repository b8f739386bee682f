/*
 * Declares the typed view holder for the canvas_activity_grades_and_status layout on top of the
 * data binding runtime. The class is abstract and only stores thirty-two references to views and
 * nested bindings, all passed to its constructor. The static factories return an instance of a
 * concrete subclass produced by ViewDataBinding.inflateInternal or ViewDataBinding.bind. Every
 * public factory leads to one of those two paths: inflating the layout, or binding a view that
 * already exists. DataBindingUtil's default component is filled in when the caller gives none.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class CanvasActivityGradesAndStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assignmentGradesNotificationLayout;

  @NonNull
  public final RelativeLayout assignmentGradesPopperLayout;

  @NonNull
  public final LinearLayout assignmentTopLine;

  /**
   * Holds another binding object, not a view, so the widgets inside it are reached through that
   * binding's own fields; networkLayout and toolbarGeneric work the same way.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarGrade;

  @NonNull
  public final ImageView checkBoxImg;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final ImageView cheviAssig;

  @NonNull
  public final ImageView cheviOther;

  @NonNull
  public final FrameLayout commonFrame;

  @NonNull
  public final LinearLayout currentGradeBlockLayout;

  @NonNull
  public final CPTextView currentGradePercentTxt;

  @NonNull
  public final LinearLayout facultyContainer;

  @NonNull
  public final SwipeRefreshLayout facultyView;

  @NonNull
  public final CPTextView gradeAssignmentMsgTxt;

  @NonNull
  public final CPTextView gradeUpdateDateTxt;

  @NonNull
  public final CPTextView keepMeLbl;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout noAssignmentGradeLayout;

  @NonNull
  public final CPTextView noAssignmentsStatusesTxt;

  @NonNull
  public final CPTextView noCurrentCourseGradeTxt;

  @NonNull
  public final LinearLayout noOtherGradeLayout;

  @NonNull
  public final CPTextView otherGradeAssignmentMsgTxt;

  @NonNull
  public final LinearLayout otherGradesNotificationLayout;

  @NonNull
  public final RelativeLayout otherGradesPopperLayout;

  @NonNull
  public final LinearLayout otherTopLine;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout studentContainer;

  @NonNull
  public final SwipeRefreshLayout studentView;

  @NonNull
  public final LinearLayout toolbarBlock;

  @NonNull
  public final ToolbarGenericBinding toolbarGeneric;

  @NonNull
  public final CPTextView viewAllGrades;

  public CanvasActivityGradesAndStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout assignmentGradesNotificationLayout,
      RelativeLayout assignmentGradesPopperLayout, LinearLayout assignmentTopLine,
      ProgresssBarLayoutBinding centerProgressBarGrade, ImageView checkBoxImg,
      RelativeLayout checkboxLayout, ImageView cheviAssig, ImageView cheviOther,
      FrameLayout commonFrame, LinearLayout currentGradeBlockLayout,
      CPTextView currentGradePercentTxt, LinearLayout facultyContainer,
      SwipeRefreshLayout facultyView, CPTextView gradeAssignmentMsgTxt,
      CPTextView gradeUpdateDateTxt, CPTextView keepMeLbl,
      InternetConnectionLayoutBinding networkLayout, LinearLayout noAssignmentGradeLayout,
      CPTextView noAssignmentsStatusesTxt, CPTextView noCurrentCourseGradeTxt,
      LinearLayout noOtherGradeLayout, CPTextView otherGradeAssignmentMsgTxt,
      LinearLayout otherGradesNotificationLayout, RelativeLayout otherGradesPopperLayout,
      LinearLayout otherTopLine, RelativeLayout parentLayout, LinearLayout secondLayout,
      LinearLayout studentContainer, SwipeRefreshLayout studentView, LinearLayout toolbarBlock,
      ToolbarGenericBinding toolbarGeneric, CPTextView viewAllGrades) {
    // The super call must come first in Java; it hands the component, root and local field count
    // to the data binding runtime before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentGradesNotificationLayout = assignmentGradesNotificationLayout;
    this.assignmentGradesPopperLayout = assignmentGradesPopperLayout;
    this.assignmentTopLine = assignmentTopLine;
    this.centerProgressBarGrade = centerProgressBarGrade;
    this.checkBoxImg = checkBoxImg;
    this.checkboxLayout = checkboxLayout;
    this.cheviAssig = cheviAssig;
    this.cheviOther = cheviOther;
    this.commonFrame = commonFrame;
    this.currentGradeBlockLayout = currentGradeBlockLayout;
    this.currentGradePercentTxt = currentGradePercentTxt;
    this.facultyContainer = facultyContainer;
    this.facultyView = facultyView;
    this.gradeAssignmentMsgTxt = gradeAssignmentMsgTxt;
    this.gradeUpdateDateTxt = gradeUpdateDateTxt;
    this.keepMeLbl = keepMeLbl;
    this.networkLayout = networkLayout;
    this.noAssignmentGradeLayout = noAssignmentGradeLayout;
    this.noAssignmentsStatusesTxt = noAssignmentsStatusesTxt;
    this.noCurrentCourseGradeTxt = noCurrentCourseGradeTxt;
    this.noOtherGradeLayout = noOtherGradeLayout;
    this.otherGradeAssignmentMsgTxt = otherGradeAssignmentMsgTxt;
    this.otherGradesNotificationLayout = otherGradesNotificationLayout;
    this.otherGradesPopperLayout = otherGradesPopperLayout;
    this.otherTopLine = otherTopLine;
    this.parentLayout = parentLayout;
    this.secondLayout = secondLayout;
    this.studentContainer = studentContainer;
    this.studentView = studentView;
    this.toolbarBlock = toolbarBlock;
    this.toolbarGeneric = toolbarGeneric;
    this.viewAllGrades = viewAllGrades;
  }

  @NonNull
  public static CanvasActivityGradesAndStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and then takes the two-argument path, which
    // inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CanvasActivityGradesAndStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component in place of an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take an explicit component; the non-deprecated ones above supply the
   * default and delegate here.
   */
  @NonNull
  @Deprecated
  public static CanvasActivityGradesAndStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout ID into root, attaching only if attachToRoot is true,
    // and returns its binding. The explicit type argument fixes the return type, so no cast is
    // written here.
    return ViewDataBinding.<CanvasActivityGradesAndStatusBinding>inflateInternal(inflater, R.layout.canvas_activity_grades_and_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CanvasActivityGradesAndStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned root
    // is detached.
    return ViewDataBinding.<CanvasActivityGradesAndStatusBinding>inflateInternal(inflater, R.layout.canvas_activity_grades_and_status, null, false, component);
  }

  public static CanvasActivityGradesAndStatusBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasActivityGradesAndStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID is passed along with the view so the runtime can match it to this layout, and
    // the result is cast to this type.
    return (CanvasActivityGradesAndStatusBinding)bind(component, view, R.layout.canvas_activity_grades_and_status);
  }
}
