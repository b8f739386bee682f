/*
 * Gives the settings screen typed access to its views. bind finds twelve child views by ID under
 * the root, wraps the no-internet view in its own binding, and builds an instance from them. Both
 * inflate overloads inflate the settings layout, optionally attach it to the parent, and then go
 * through bind, so a missing view fails the same way on either path.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout announcementSwitch;

  @NonNull
  public final CPTextView announcementsTxt;

  @NonNull
  public final View courseupdateSeparateLine;

  @NonNull
  public final CPTextView keepMeSignedIn;

  @NonNull
  public final ImageView manageNotificationClick;

  /**
   * Holds the nested binding of the included layout rather than its raw view.
   */
  @NonNull
  public final InternetConnectionLayoutBinding noInternetLayoutSetting;

  @NonNull
  public final CPTextView pushCopyText;

  @NonNull
  public final RelativeLayout pushInfo;

  @NonNull
  public final CPTextView pushNotificationsDescription;

  @NonNull
  public final CPTextView pushNotificationsTitle;

  @NonNull
  public final Switch toggleKeepMeSignedIn;

  @NonNull
  public final CPTextView versionTxt;

  /**
   * Stores each reference as given without checks; bind is the path that makes sure none of them
   * is null.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout announcementSwitch, @NonNull CPTextView announcementsTxt,
      @NonNull View courseupdateSeparateLine, @NonNull CPTextView keepMeSignedIn,
      @NonNull ImageView manageNotificationClick,
      @NonNull InternetConnectionLayoutBinding noInternetLayoutSetting,
      @NonNull CPTextView pushCopyText, @NonNull RelativeLayout pushInfo,
      @NonNull CPTextView pushNotificationsDescription, @NonNull CPTextView pushNotificationsTitle,
      @NonNull Switch toggleKeepMeSignedIn, @NonNull CPTextView versionTxt) {
    this.rootView = rootView;
    this.announcementSwitch = announcementSwitch;
    this.announcementsTxt = announcementsTxt;
    this.courseupdateSeparateLine = courseupdateSeparateLine;
    this.keepMeSignedIn = keepMeSignedIn;
    this.manageNotificationClick = manageNotificationClick;
    this.noInternetLayoutSetting = noInternetLayoutSetting;
    this.pushCopyText = pushCopyText;
    this.pushInfo = pushInfo;
    this.pushNotificationsDescription = pushNotificationsDescription;
    this.pushNotificationsTitle = pushNotificationsTitle;
    this.toggleKeepMeSignedIn = toggleKeepMeSignedIn;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's layout parameters from XML.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, and the view is added here instead.
   * That way bind gets the inflated root rather than the parent. When attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when the labelled block is left early, id names the
   * first missing view in this order. For example, if pushInfo is missing but everything before it
   * exists, the error names pushInfo, even if later views are also missing.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.announcementSwitch;
      RelativeLayout announcementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (announcementSwitch == null) {
        break missingId;
      }

      id = R.id.announcementsTxt;
      CPTextView announcementsTxt = ViewBindings.findChildViewById(rootView, id);
      if (announcementsTxt == null) {
        break missingId;
      }

      id = R.id.courseupdate_separate_line;
      View courseupdateSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (courseupdateSeparateLine == null) {
        break missingId;
      }

      id = R.id.keepMeSignedIn;
      CPTextView keepMeSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (keepMeSignedIn == null) {
        break missingId;
      }

      id = R.id.manage_notification_click;
      ImageView manageNotificationClick = ViewBindings.findChildViewById(rootView, id);
      if (manageNotificationClick == null) {
        break missingId;
      }

      id = R.id.no_internet_layout_setting;
      View noInternetLayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayoutSetting == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as its root is found; its own bind checks that
      // layout's children.
      InternetConnectionLayoutBinding binding_noInternetLayoutSetting = InternetConnectionLayoutBinding.bind(noInternetLayoutSetting);

      id = R.id.pushCopyText;
      CPTextView pushCopyText = ViewBindings.findChildViewById(rootView, id);
      if (pushCopyText == null) {
        break missingId;
      }

      id = R.id.pushInfo;
      RelativeLayout pushInfo = ViewBindings.findChildViewById(rootView, id);
      if (pushInfo == null) {
        break missingId;
      }

      id = R.id.pushNotificationsDescription;
      CPTextView pushNotificationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsDescription == null) {
        break missingId;
      }

      id = R.id.pushNotificationsTitle;
      CPTextView pushNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.toggle_keep_me_signed_in;
      Switch toggleKeepMeSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (toggleKeepMeSignedIn == null) {
        break missingId;
      }

      id = R.id.versionTxt;
      CPTextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // Every required view is non-null at this point, so only complete bindings are returned.
      return new ActivitySettingBinding((LinearLayout) rootView, announcementSwitch,
          announcementsTxt, courseupdateSeparateLine, keepMeSignedIn, manageNotificationClick,
          binding_noInternetLayoutSetting, pushCopyText, pushInfo, pushNotificationsDescription,
          pushNotificationsTitle, toggleKeepMeSignedIn, versionTxt);
    }
    // Turns the numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
