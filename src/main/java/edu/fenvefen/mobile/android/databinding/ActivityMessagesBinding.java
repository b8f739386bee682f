/*
 * Declares final, typed references to the messages list screen's views. These include the list
 * RecyclerView, its swipe-to-refresh wrapper, two filter Spinners and four nested bindings for
 * included layouts. A concrete subclass assigns them once through the constructor. The static
 * inflate and bind overloads use the activity_messages layout id, and DataBindingUtil's default
 * component when the caller passes none.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityMessagesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assignmentsListLayout;

  @NonNull
  public final SwipeRefreshLayout assignmentsListSwipeToRefresh;

  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarAssignments;

  @NonNull
  public final Spinner courseFilter;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout llNetworkAssignment;

  @NonNull
  public final Spinner messageFilter;

  @NonNull
  public final RecyclerView messagesListView;

  @NonNull
  public final LinearLayout messagesParent;

  /**
   * A nested binding of the generic toolbar layout, not a view. Its type differs from the
   * ToolbarMessagesBinding used on the message-details screen.
   */
  @NonNull
  public final ToolbarGenericBinding messagesToolbar;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final LinearLayout noMessagesLayout;

  @NonNull
  public final RelativeLayout recyclerLayout;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table. Every other
   * argument is stored as given, in parameter order. Callers must keep that order, because several
   * LinearLayout and Spinner parameters would accept a swapped view without a compile error.
   */
  public ActivityMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout assignmentsListLayout, SwipeRefreshLayout assignmentsListSwipeToRefresh,
      ProgresssBarLayoutBinding centerProgressBarAssignments, Spinner courseFilter,
      LinearLayout filterLayout, LinearLayout llNetworkAssignment, Spinner messageFilter,
      RecyclerView messagesListView, LinearLayout messagesParent,
      ToolbarGenericBinding messagesToolbar, InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      LinearLayout noMessagesLayout, RelativeLayout recyclerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentsListLayout = assignmentsListLayout;
    this.assignmentsListSwipeToRefresh = assignmentsListSwipeToRefresh;
    this.centerProgressBarAssignments = centerProgressBarAssignments;
    this.courseFilter = courseFilter;
    this.filterLayout = filterLayout;
    this.llNetworkAssignment = llNetworkAssignment;
    this.messageFilter = messageFilter;
    this.messagesListView = messagesListView;
    this.messagesParent = messagesParent;
    this.messagesToolbar = messagesToolbar;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.noMessagesLayout = noMessagesLayout;
    this.recyclerLayout = recyclerLayout;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with a null parent. The result is not attached, and the
    // layout root's XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With a null root, attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_messages and returns the binding the library maps to that layout id, typed
    // by the generic argument.
    return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(inflater, R.layout.activity_messages, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(inflater, R.layout.activity_messages, null, false, component);
  }

  public static ActivityMessagesBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from activity_messages. The default component covers any
    // custom binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view carrying this layout, because ViewDataBinding.bind resolves the
    // binding class from the layout id given here.
    return (ActivityMessagesBinding)bind(component, view, R.layout.activity_messages);
  }
}
