/*
 * Holds typed references to the notifications screen: a list inside a swipe-refresh container,
 * progress indicators, an empty-state text and a network-status area, all under a RelativeLayout
 * root. inflate creates the view tree and delegates to bind, which resolves seven required
 * children in a fixed order. Two of these are included layouts, and each is wrapped in its own
 * binding as soon as it is found. The first missing view stops the lookup, and bind throws a
 * NullPointerException carrying that view's resource name.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Binding of the included progress layout, not a raw view; bind wraps the found view with
   * ProgresssBarLayoutBinding.bind.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarNotification;

  /**
   * Nested binding for the included connection layout, built the same way.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutNotification;

  @NonNull
  public final LinearLayout networkParentLayout;

  @NonNull
  public final CPTextView noNotificationTxt;

  @NonNull
  public final ProgressBar notificationProgBar;

  @NonNull
  public final RecyclerView notificationsListView;

  @NonNull
  public final SwipeRefreshLayout notificationsSwipeRefresh;

  @NonNull
  public final RelativeLayout rootView;

  public ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgresssBarLayoutBinding centerProgressBarNotification,
      @NonNull InternetConnectionLayoutBinding networkLayoutNotification,
      @NonNull LinearLayout networkParentLayout, @NonNull CPTextView noNotificationTxt,
      @NonNull ProgressBar notificationProgBar, @NonNull RecyclerView notificationsListView,
      @NonNull SwipeRefreshLayout notificationsSwipeRefresh) {
    this.rootView = rootView;
    this.centerProgressBarNotification = centerProgressBarNotification;
    this.networkLayoutNotification = networkLayoutNotification;
    this.networkParentLayout = networkParentLayout;
    this.noNotificationTxt = noNotificationTxt;
    this.notificationProgBar = notificationProgBar;
    this.notificationsListView = notificationsListView;
    this.notificationsSwipeRefresh = notificationsSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; it is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A successful lookup of all seven views returns from within this block; a break leaves id set
    // to the missing view's id for the error below.
    missingId: {
      id = R.id.center_progress_bar_notification;
      View centerProgressBarNotification = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBarNotification == null) {
        break missingId;
      }
      // Wrapped immediately, so a failure inside the nested bind surfaces before any later id is
      // checked.
      ProgresssBarLayoutBinding binding_centerProgressBarNotification = ProgresssBarLayoutBinding.bind(centerProgressBarNotification);

      id = R.id.networkLayout_notification;
      View networkLayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (networkLayoutNotification == null) {
        break missingId;
      }
      // Same pattern as the progress include: find the included root, then bind it as its own
      // binding type.
      InternetConnectionLayoutBinding binding_networkLayoutNotification = InternetConnectionLayoutBinding.bind(networkLayoutNotification);

      id = R.id.networkParentLayout;
      LinearLayout networkParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkParentLayout == null) {
        break missingId;
      }

      id = R.id.noNotificationTxt;
      CPTextView noNotificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationTxt == null) {
        break missingId;
      }

      id = R.id.notificationProgBar;
      ProgressBar notificationProgBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgBar == null) {
        break missingId;
      }

      id = R.id.notificationsListView;
      RecyclerView notificationsListView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListView == null) {
        break missingId;
      }

      // Checked last, so a layout lacking several of these views reports the earliest one in this
      // order, for example notificationsListView before this one.
      id = 2131362769;
      SwipeRefreshLayout notificationsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwipeRefresh == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ActivityNotificationsBinding((RelativeLayout) rootView,
          binding_centerProgressBarNotification, binding_networkLayoutNotification,
          networkParentLayout, noNotificationTxt, notificationProgBar, notificationsListView,
          notificationsSwipeRefresh);
    }
    // Reached only through a break; the resource name makes the exception message identify which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
