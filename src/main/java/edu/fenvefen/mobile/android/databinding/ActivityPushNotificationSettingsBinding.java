/*
 * Gives typed, final references to the views of the push notification settings screen so callers
 * avoid repeated id lookups. Either inflate overload builds the view tree from the layout resource
 * and hands its root to bind. bind fetches every required child by id in a fixed order and passes
 * them to the constructor; the first one not found ends the search and becomes a
 * NullPointerException naming that id. Three included sub-layouts are wrapped in their own binding
 * objects instead of being kept as plain views. getRoot then exposes the ScrollView at the top of
 * the tree.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * An instance is tied to one inflated tree: every field is final and set once in the constructor,
 * so a new tree needs a new binding from inflate or bind.
 */
public final class ActivityPushNotificationSettingsBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind obtains it by casting the view it was given,
   * not by an id lookup.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final RelativeLayout announcementSwitch;

  @NonNull
  public final View announcementsSeparateLine;

  @NonNull
  public final CPTextView announcementsTxt;

  @NonNull
  public final View attemptSeparateLine;

  @NonNull
  public final RelativeLayout attemptSwitch;

  @NonNull
  public final CPTextView attemptTxt;

  @NonNull
  public final RelativeLayout courseUpdateSwitch;

  @NonNull
  public final CPTextView courseUpdates;

  @NonNull
  public final View courseupdateSeparateLine1;

  @NonNull
  public final View gradesSeparateLine;

  @NonNull
  public final RelativeLayout gradesSwitch;

  @NonNull
  public final CPTextView gradesTxt;

  @NonNull
  public final RelativeLayout messageSwitch;

  @NonNull
  public final View messagesSeparateLine;

  @NonNull
  public final CPTextView messagessTxt;

  /**
   * Binding object for an included layout, not a View; its own fields reach the views inside that
   * include, and bind creates it from the view found under network_layout.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final CPTextView prefHeader;

  /**
   * Likewise a nested binding, built from the view found under the id push_notifiaction_toolbar.
   */
  @NonNull
  public final ToolbarCommonBinding pushNotifiactionToolbar;

  @NonNull
  public final LinearLayout pushNotifiactionView;

  @NonNull
  public final CPTextView pushNotificationStatusTitle;

  @NonNull
  public final CPTextView pushNotificationsDescription;

  @NonNull
  public final RelativeLayout pushSettingStatus;

  @NonNull
  public final View replyPostSeparateLine;

  @NonNull
  public final RelativeLayout replySwitch;

  @NonNull
  public final CPTextView replyTxt;

  /**
   * The six Switch fields from here on are separate views from the RelativeLayout rows named with
   * Switch above; checked state is read and set through these, not through the rows.
   */
  @NonNull
  public final Switch toggleAnnouncements;

  @NonNull
  public final Switch toggleAttempt;

  @NonNull
  public final Switch toggleCourseUpdates;

  @NonNull
  public final Switch toggleGrades;

  @NonNull
  public final Switch toggleMessages;

  @NonNull
  public final Switch toggleReply;

  @NonNull
  public final Button turnOnNotifications;

  @NonNull
  public final LinearLayout versionText;

  @NonNull
  public final CPTextView versionTxt;

  public ActivityPushNotificationSettingsBinding(@NonNull ScrollView rootScrollView,
      @NonNull RelativeLayout announcementSwitch, @NonNull View announcementsSeparateLine,
      @NonNull CPTextView announcementsTxt, @NonNull View attemptSeparateLine,
      @NonNull RelativeLayout attemptSwitch, @NonNull CPTextView attemptTxt,
      @NonNull RelativeLayout courseUpdateSwitch, @NonNull CPTextView courseUpdates,
      @NonNull View courseupdateSeparateLine1, @NonNull View gradesSeparateLine,
      @NonNull RelativeLayout gradesSwitch, @NonNull CPTextView gradesTxt,
      @NonNull RelativeLayout messageSwitch, @NonNull View messagesSeparateLine,
      @NonNull CPTextView messagessTxt, @NonNull InternetConnectionLayoutBinding networkLayout,
      @NonNull InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      @NonNull CPTextView prefHeader, @NonNull ToolbarCommonBinding pushNotifiactionToolbar,
      @NonNull LinearLayout pushNotifiactionView, @NonNull CPTextView pushNotificationStatusTitle,
      @NonNull CPTextView pushNotificationsDescription, @NonNull RelativeLayout pushSettingStatus,
      @NonNull View replyPostSeparateLine, @NonNull RelativeLayout replySwitch,
      @NonNull CPTextView replyTxt, @NonNull Switch toggleAnnouncements,
      @NonNull Switch toggleAttempt, @NonNull Switch toggleCourseUpdates,
      @NonNull Switch toggleGrades, @NonNull Switch toggleMessages, @NonNull Switch toggleReply,
      @NonNull Button turnOnNotifications, @NonNull LinearLayout versionText,
      @NonNull CPTextView versionTxt) {
    this.rootScrollView = rootScrollView;
    this.announcementSwitch = announcementSwitch;
    this.announcementsSeparateLine = announcementsSeparateLine;
    this.announcementsTxt = announcementsTxt;
    this.attemptSeparateLine = attemptSeparateLine;
    this.attemptSwitch = attemptSwitch;
    this.attemptTxt = attemptTxt;
    this.courseUpdateSwitch = courseUpdateSwitch;
    this.courseUpdates = courseUpdates;
    this.courseupdateSeparateLine1 = courseupdateSeparateLine1;
    this.gradesSeparateLine = gradesSeparateLine;
    this.gradesSwitch = gradesSwitch;
    this.gradesTxt = gradesTxt;
    this.messageSwitch = messageSwitch;
    this.messagesSeparateLine = messagesSeparateLine;
    this.messagessTxt = messagessTxt;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.prefHeader = prefHeader;
    this.pushNotifiactionToolbar = pushNotifiactionToolbar;
    this.pushNotifiactionView = pushNotifiactionView;
    this.pushNotificationStatusTitle = pushNotificationStatusTitle;
    this.pushNotificationsDescription = pushNotificationsDescription;
    this.pushSettingStatus = pushSettingStatus;
    this.replyPostSeparateLine = replyPostSeparateLine;
    this.replySwitch = replySwitch;
    this.replyTxt = replyTxt;
    this.toggleAnnouncements = toggleAnnouncements;
    this.toggleAttempt = toggleAttempt;
    this.toggleCourseUpdates = toggleCourseUpdates;
    this.toggleGrades = toggleGrades;
    this.toggleMessages = toggleMessages;
    this.toggleReply = toggleReply;
    this.turnOnNotifications = turnOnNotifications;
    this.versionText = versionText;
    this.versionTxt = versionTxt;
  }

  /**
   * Returns the same ScrollView on every call, satisfying ViewBinding so code such as
   * setContentView(binding.getRoot()) can show the whole tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the caller must place the returned root
   * in a window or container itself.
   */
  @NonNull
  public static ActivityPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException; when it is false, parent may still be given so the inflater can use it
   * to build layout parameters for the root.
   */
  @NonNull
  public static ActivityPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false: with true, LayoutInflater.inflate returns the parent instead
    // of the new root, and bind needs the layout's own ScrollView, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_push_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_push_notification_settings whose tree holds every id
   * below; the lookups run one by one and stop at the first miss.
   */
  @NonNull
  public static ActivityPushNotificationSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the exception message reports.
    int id;
    // Every break inside this block skips the return and falls through to the throw after it; only
    // a full set of views reaches the constructor call.
    missingId: {
      // Each step sets id before its lookup, so the reported id always matches the view that came
      // back null; for example, if announcements_separate_line is absent, id still names it when
      // the break fires and the message shows that resource name.
      id = R.id.announcement_switch;
      RelativeLayout announcementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (announcementSwitch == null) {
        break missingId;
      }

      id = R.id.announcements_separate_line;
      View announcementsSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (announcementsSeparateLine == null) {
        break missingId;
      }

      id = R.id.announcementsTxt;
      CPTextView announcementsTxt = ViewBindings.findChildViewById(rootView, id);
      if (announcementsTxt == null) {
        break missingId;
      }

      id = R.id.attempt_separate_line;
      View attemptSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (attemptSeparateLine == null) {
        break missingId;
      }

      id = R.id.attemptSwitch;
      RelativeLayout attemptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (attemptSwitch == null) {
        break missingId;
      }

      id = R.id.attemptTxt;
      CPTextView attemptTxt = ViewBindings.findChildViewById(rootView, id);
      if (attemptTxt == null) {
        break missingId;
      }

      id = R.id.course_update_switch;
      RelativeLayout courseUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (courseUpdateSwitch == null) {
        break missingId;
      }

      id = R.id.courseUpdates;
      CPTextView courseUpdates = ViewBindings.findChildViewById(rootView, id);
      if (courseUpdates == null) {
        break missingId;
      }

      id = R.id.courseupdate_separate_line1;
      View courseupdateSeparateLine1 = ViewBindings.findChildViewById(rootView, id);
      if (courseupdateSeparateLine1 == null) {
        break missingId;
      }

      id = R.id.grades_separate_line;
      View gradesSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (gradesSeparateLine == null) {
        break missingId;
      }

      id = R.id.grades_switch;
      RelativeLayout gradesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gradesSwitch == null) {
        break missingId;
      }

      id = R.id.gradesTxt;
      CPTextView gradesTxt = ViewBindings.findChildViewById(rootView, id);
      if (gradesTxt == null) {
        break missingId;
      }

      id = R.id.message_switch;
      RelativeLayout messageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitch == null) {
        break missingId;
      }

      id = R.id.messages_separate_line;
      View messagesSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (messagesSeparateLine == null) {
        break missingId;
      }

      id = R.id.messagessTxt;
      CPTextView messagessTxt = ViewBindings.findChildViewById(rootView, id);
      if (messagessTxt == null) {
        break missingId;
      }

      id = R.id.network_layout;
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by passing it to
      // InternetConnectionLayoutBinding.bind, so the constructor receives a binding rather than
      // the view.
      InternetConnectionLayoutBinding bindingNetworkLayout = InternetConnectionLayoutBinding.bind(networkLayout);

      id = R.id.network_layout_on_screen;
      View networkLayoutOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (networkLayoutOnScreen == null) {
        break missingId;
      }
      // Same wrapping for the second include, using InternetConnectionLayoutOnScreenBinding.
      InternetConnectionLayoutOnScreenBinding bindingNetworkLayoutOnScreen = InternetConnectionLayoutOnScreenBinding.bind(networkLayoutOnScreen);

      id = R.id.pref_header;
      CPTextView prefHeader = ViewBindings.findChildViewById(rootView, id);
      if (prefHeader == null) {
        break missingId;
      }

      id = R.id.push_notifiaction_toolbar;
      View pushNotifiactionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifiactionToolbar == null) {
        break missingId;
      }
      // Same wrapping for the toolbar include, using ToolbarCommonBinding.
      ToolbarCommonBinding bindingPushNotifiactionToolbar = ToolbarCommonBinding.bind(pushNotifiactionToolbar);

      id = R.id.push_notifiaction_view;
      LinearLayout pushNotifiactionView = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifiactionView == null) {
        break missingId;
      }

      id = R.id.pushNotificationStatusTitle;
      CPTextView pushNotificationStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStatusTitle == null) {
        break missingId;
      }

      id = R.id.pushNotificationsDescription;
      CPTextView pushNotificationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsDescription == null) {
        break missingId;
      }

      id = R.id.push_setting_status;
      RelativeLayout pushSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingStatus == null) {
        break missingId;
      }

      id = R.id.reply_post_separate_line;
      View replyPostSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (replyPostSeparateLine == null) {
        break missingId;
      }

      id = R.id.reply_switch;
      RelativeLayout replySwitch = ViewBindings.findChildViewById(rootView, id);
      if (replySwitch == null) {
        break missingId;
      }

      id = R.id.replyTxt;
      CPTextView replyTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyTxt == null) {
        break missingId;
      }

      id = R.id.toggle_announcements;
      Switch toggleAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (toggleAnnouncements == null) {
        break missingId;
      }

      id = R.id.toggle_attempt;
      Switch toggleAttempt = ViewBindings.findChildViewById(rootView, id);
      if (toggleAttempt == null) {
        break missingId;
      }

      id = R.id.toggle_courseUpdates;
      Switch toggleCourseUpdates = ViewBindings.findChildViewById(rootView, id);
      if (toggleCourseUpdates == null) {
        break missingId;
      }

      id = R.id.toggle_grades;
      Switch toggleGrades = ViewBindings.findChildViewById(rootView, id);
      if (toggleGrades == null) {
        break missingId;
      }

      id = R.id.toggle_messages;
      Switch toggleMessages = ViewBindings.findChildViewById(rootView, id);
      if (toggleMessages == null) {
        break missingId;
      }

      id = R.id.toggle_reply;
      Switch toggleReply = ViewBindings.findChildViewById(rootView, id);
      if (toggleReply == null) {
        break missingId;
      }

      id = R.id.turn_on_notifications;
      Button turnOnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotifications == null) {
        break missingId;
      }

      id = R.id.version_text;
      LinearLayout versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.versionTxt;
      CPTextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to ScrollView throws
      // ClassCastException if the root of the given tree is some other type, a case none of the
      // null tests above covers.
      return new ActivityPushNotificationSettingsBinding((ScrollView) rootView, announcementSwitch,
          announcementsSeparateLine, announcementsTxt, attemptSeparateLine, attemptSwitch,
          attemptTxt, courseUpdateSwitch, courseUpdates, courseupdateSeparateLine1,
          gradesSeparateLine, gradesSwitch, gradesTxt, messageSwitch, messagesSeparateLine,
          messagessTxt, bindingNetworkLayout, bindingNetworkLayoutOnScreen, prefHeader,
          bindingPushNotifiactionToolbar, pushNotifiactionView, pushNotificationStatusTitle,
          pushNotificationsDescription, pushSettingStatus, replyPostSeparateLine, replySwitch,
          replyTxt, toggleAnnouncements, toggleAttempt, toggleCourseUpdates, toggleGrades,
          toggleMessages, toggleReply, turnOnNotifications, versionText, versionTxt);
    }
    // getResourceName returns a full name of the form package:type/entry, so the message
    // identifies the missing view by its id name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that lacks any required view fail
    // at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
