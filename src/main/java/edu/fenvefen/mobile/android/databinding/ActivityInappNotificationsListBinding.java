/*
 * Binds the in-app notifications list screen by finding each required child view once and holding
 * it in a final field. inflate always inflates activity_inapp_notifications_list without attaching
 * it, adds the view to the parent itself when asked, and passes the result to bind. bind looks up
 * every view in a fixed order and stops at the first one that is absent, throwing with its
 * resource name. As a result a binding either has every field set or is not created at all. The
 * connection banner is wrapped in its own InternetConnectionLayoutBinding.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ActivityInappNotificationsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CPTextView emptyNotificationList;

  @NonNull
  public final Button markAllReadBtn;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutNotification1;

  @NonNull
  public final LinearLayout networkParentLayout;

  @NonNull
  public final SwipeRefreshLayout notificationsSwipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMarkAsRead;

  @NonNull
  public final TextView txtLoadNoMore;

  @NonNull
  public final TextView txtRetryNotification;

  public ActivityInappNotificationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull CPTextView emptyNotificationList, @NonNull Button markAllReadBtn,
      @NonNull InternetConnectionLayoutBinding networkLayoutNotification1,
      @NonNull LinearLayout networkParentLayout,
      @NonNull SwipeRefreshLayout notificationsSwipeRefresh, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMarkAsRead,
      @NonNull TextView txtLoadNoMore,
      @NonNull TextView txtRetryNotification) {
    this.rootView = rootView;
    this.emptyNotificationList = emptyNotificationList;
    this.markAllReadBtn = markAllReadBtn;
    this.networkLayoutNotification1 = networkLayoutNotification1;
    this.networkParentLayout = networkParentLayout;
    this.notificationsSwipeRefresh = notificationsSwipeRefresh;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlMarkAsRead = rlMarkAsRead;
    this.txtLoadNoMore = txtLoadNoMore;
    this.txtRetryNotification = txtRetryNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityInappNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent still supplies the LayoutParams type used
    // for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_inapp_notifications_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappNotificationsListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and goes to the error path, with id
    // still holding the view just looked up. Example: if the view with R.id.mark_all_read_btn is
    // absent, the first lookup succeeds, id is then set to that button's id, and the break reports
    // it.
    missingId: {
      id = R.id.empty_notification_list;
      CPTextView emptyNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationList == null) {
        break missingId;
      }

      id = R.id.mark_all_read_btn;
      Button markAllReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (markAllReadBtn == null) {
        break missingId;
      }

      id = R.id.networkLayoutNotification1;
      View networkLayoutNotification1 = ViewBindings.findChildViewById(rootView, id);
      if (networkLayoutNotification1 == null) {
        break missingId;
      }
      // The found child becomes the root of a nested binding, which does its own lookups inside
      // it; if those fail, its exception comes out of this call.
      InternetConnectionLayoutBinding binding_networkLayoutNotification1 = InternetConnectionLayoutBinding.bind(networkLayoutNotification1);

      id = R.id.networkParentLayout;
      LinearLayout networkParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkParentLayout == null) {
        break missingId;
      }

      id = R.id.notifications_swipe_refresh;
      SwipeRefreshLayout notificationsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_mark_as_read;
      RelativeLayout rlMarkAsRead = ViewBindings.findChildViewById(rootView, id);
      if (rlMarkAsRead == null) {
        break missingId;
      }

      id = R.id.txt_load_no_more;
      TextView txtLoadNoMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadNoMore == null) {
        break missingId;
      }

      id = R.id.txt_retry_notification;
      TextView txtRetryNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtRetryNotification == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityInappNotificationsListBinding((RelativeLayout) rootView,
          emptyNotificationList, markAllReadBtn, binding_networkLayoutNotification1,
          networkParentLayout, notificationsSwipeRefresh, progressBar, recyclerView, rlMarkAsRead,
          txtLoadNoMore, txtRetryNotification);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
