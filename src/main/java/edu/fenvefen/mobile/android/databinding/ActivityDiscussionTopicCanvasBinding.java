/*
 * Gives typed access to the views of the activity_discussion_topic_canvas layout: the forum list,
 * its refresh container, an add button and several included sections. A concrete subclass supplies
 * every reference through the constructor; the fields are final after that. Static bind and
 * inflate methods pick the default component when none is given and end in the base class's bind
 * or inflateInternal with this layout id, casting the returned binding. The toolbar and the two
 * network sections are nested bindings whose inner views are reached through them.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.fenvefen.mobile.android.R;

/**
 * Abstract; the subclass does the view lookup, and this class only stores the results and routes
 * callers to the layout.
 */
public abstract class ActivityDiscussionTopicCanvasBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarDiscussionForum;

  @NonNull
  public final LinearLayout disTopicCanvasParent;

  @NonNull
  public final SwipeRefreshLayout discussionForumListSwipeToRefresh;

  @NonNull
  public final RecyclerView discussionForumListView;

  /**
   * The toolbar is a nested binding with its own dirty state; the subclass forwards invalidation,
   * pending checks and lifecycle owner to it.
   */
  @NonNull
  public final ToolbarDiscussionCanvasBinding discussionForumToolbar;

  /**
   * Two separate network sections are kept: this nested binding and networkLayoutOnScreen, each
   * wrapping a different included layout type.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final LinearLayout noDiscussionTopicLayout;

  @NonNull
  public final RelativeLayout recyclerLayout;

  /**
   * The third argument is the number of observable slots the base class allocates; the
   * implementation passes 1, used by the toolbar.
   */
  public ActivityDiscussionTopicCanvasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addFab,
      ProgresssBarLayoutBinding centerProgressBarDiscussionForum,
      LinearLayout disTopicCanvasParent, SwipeRefreshLayout discussionForumListSwipeToRefresh,
      RecyclerView discussionForumListView, ToolbarDiscussionCanvasBinding discussionForumToolbar,
      InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      LinearLayout noDiscussionTopicLayout, RelativeLayout recyclerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.centerProgressBarDiscussionForum = centerProgressBarDiscussionForum;
    this.disTopicCanvasParent = disTopicCanvasParent;
    this.discussionForumListSwipeToRefresh = discussionForumListSwipeToRefresh;
    this.discussionForumListView = discussionForumListView;
    this.discussionForumToolbar = discussionForumToolbar;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.noDiscussionTopicLayout = noDiscussionTopicLayout;
    this.recyclerLayout = recyclerLayout;
  }

  /**
   * Falls back to DataBindingUtil's registered default component before delegating.
   */
  public static ActivityDiscussionTopicCanvasBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionTopicCanvasBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only if root was inflated from activity_discussion_topic_canvas; the layout
    // id tells the base class which binding to resolve.
    return (ActivityDiscussionTopicCanvasBinding)bind(component, root, R.layout.activity_discussion_topic_canvas);
  }

  @NonNull
  public static ActivityDiscussionTopicCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with a null parent and no attachment, through the component overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscussionTopicCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root still provides layout parameters for the new tree but does
    // not receive it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscussionTopicCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding bound to the new views; the cast
    // narrows it to this type.
    return (ActivityDiscussionTopicCanvasBinding)inflateInternal(inflater, R.layout.activity_discussion_topic_canvas, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDiscussionTopicCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent; the caller must attach it.
    return (ActivityDiscussionTopicCanvasBinding)inflateInternal(inflater, R.layout.activity_discussion_topic_canvas, null, false, component);
  }
}
