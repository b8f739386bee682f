/*
 * Holds final, typed references to the views of the assignment grade detail layout, so screen code
 * reads and updates them without id lookups. A binding comes from an inflate overload, which
 * creates the tree from R.layout.activity_canvas_assignment_grades_detail, or from a bind
 * overload, which wraps a tree already inflated. The overloads without a component add the default
 * binding component and forward to the deprecated ones, which call into ViewDataBinding. The
 * included progress bar, network message and toolbar layouts are exposed as nested binding
 * objects.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * Abstract: a concrete subclass locates the views and passes them to the constructor, after which
 * no field can be reassigned.
 */
public abstract class ActivityCanvasAssignmentGradesDetailBinding extends ViewDataBinding {
  @NonNull
  public final CPTextView assignmentGroup;

  @NonNull
  public final CPTextView assignmentGroupHeader;

  @NonNull
  public final CPTextView assignmentName;

  @NonNull
  public final CPTextView assignmentTitle;

  @NonNull
  public final LinearLayout blueDotContainer;

  @NonNull
  public final CPTextView blueDotText;

  /**
   * Nested binding for an included progress layout, of the same type the assignment details screen
   * uses.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarClassmatesList;

  @NonNull
  public final CPTextView contentHeader;

  @NonNull
  public final CPTextView dueDate;

  @NonNull
  public final CPTextView gradedDate;

  @NonNull
  public final CPTextView lateStatus;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView noSubmissionText;

  @NonNull
  public final CPTextView otherFeedbackHeader;

  @NonNull
  public final CPTextView otherFeedbackText;

  @NonNull
  public final CPTextView possibleScore;

  @NonNull
  public final CPTextView score;

  @NonNull
  public final RelativeLayout scoringLayout;

  @NonNull
  public final CPTextView submissionDetailHeader;

  @NonNull
  public final CPTextView submissionType;

  @NonNull
  public final CPTextView submissionTypeHeader;

  @NonNull
  public final CPTextView submittedDate;

  /**
   * Its type differs from the ToolbarGenericBinding on the details screen, so toolbar code written
   * for that binding does not accept this field as it stands.
   */
  @NonNull
  public final ToolbarGenericModulesBinding toolbar;

  @NonNull
  public final CPTextView viewFullSiteLink;

  @NonNull
  public final CPTextView viewSubmissionDetail;

  @NonNull
  public final CPTextView viewUnitTxt;

  @NonNull
  public final WebView webView;

  /**
   * Field arguments follow the base-class arguments in alphabetical order; most are CPTextView, so
   * a subclass that swaps two of them still compiles but binds the wrong view.
   */
  public ActivityCanvasAssignmentGradesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CPTextView assignmentGroup, CPTextView assignmentGroupHeader,
      CPTextView assignmentName, CPTextView assignmentTitle, LinearLayout blueDotContainer,
      CPTextView blueDotText, ProgresssBarLayoutBinding centerProgressBarClassmatesList,
      CPTextView contentHeader, CPTextView dueDate, CPTextView gradedDate, CPTextView lateStatus,
      LinearLayout llNetwork, InternetConnectionLayoutBinding networkLayout,
      CPTextView noSubmissionText, CPTextView otherFeedbackHeader, CPTextView otherFeedbackText,
      CPTextView possibleScore, CPTextView score, RelativeLayout scoringLayout,
      CPTextView submissionDetailHeader, CPTextView submissionType,
      CPTextView submissionTypeHeader, CPTextView submittedDate,
      ToolbarGenericModulesBinding toolbar, CPTextView viewFullSiteLink,
      CPTextView viewSubmissionDetail, CPTextView viewUnitTxt, WebView webView) {
    // Base setup comes first; the local field count tells it how many observable fields the
    // subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentGroup = assignmentGroup;
    this.assignmentGroupHeader = assignmentGroupHeader;
    this.assignmentName = assignmentName;
    this.assignmentTitle = assignmentTitle;
    this.blueDotContainer = blueDotContainer;
    this.blueDotText = blueDotText;
    this.centerProgressBarClassmatesList = centerProgressBarClassmatesList;
    this.contentHeader = contentHeader;
    this.dueDate = dueDate;
    this.gradedDate = gradedDate;
    this.lateStatus = lateStatus;
    this.llNetwork = llNetwork;
    this.networkLayout = networkLayout;
    this.noSubmissionText = noSubmissionText;
    this.otherFeedbackHeader = otherFeedbackHeader;
    this.otherFeedbackText = otherFeedbackText;
    this.possibleScore = possibleScore;
    this.score = score;
    this.scoringLayout = scoringLayout;
    this.submissionDetailHeader = submissionDetailHeader;
    this.submissionType = submissionType;
    this.submissionTypeHeader = submissionTypeHeader;
    this.submittedDate = submittedDate;
    this.toolbar = toolbar;
    this.viewFullSiteLink = viewFullSiteLink;
    this.viewSubmissionDetail = viewSubmissionDetail;
    this.viewUnitTxt = viewUnitTxt;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCanvasAssignmentGradesDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and the default component, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanvasAssignmentGradesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout parameters; attachToRoot true also adds the root to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasAssignmentGradesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the grade detail layout resource; a null component is accepted and is what
    // getDefaultComponent gives when none is set.
    return ViewDataBinding.<ActivityCanvasAssignmentGradesDetailBinding>inflateInternal(inflater, R.layout.activity_canvas_assignment_grades_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasAssignmentGradesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the returned root to a window or
    // parent itself.
    return ViewDataBinding.<ActivityCanvasAssignmentGradesDetailBinding>inflateInternal(inflater, R.layout.activity_canvas_assignment_grades_detail, null, false, component);
  }

  public static ActivityCanvasAssignmentGradesDetailBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasAssignmentGradesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library creates, which is why the cast to this type
    // matches; view should be the root of that layout.
    return (ActivityCanvasAssignmentGradesDetailBinding)bind(component, view, R.layout.activity_canvas_assignment_grades_detail);
  }
}
