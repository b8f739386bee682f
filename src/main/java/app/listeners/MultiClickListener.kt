/*
 * Routes one View.OnClickListener to one of eleven screen actions, chosen by the integer kind
 * given at construction. The target is cast to the screen type that kind expects, so a mismatched
 * pair throws ClassCastException on the first click rather than at construction. Kinds 0 to 9 each
 * map to one activity; every other value, including negatives, falls to the ProfileTab branch.
 * Branches mostly call into the target screen and record analytics, then open a dialog whose
 * choices go to a further listener, or finish the screen.
 */
package app.listeners

import android.Manifest
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.ui.tabs.ProfileTab
import edu.fenvefen.mobile.android.utils.DeviceUtils
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Preferences
import java.util.Calendar

/**
 * Click handler shared by several screens; [kind] selects which screen's action runs.
 */
class MultiClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Opens the admissions page in the in-app browser, then records the matching analytics
            // state.
            0 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.AdmissionsActivity
                activity.openInAppBrowser(
                    "https://campus.northfield.example/readiness-at-northfield/new-to-northfield",
                    "New to Northfield"
                )
                OmnitureTrack.trackState("Admissions: new-to-northfield: in-app-browser")
            }
            1 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
                // From Android 13 (TIRAMISU) onward the storage permission check is skipped and
                // the picker opens directly; older versions need READ_EXTERNAL_STORAGE granted
                // first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || DeviceUtils.hasPermission(
                        activity.applicationContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    activity.openFilePicker()
                } else {
                    // Without the permission, this click only asks for it, with request code 0;
                    // the picker is not opened in the same click.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        0
                    )
                }
            }
            2 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
                activity.dataBindingNewCalendarEvents.timeTxt
                // Seeds the picker with the current time and stores it on the activity before the
                // dialog opens, so hour and minute hold it even if the user cancels; at 14:05 the
                // picker opens on 2:05 PM because is24HourView is false.
                val mCurrentTime = Calendar.getInstance()
                activity.hour = mCurrentTime[Calendar.HOUR_OF_DAY]
                activity.minute = mCurrentTime[Calendar.MINUTE]
                // The time the user sets is handed to a CalendarTimeSetListener built around this
                // activity.
                val timePickerDialog = TimePickerDialog(
                    activity, CalendarTimeSetListener(activity),
                    activity.hour, activity.minute, false
                )
                if (!timePickerDialog.isShowing) {
                    timePickerDialog.show()
                }
            }
            3 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
                // Two-item chooser whose tapped index goes to CreatePostDialogListener with mode
                // 0; the flag is set right after show, so it is true whether the user picks an
                // item or dismisses the dialog.
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose an item")
                builder.setItems(arrayOf("Choose from Gallery", "Cancel"), CreatePostDialogListener(activity, 0))
                builder.create().show()
                activity.isImageChooserShown = true
            }
            4 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
                // Applies strike-through in the rich editor; a null editor throws
                // NullPointerException.
                activity.richEditor!!.setStrikeThrough()
            }
            5 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
                activity.finish()
            }
            6 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
                // Three-item chooser handled by DialogChoiceListener with mode 1; unlike kind 3 it
                // lists Take Photo first, so the gallery option sits at index 1 instead of 0.
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose an item")
                builder.setItems(
                    arrayOf("Take Photo", "Choose from Gallery", "Cancel"),
                    DialogChoiceListener(activity, 1)
                )
                builder.create().show()
                activity.isImageChooserShown = true
            }
            7 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
                // Hides the keyboard through the preview view, then tracks the cancel action
                // chosen by createEntry: false tracks new-thread:cancel, true tracks
                // post:reply:cancel, and the also block sends it before finish.
                activity.hideKeyboard(activity.dataBindingNewThread.preview)
                val screenNamePrefix = if (!activity.createEntry) {
                    "course:discussions:new-thread:cancel"
                } else {
                    "course:discussions:post:reply:cancel"
                }.also { OmnitureTrack.trackAction(it) }
                activity.finish()
            }
            8 -> {
                val activity = target as edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
                // Same cancel flow as kind 7, for the faculty screen.
                activity.hideKeyboard(activity.dataBindingNewThread.preview)
                val screenNamePrefix = if (!activity.createEntry) {
                    "course:discussions:new-thread:cancel"
                } else {
                    "course:discussions:post:reply:cancel"
                }.also { OmnitureTrack.trackAction(it) }
                activity.finish()
            }
            9 -> {
                val mActivity = target as edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
                // Marks everything read in two layers: a global MARK_ALL_AS_READ flag, and a true
                // flag for each stored id starting with InappNotification ignoring case, so
                // InAppNotification_7 matches while ids with other prefixes stay unchanged.
                OmnitureTrack.trackAction("notifications:mark-all-read")
                Preferences.addBoolean("MARK_ALL_AS_READ", true)
                val ids = Preferences.allNotificationIds
                for (id in ids) {
                    if (id.startsWith("InappNotification",true)) Preferences.addBoolean(id, true)
                }
                // The list is rebuilt only after the preferences are written; then the button is
                // restyled as done and disabled so it cannot be pressed again, and the unread
                // count is requested again.
                mActivity.initAdapter()
                mActivity.findViewById<Button>(R.id.mark_all_read_btn).text =
                    mActivity.getString(R.string.all_notifications_read)
                mActivity.findViewById<Button>(R.id.mark_all_read_btn)
                    .setTextColor(Color.parseColor("#0a6da8"))
                mActivity.findViewById<Button>(R.id.mark_all_read_btn).background =
                    ContextCompat.getDrawable(mActivity, R.drawable.default_white_filled_white)
                mActivity.findViewById<Button>(R.id.mark_all_read_btn).isEnabled = false
                mActivity.callInappNotificationCountApi()
            }
            else -> {
                // Default branch for every kind other than 0 to 9; sets the dialog screen-name
                // prefix before opening the campus profile-edit page in the in-app browser.
                val act = target as edu.fenvefen.mobile.android.ui.tabs.ProfileTab
                DialogUtils.setScreenNamePrefix("user-profile:view-edit-profile-link-out")
                act.openInAppBrowserWithTitle(
                    act.activityContext,
                    NetworkConstants.VIEW_EDIT_PROFILE_ON_CAMPUS, "Profile-Edit"
                )
            }
        }
    }
}
