/*
 * Holds typed references to the views of the new-discussion-topic layout, including four
 * included-layout bindings, and offers static ways to inflate or bind that layout. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_new_discussion_topic. The bind overloads cast the result of the base bind for
 * the same id, and the shorter forms supply DataBindingUtil.getDefaultComponent(). The constructor
 * only passes the component, root and observed-field count to ViewDataBinding and stores each
 * reference.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityNewDiscussionTopicBinding extends ViewDataBinding {
  /**
   * Fields are grouped by option name: allowLiking, toggleAllowLiking and allowLikingLayout are a
   * CPTextView, a Switch and a RelativeLayout for one option. The publish, threaded-replies and
   * post-before-reply options repeat that pattern.
   */
  @NonNull
  public final CPTextView allowLiking;

  @NonNull
  public final RelativeLayout allowLikingLayout;

  @NonNull
  public final CPTextView allowPublish;

  @NonNull
  public final CPTextView allowThreadedReplies;

  @NonNull
  public final RelativeLayout allowThreadedRepliesLayout;

  /**
   * availableFrom and availableTo each pair with a date and a time CPEditText (dateTxtFrom with
   * timeTxtFrom, dateTxtTo with timeTxtTo) and have their own RelativeLayout.
   */
  @NonNull
  public final CPTextView availableFrom;

  @NonNull
  public final RelativeLayout availableFromLayout;

  @NonNull
  public final CPTextView availableTo;

  @NonNull
  public final LinearLayout availableToDate;

  @NonNull
  public final RelativeLayout availableToLayout;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final LinearLayout createPostParent;

  @NonNull
  public final CPEditText dateTxtFrom;

  @NonNull
  public final CPEditText dateTxtTo;

  /**
   * failsLayout, networkLayout, networkLayoutOnScreen and newThreadToolbar are bindings of
   * included layouts, not views, so their views are reached through those bindings' own fields.
   */
  @NonNull
  public final PostFailureLayoutBinding failsLayout;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final ToolbarGenericCanvasBinding newThreadToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout publishLayout;

  @NonNull
  public final CPTextView responseNameTxt;

  @NonNull
  public final CPEditText timeTxtFrom;

  @NonNull
  public final CPEditText timeTxtTo;

  @NonNull
  public final Switch toggleAllowLiking;

  @NonNull
  public final Switch toggleAllowPublish;

  @NonNull
  public final Switch toggleAllowThreadedReplies;

  @NonNull
  public final Switch toggleUserPostBeforeReply;

  @NonNull
  public final CPEditText topicBodyEditTxt;

  @NonNull
  public final CPEditText topicTitleEditTxt;

  @NonNull
  public final CPTextView userPostBeforeReply;

  @NonNull
  public final RelativeLayout userPostBeforeReplyLayout;

  /**
   * Parameters run in the same alphabetical order as the fields, and a subclass must pass each
   * view in that position. Neighbouring parameters often share a type, such as CPTextView or
   * Switch, so a swap would still compile.
   */
  public ActivityNewDiscussionTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CPTextView allowLiking, RelativeLayout allowLikingLayout,
      CPTextView allowPublish, CPTextView allowThreadedReplies,
      RelativeLayout allowThreadedRepliesLayout, CPTextView availableFrom,
      RelativeLayout availableFromLayout, CPTextView availableTo, LinearLayout availableToDate,
      RelativeLayout availableToLayout, Button btnClear, LinearLayout createPostParent,
      CPEditText dateTxtFrom, CPEditText dateTxtTo, PostFailureLayoutBinding failsLayout,
      InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      ToolbarGenericCanvasBinding newThreadToolbar, ProgressBar progressBar,
      RelativeLayout publishLayout, CPTextView responseNameTxt, CPEditText timeTxtFrom,
      CPEditText timeTxtTo, Switch toggleAllowLiking, Switch toggleAllowPublish,
      Switch toggleAllowThreadedReplies, Switch toggleUserPostBeforeReply,
      CPEditText topicBodyEditTxt, CPEditText topicTitleEditTxt, CPTextView userPostBeforeReply,
      RelativeLayout userPostBeforeReplyLayout) {
    // _localFieldCount sizes the base class's slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowLiking = allowLiking;
    this.allowLikingLayout = allowLikingLayout;
    this.allowPublish = allowPublish;
    this.allowThreadedReplies = allowThreadedReplies;
    this.allowThreadedRepliesLayout = allowThreadedRepliesLayout;
    this.availableFrom = availableFrom;
    this.availableFromLayout = availableFromLayout;
    this.availableTo = availableTo;
    this.availableToDate = availableToDate;
    this.availableToLayout = availableToLayout;
    this.btnClear = btnClear;
    this.createPostParent = createPostParent;
    this.dateTxtFrom = dateTxtFrom;
    this.dateTxtTo = dateTxtTo;
    this.failsLayout = failsLayout;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.newThreadToolbar = newThreadToolbar;
    this.progressBar = progressBar;
    this.publishLayout = publishLayout;
    this.responseNameTxt = responseNameTxt;
    this.timeTxtFrom = timeTxtFrom;
    this.timeTxtTo = timeTxtTo;
    this.toggleAllowLiking = toggleAllowLiking;
    this.toggleAllowPublish = toggleAllowPublish;
    this.toggleAllowThreadedReplies = toggleAllowThreadedReplies;
    this.toggleUserPostBeforeReply = toggleUserPostBeforeReply;
    this.topicBodyEditTxt = topicBodyEditTxt;
    this.topicTitleEditTxt = topicTitleEditTxt;
    this.userPostBeforeReply = userPostBeforeReply;
    this.userPostBeforeReplyLayout = userPostBeforeReplyLayout;
  }

  @NonNull
  public static ActivityNewDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout params only; with true, the layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the default-component overloads above pass whatever
    // DataBindingUtil.getDefaultComponent() returns.
    return ViewDataBinding.<ActivityNewDiscussionTopicBinding>inflateInternal(inflater, R.layout.activity_new_discussion_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewDiscussionTopicBinding>inflateInternal(inflater, R.layout.activity_new_discussion_topic, null, false, component);
  }

  public static ActivityNewDiscussionTopicBinding bind(@NonNull View view) {
    // view should be the root of an activity_new_discussion_topic layout, since the result is cast
    // to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDiscussionTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNewDiscussionTopicBinding)bind(component, view, R.layout.activity_new_discussion_topic);
  }
}
