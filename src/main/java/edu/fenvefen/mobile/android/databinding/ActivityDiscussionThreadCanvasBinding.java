/*
 * Holds typed references to the views of the activity_discussion_thread_canvas layout and provides
 * static entry points that either bind an existing view tree or inflate the layout. The
 * constructor only stores the references a concrete subclass passes in. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call the base class's bind or inflateInternal with this layout id and cast the result. The
 * progress bar, toolbar and network sections are exposed as nested binding objects, not raw views.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * Abstract, so every instance comes from a subclass that finds each view once; all fields are
 * final and assigned only in the constructor.
 */
public abstract class ActivityDiscussionThreadCanvasBinding extends ViewDataBinding {
  /**
   * Nested binding for an included section, so its inner views are reached through this object
   * rather than by id lookups.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarDiscussionThread;

  @NonNull
  public final CPTextView createNewThreadTxt;

  @NonNull
  public final LinearLayout descLlayout;

  @NonNull
  public final RelativeLayout disTopicParent;

  @NonNull
  public final SwipeRefreshLayout discussionThreadListSwipeToRefresh;

  @NonNull
  public final RecyclerView discussionThreadListView;

  /**
   * The toolbar is its own binding with its own pending state, which the subclass forwards
   * invalidation and lifecycle calls to.
   */
  @NonNull
  public final ToolbarGenericBinding discussionTopicToolbar;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout networkLayoutDisctopic;

  @NonNull
  public final LinearLayout noDiscussionTopicLayout;

  @NonNull
  public final CPTextView topicNameTxt;

  @NonNull
  public final CPTextView viewDescriptionTxt;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 1, the slot used for the toolbar binding.
   */
  public ActivityDiscussionThreadCanvasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgresssBarLayoutBinding centerProgressBarDiscussionThread,
      CPTextView createNewThreadTxt, LinearLayout descLlayout, RelativeLayout disTopicParent,
      SwipeRefreshLayout discussionThreadListSwipeToRefresh,
      RecyclerView discussionThreadListView, ToolbarGenericBinding discussionTopicToolbar,
      InternetConnectionLayoutBinding networkLayout, LinearLayout networkLayoutDisctopic,
      LinearLayout noDiscussionTopicLayout, CPTextView topicNameTxt,
      CPTextView viewDescriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarDiscussionThread = centerProgressBarDiscussionThread;
    this.createNewThreadTxt = createNewThreadTxt;
    this.descLlayout = descLlayout;
    this.disTopicParent = disTopicParent;
    this.discussionThreadListSwipeToRefresh = discussionThreadListSwipeToRefresh;
    this.discussionThreadListView = discussionThreadListView;
    this.discussionTopicToolbar = discussionTopicToolbar;
    this.networkLayout = networkLayout;
    this.networkLayoutDisctopic = networkLayoutDisctopic;
    this.noDiscussionTopicLayout = noDiscussionTopicLayout;
    this.topicNameTxt = topicNameTxt;
    this.viewDescriptionTxt = viewDescriptionTxt;
  }

  /**
   * Uses whatever component is registered as the default with DataBindingUtil, then delegates to
   * the two-argument overload.
   */
  public static ActivityDiscussionThreadCanvasBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionThreadCanvasBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id. The cast assumes root was inflated
    // from activity_discussion_thread_canvas.
    return (ActivityDiscussionThreadCanvasBinding)bind(component, root, R.layout.activity_discussion_thread_canvas);
  }

  @NonNull
  public static ActivityDiscussionThreadCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and attachToRoot false,
    // so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscussionThreadCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscussionThreadCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding attached
    // to the new views, which the cast narrows to this type.
    return (ActivityDiscussionThreadCanvasBinding)inflateInternal(inflater, R.layout.activity_discussion_thread_canvas, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDiscussionThreadCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root is detached; the caller must set it as content or add
    // it to a container.
    return (ActivityDiscussionThreadCanvasBinding)inflateInternal(inflater, R.layout.activity_discussion_thread_canvas, null, false, component);
  }
}
