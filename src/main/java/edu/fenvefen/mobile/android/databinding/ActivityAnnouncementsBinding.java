/*
 * Declares the typed view fields for the announcements screen on top of the data-binding runtime:
 * a RecyclerView inside a SwipeRefreshLayout, included progress, connectivity and toolbar
 * bindings, a connectivity wrapper layout and an empty-state text view. The class is abstract. Its
 * inflate and bind overloads delegate to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_announcements, and the runtime creates the concrete binding. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityAnnouncementsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView announcementsListView;

  @NonNull
  public final SwipeRefreshLayout announcementsSwipeRefresh;

  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarAnnouncement;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutAnnouncement;

  @NonNull
  public final LinearLayout networkParentLayout;

  @NonNull
  public final CPTextView noInfoTxt;

  @NonNull
  public final ToolbarAnnouncementBinding toolbar;

  public ActivityAnnouncementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView announcementsListView, SwipeRefreshLayout announcementsSwipeRefresh,
      ProgresssBarLayoutBinding centerProgressBarAnnouncement,
      InternetConnectionLayoutBinding networkLayoutAnnouncement, LinearLayout networkParentLayout,
      CPTextView noInfoTxt, ToolbarAnnouncementBinding toolbar) {
    // _localFieldCount sizes the runtime's table of observed fields; the subclass passes 1, for
    // the toolbar binding it listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementsListView = announcementsListView;
    this.announcementsSwipeRefresh = announcementsSwipeRefresh;
    this.centerProgressBarAnnouncement = centerProgressBarAnnouncement;
    this.networkLayoutAnnouncement = networkLayoutAnnouncement;
    this.networkParentLayout = networkParentLayout;
    this.noInfoTxt = noInfoTxt;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds it through the data-binding runtime,
    // returning a binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityAnnouncementsBinding>inflateInternal(inflater, edu.fenvefen.mobile.android.R.layout.activity_announcements, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnouncementsBinding>inflateInternal(inflater, edu.fenvefen.mobile.android.R.layout.activity_announcements, null, false, component);
  }

  public static ActivityAnnouncementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) resolves the binding by layout id; the cast assumes the view
    // was inflated from activity_announcements.
    return (ActivityAnnouncementsBinding)bind(component, view, edu.fenvefen.mobile.android.R.layout.activity_announcements);
  }
}
