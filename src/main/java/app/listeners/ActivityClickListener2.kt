/*
 * One click handler serves several screens: kind picks the branch, and target is cast to the
 * activity type that branch expects, so a kind paired with the wrong activity throws
 * ClassCastException on the first click. A branch either closes its screen, applies a rich-editor
 * format, opens a media chooser, launches the assignment grades screen, or switches the recipient
 * view back to the member list. Only the two constructor values are kept between clicks.
 */
package app.listeners

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.CanvasToRecipientActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class ActivityClickListener2(
    activity: BaseActivity,
    val kind: Int
): View.OnClickListener {
    val target = activity

    override fun onClick(view: View) {
        // Kinds 0 to 7 each name one activity type; every other value, negative ones included,
        // falls to the web view branch, which finishes that screen.
        when (kind) {
            0 -> {
                val activity = target as CanvasCreateCalendarEventsActivity
                Util.hideSoftKeyboard(activity)
                activity.finish()
            }
            1 -> {
                val activity = target as CanvasCreatePostActivity
                // The !! throws if richEditor has not been assigned by the time of the click.
                activity.richEditor!!.setHeading(5)
            }
            2 -> {
                val activity = target as CanvasCreatePostActivityGroupDiscussion
                val options =
                    arrayOf("Take Photo", "Choose from Gallery", "Cancel")
                val builder = activity.let { AlertDialog.Builder(it) }
                builder.setTitle("Choose an item")
                // The dialog reports the picked row's index among the three options to
                // MediaChoiceListener.
                builder.setItems(options, MediaChoiceListener(activity))
                builder.create().show()
                // show() does not wait for a pick, so uploadImage is already true while the dialog
                // is still open.
                activity.uploadImage = true
            }
            3 -> {
                val activity = target as CanvasCreatePostFacultyActivity
                activity.richEditor!!.setBold()
            }
            4 -> {
                val activity = target as CanvasEditReplyPostActivity
                activity.richEditor!!.setHeading(5)
            }
            5 -> {
                val activity = target as CanvasGradesAndStatusActivity
                // The grades screen gets this screen's course title, user id, course id and auth
                // token, and the grade type is fixed to Assignment.
                val intent = Intent(activity.applicationContext, CanvasAssignmentGradesActivity::class.java)
                intent.putExtra(Constants.GRADE_TYPE, "Assignment")
                intent.putExtra("CourseTitle", activity.courseTitle)
                intent.putExtra(Constants.CANVAS_USER_ID, activity.canvasUserId)
                intent.putExtra(Constants.COURSE_ID, activity.courseId)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                activity.startActivity(intent)
            }
            6 -> {
                val activity = target as CanvasMessagesActivity
                activity.finish()
            }
            7 -> {
                val activity = target as CanvasToRecipientActivity
                // Showing the list and hiding the message layout moves the screen from composing
                // back to choosing recipients, and the same group members feed both the display
                // and the refresh.
                activity.canvasReceipientsLayoutBinding.recipientsListView.visibility = View.VISIBLE
                activity.canvasReceipientsLayoutBinding.messageLayout.visibility = View.GONE
                activity.showRecipientsList(activity.groupMembers)
                activity.refreshRecipients(activity.groupMembers)
            }
            else -> {
                val activity = target as FormatedWebViewActivity
                activity.finish()
            }
        }
    }
}
