/*
 * Holds typed references to the views of the assignment details screen, so callers reach each view
 * through a final field instead of looking it up by id. The static inflate methods create the
 * layout from R.layout.activity_canvas_assignment_details_layout, and the bind methods wrap a view
 * tree that has already been inflated. Both paths end in ViewDataBinding, which builds the
 * concrete binding that fills these fields through the constructor. The inflate and bind overloads
 * that take no component add the default binding component and forward to the deprecated
 * overloads. Included layouts appear as nested binding objects rather than plain views.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * Abstract because a concrete subclass locates the views and hands them to the constructor. Every
 * field is final and assigned once there, so a field never switches to a different view later.
 */
public abstract class ActivityCanvasAssignmentDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CPTextView allowedAttempts;

  @NonNull
  public final CPTextView assignmentName;

  @NonNull
  public final TextView attemptsAllowed;

  @NonNull
  public final View attemptsDivider;

  @NonNull
  public final TextView attemptsHeader;

  @NonNull
  public final TextView attemptsUsed;

  /**
   * A binding object for an included layout, not a View; its own fields give access to the views
   * inside that include.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCommonDetails;

  @NonNull
  public final SwipeRefreshLayout commonPullToRefresh;

  @NonNull
  public final ProgressBar commonWebProgressBar;

  @NonNull
  public final CPTextView dueDate;

  @NonNull
  public final CPTextView gradeLabel;

  @NonNull
  public final CPTextView gradePoint;

  @NonNull
  public final View lockedDivider;

  @NonNull
  public final CPTextView lockedHeader;

  @NonNull
  public final CPTextView lockedText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout netblock;

  /**
   * Also a nested binding for an included layout; reach the network message views through its
   * fields rather than through this class.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView questions;

  @NonNull
  public final LinearLayout quizAllowedAttemptLayout;

  @NonNull
  public final View quizFooter;

  @NonNull
  public final LinearLayout quizQuestionsLayout;

  @NonNull
  public final CPTextView quizSettings;

  @NonNull
  public final LinearLayout quizTimeLimitLayout;

  @NonNull
  public final TextView rightArrow;

  @NonNull
  public final CPTextView status;

  @NonNull
  public final TextView statusIcon;

  @NonNull
  public final CPTextView studyTitle;

  @NonNull
  public final View submissionDivider;

  @NonNull
  public final CPTextView submissionLink;

  @NonNull
  public final CPTextView submissionType;

  @NonNull
  public final CPTextView submissionTypeHeader;

  @NonNull
  public final CPTextView submitAssignmentButton;

  @NonNull
  public final RelativeLayout submitAssignmentLayout;

  @NonNull
  public final CPTextView submitHeader;

  @NonNull
  public final CPTextView submitText;

  @NonNull
  public final CPTextView timeLimit;

  /**
   * Nested binding for the included toolbar; the concrete subclass observes it and runs its
   * bindings together with its own.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final CPTextView totalPoints;

  @NonNull
  public final CPTextView viewQuizzButton;

  @NonNull
  public final PageWarningLayoutBinding warningLayout;

  @NonNull
  public final WebView webView;

  /**
   * Takes the binding component, the root view and the number of observed local fields, then one
   * argument per field in alphabetical field order. Many arguments share the CPTextView type, so a
   * swapped pair still compiles but wires the wrong view into a field.
   */
  public ActivityCanvasAssignmentDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CPTextView allowedAttempts, CPTextView assignmentName,
      TextView attemptsAllowed, View attemptsDivider, TextView attemptsHeader,
      TextView attemptsUsed, ProgresssBarLayoutBinding centerProgressBarCommonDetails,
      SwipeRefreshLayout commonPullToRefresh, ProgressBar commonWebProgressBar, CPTextView dueDate,
      CPTextView gradeLabel, CPTextView gradePoint, View lockedDivider, CPTextView lockedHeader,
      CPTextView lockedText, LinearLayout mainLayout, LinearLayout netblock,
      InternetConnectionLayoutBinding networkLayout, CPTextView questions,
      LinearLayout quizAllowedAttemptLayout, View quizFooter, LinearLayout quizQuestionsLayout,
      CPTextView quizSettings, LinearLayout quizTimeLimitLayout, TextView rightArrow,
      CPTextView status, TextView statusIcon, CPTextView studyTitle, View submissionDivider,
      CPTextView submissionLink, CPTextView submissionType, CPTextView submissionTypeHeader,
      CPTextView submitAssignmentButton, RelativeLayout submitAssignmentLayout,
      CPTextView submitHeader, CPTextView submitText, CPTextView timeLimit, ToolbarGenericBinding toolbar,
      CPTextView totalPoints, CPTextView viewQuizzButton, PageWarningLayoutBinding warningLayout,
      WebView webView) {
    // The base class gets the root and the local field count before any field is stored; that
    // count tells it how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowedAttempts = allowedAttempts;
    this.assignmentName = assignmentName;
    this.attemptsAllowed = attemptsAllowed;
    this.attemptsDivider = attemptsDivider;
    this.attemptsHeader = attemptsHeader;
    this.attemptsUsed = attemptsUsed;
    this.centerProgressBarCommonDetails = centerProgressBarCommonDetails;
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonWebProgressBar = commonWebProgressBar;
    this.dueDate = dueDate;
    this.gradeLabel = gradeLabel;
    this.gradePoint = gradePoint;
    this.lockedDivider = lockedDivider;
    this.lockedHeader = lockedHeader;
    this.lockedText = lockedText;
    this.mainLayout = mainLayout;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.questions = questions;
    this.quizAllowedAttemptLayout = quizAllowedAttemptLayout;
    this.quizFooter = quizFooter;
    this.quizQuestionsLayout = quizQuestionsLayout;
    this.quizSettings = quizSettings;
    this.quizTimeLimitLayout = quizTimeLimitLayout;
    this.rightArrow = rightArrow;
    this.status = status;
    this.statusIcon = statusIcon;
    this.studyTitle = studyTitle;
    this.submissionDivider = submissionDivider;
    this.submissionLink = submissionLink;
    this.submissionType = submissionType;
    this.submissionTypeHeader = submissionTypeHeader;
    this.submitAssignmentButton = submitAssignmentButton;
    this.submitAssignmentLayout = submitAssignmentLayout;
    this.submitHeader = submitHeader;
    this.submitText = submitText;
    this.timeLimit = timeLimit;
    this.toolbar = toolbar;
    this.totalPoints = totalPoints;
    this.viewQuizzButton = viewQuizzButton;
    this.warningLayout = warningLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCanvasAssignmentDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Simplest form: no parent and the default component, through the two-argument overload, so
    // the returned root is not attached to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanvasAssignmentDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the parent supplies the layout parameters; attachToRoot true also adds the
    // inflated root to it, as LayoutInflater.inflate does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasAssignmentDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the assignment details layout resource and returns the binding built for it;
    // component may be null, which is what getDefaultComponent returns when none has been set.
    return ViewDataBinding.<ActivityCanvasAssignmentDetailsLayoutBinding>inflateInternal(inflater, R.layout.activity_canvas_assignment_details_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCanvasAssignmentDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree is created detached and the caller
    // must add it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityCanvasAssignmentDetailsLayoutBinding>inflateInternal(inflater, R.layout.activity_canvas_assignment_details_layout, null, false, component);
  }

  public static ActivityCanvasAssignmentDetailsLayoutBinding bind(@NonNull View view) {
    // For a view that already holds this layout, such as one inflated elsewhere; uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasAssignmentDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding the library creates, so the cast matches it;
    // view is expected to be the root of that layout.
    return (ActivityCanvasAssignmentDetailsLayoutBinding)bind(component, view, R.layout.activity_canvas_assignment_details_layout);
  }
}
