package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * The type Coach push notification screen binding.
 */
public final class CoachPushNotificationScreenBinding implements ViewBinding {
  /**
   * All fields are final. The layout must have a RelativeLayout root with these three descendants.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final CPTextView coachPushOkTxtView;

  @NonNull public final FrameLayout framelayout;

  @NonNull public final TextView hmenuCount;

  public CoachPushNotificationScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CPTextView coachPushOkTxtView, @NonNull FrameLayout framelayout,
      @NonNull TextView hmenuCount) {
    this.rootView = rootView;
    this.coachPushOkTxtView = coachPushOkTxtView;
    this.framelayout = framelayout;
    this.hmenuCount = hmenuCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate coach push notification screen binding.
   *
   * @param inflater the inflater
   * @return the coach push notification screen binding
   */
  @NonNull
  public static CoachPushNotificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate coach push notification screen binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the coach push notification screen binding
   */
  @NonNull
  public static CoachPushNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, inflate would return
    // the parent and bind would search the wrong view. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coach_push_notification_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind coach push notification screen binding.
   *
   * @param rootView the root view
   * @return the coach push notification screen binding
   */
  @NonNull
  public static CoachPushNotificationScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // The order decides which ID is reported: the OK text, then the frame, then the count. The
    // first missing view ends the search.
    missingId: {
      id = R.id.coachPushOkTxtView;
      CPTextView coachPushOkTxtView = ViewBindings.findChildViewById(rootView, id);
      if (coachPushOkTxtView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.hmenu_count;
      TextView hmenuCount = ViewBindings.findChildViewById(rootView, id);
      if (hmenuCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new CoachPushNotificationScreenBinding((RelativeLayout) rootView, coachPushOkTxtView,
          framelayout, hmenuCount);
    }
    // getResourceName gives the package-qualified name. An ID these resources don't know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
