/*
 * Dispatches clicks for eight screens by the actionId given at construction, casting the shared
 * BaseActivity to the subclass each branch needs. An id paired with the wrong screen therefore
 * throws ClassCastException on click. Several branches drive a screen's rich-text editor, and the
 * others open login, a time picker or a details screen with data copied from the current one. Any
 * id above 6 or below 0 takes the discussion branch.
 */
package app.listeners

import android.app.TimePickerDialog
import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Util
import java.util.Calendar

class NavigationClickListener2(val activity: BaseActivity, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(actionId) {
            0 -> {
                val activity = activity as CanvasCourseMenuActivity
                // The authorize URL carries the client id read from the key store and asks for an
                // authorization code, redirected back to the site root.
                val reDirectUrl = "https://courseroom.campus.example/login/oauth2/auth?client_id=" +
                        CapellaKeyStore.getAuthCanvasClientId() + "&response_type=code&redirect_uri=https://courseroom.campus.example/"
                val intent = Intent(activity.applicationContext, CanvasLoginInAppBrowserActivity::class.java)
                intent.putExtra(Constants.URL_FOR_IN_APP, reDirectUrl)
                intent.putExtra(Constants.IN_APP_TITLE, "Login")
                activity.startActivity(intent)
                // The course menu closes as login opens; the animation override that follows
                // applies to this transition, and the shared generic dialog is dismissed last.
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
                DialogUtils.getGenericDialog().dismiss()
            }

            1 -> {
                val activity = activity as CanvasCreatePostActivity
                // Uses the same insertTodo call as the edit-reply branch; the editor must already
                // exist or the !! throws.
                activity.editor!!.insertTodo()
            }

            2 -> {
                val activity = activity as CanvasDiscussionEntriesActivity
                activity.openCreatePost()
            }

            3 -> {
                val activity = activity as CanvasEditCalendarTodoActivity
                val calendar = Calendar.getInstance()
                // Seeds the picker with the current hour and minute; for example, 14:05 opens as
                // 2:05 PM, because the final false argument selects 12-hour display.
                activity.selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
                activity.selectedMinute = calendar.get(Calendar.MINUTE)
                val timePickerDialog = TimePickerDialog(
                    activity,
                    EventTimeSetListener(activity),
                    activity.selectedHour,
                    activity.selectedMinute,
                    false
                )
                if (!timePickerDialog.isShowing) {
                    timePickerDialog.show()
                }
            }

            4 -> {
                val activity = activity as CanvasEditReplyPostActivity
                activity.editor!!.insertTodo()
            }

            5 -> {
                val activity = activity as CanvasGroupDiscussionCreatePostActivity
                activity.editor!!.setHeading(3)
            }

            6 -> {
                val activity = activity as CanvasGroupDiscussionCreatePostFacultyActivity
                activity.editor!!.setBullets()
            }

            else -> {
                val activity = activity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                // When offline, nothing is launched and the no-internet dialog is shown instead.
                if (Util.isInternetOn(activity)) {

                    val i = Intent(activity, CanvasAnnouncementDetailsActivity::class.java)
                    // Announcement-specific extras are sent as empty strings. The message body and
                    // item title come from the discussion topic, and FromDiscussion marks where
                    // the details screen was opened from.
                    i.putExtra(Constants.URL_FOR_IN_APP, "")
                    i.putExtra(Constants.READ_STATUS, "")
                    i.putExtra(Constants.ANNOUNCEMENT_ID, "")
                    i.putExtra(Constants.ATTACHMENT_NAME, "")
                    i.putExtra(Constants.ATTACHMENT_URL, "")
                    i.putExtra(Constants.COURSE_ID, activity.courseId)
                    i.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                    i.putExtra("MessageContent", activity.topicDescription)
                    i.putExtra(Constants.IN_APP_TITLE, "Back")
                    i.putExtra("FromDiscussion", true)
                    i.putExtra(Constants.DATE, "")
                    i.putExtra(Constants.ITEM_TITLE, activity.topicTitle)
                    activity.startActivity(i)

                } else {
                    DialogUtils.showNoInternetErrorDialog(activity)
                }
            }
        }
    }

}
