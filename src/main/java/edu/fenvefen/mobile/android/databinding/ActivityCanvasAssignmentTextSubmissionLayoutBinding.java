/*
 * Declares the typed view holder for the text-submission layout: the refresh container, a progress
 * bar, a comment field, the network block and two included-layout bindings, each a final field. A
 * concrete subclass resolves these references from the inflated tree and passes them to the
 * constructor. The static bind and inflate methods route through DataBindingUtil's default
 * component into ViewDataBinding's helpers, and the layout id passed there selects the class that
 * the result is cast to.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPEditText;

public abstract class ActivityCanvasAssignmentTextSubmissionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout commonPullToRefresh;

  @NonNull
  public final ProgressBar commonWebProgressBar;

  /**
   * Editable comment field of the custom CPEditText type; the binding only holds the reference and
   * reads no text from it.
   */
  @NonNull
  public final CPEditText editTextComment;

  @NonNull
  public final LinearLayout netblock;

  /**
   * Child binding of the included internet-connection layout, wrapped by the subclass only when
   * its slot is present.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  /**
   * Binding of the included toolbar_generic_canvas layout, the single child object the subclass
   * observes.
   */
  @NonNull
  public final ToolbarGenericCanvasBinding toolbar;

  /**
   * Argument order here fixes the order in which the subclass must pass its casted slots.
   * _localFieldCount is 1 in the shown subclass.
   */
  public ActivityCanvasAssignmentTextSubmissionLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, SwipeRefreshLayout commonPullToRefresh,
      ProgressBar commonWebProgressBar, CPEditText editTextComment, LinearLayout netblock,
      InternetConnectionLayoutBinding networkLayout, ToolbarGenericCanvasBinding toolbar) {
    // The parent keeps the root and component and sets up change tracking for the given count; it
    // runs before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonWebProgressBar = commonWebProgressBar;
    this.editTextComment = editTextComment;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.toolbar = toolbar;
  }

  /**
   * Binds an existing view, which must be a root inflated from this layout, using the default
   * component.
   */
  public static ActivityCanvasAssignmentTextSubmissionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasAssignmentTextSubmissionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which concrete binding is built, so the cast holds only for views of
    // this layout.
    return (ActivityCanvasAssignmentTextSubmissionLayoutBinding)bind(component, view, R.layout.activity_canvas_assignment_text_submission_layout);
  }

  @NonNull
  public static ActivityCanvasAssignmentTextSubmissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanvasAssignmentTextSubmissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice while using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasAssignmentTextSubmissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (ActivityCanvasAssignmentTextSubmissionLayoutBinding)inflateInternal(inflater, R.layout.activity_canvas_assignment_text_submission_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasAssignmentTextSubmissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach leave the returned root detached, with no layout parameters
    // from a container.
    return (ActivityCanvasAssignmentTextSubmissionLayoutBinding)inflateInternal(inflater, R.layout.activity_canvas_assignment_text_submission_layout, null, false, component);
  }
}
