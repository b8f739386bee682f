/*
 * Routes clicks for eleven screens by actionId, casting the BaseActivity to the type each branch
 * expects, so an id paired with the wrong screen throws ClassCastException. Branches either change
 * the current screen (clearing a field, swapping views, formatting editor text), open a dialog,
 * close the screen, or start another screen with identifiers and the auth token from the current
 * one. Ids 0 to 9 each have a branch, and any other value reaches the update-required branch.
 */
package app.listeners

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionWebView
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.CanvasToRecipientActivity
import edu.fenvefen.mobile.android.ui.GP2InAppBrowser
import edu.fenvefen.mobile.android.ui.UpdateVersionActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util

class ToolbarClickListener3(val activity: BaseActivity, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(actionId) {
            0 -> {
                val activity = activity as CanvasCreateCalendarEventsActivity
                // Clearing the title also hides the clear button, since there is nothing left to
                // clear.
                activity.dataBindingNewCalendarEvents.eventsTitleEditTxt.text?.clear()
                activity.dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
            }

            1 -> {
                val activity = activity as CanvasCreatePostActivity
                activity.editor!!.setHeading(6)
            }

            2 -> {
                val activity = activity as CanvasCreatePostActivityGroupDiscussion
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Create a youtube Link")
                val input = EditText(activity)
                input.inputType = InputType.TYPE_CLASS_TEXT
                builder.setView(input)
                // The OK listener is given the EditText so it can read the typed link when
                // pressed; Cancel uses one shared listener instance.
                builder.setPositiveButton("OK", InsertYoutubeVideoListener(input, activity))
                builder.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                builder.show()
            }

            3 -> {
                val activity = activity as CanvasCreatePostFacultyActivity
                activity.editor!!.setItalic()
            }

            4 -> {
                val activity = activity as CanvasDiscussionWebView
                activity.finish()
            }

            5 -> {
                val activity = activity as CanvasEditReplyPostActivity
                activity.editor!!.setHeading(6)
            }

            6 -> {
                val activity = activity as CanvasGradesAndStatusActivity
                val intent: Intent? = Intent(activity, CanvasAssignmentGradesActivity::class.java).apply {
                    // The grades screen receives the course, user and auth token from this screen,
                    // with the grade type fixed to Other.
                    putExtra(Constants.GRADE_TYPE, "Other")
                    putExtra("CourseTitle", activity.courseTitle)
                    putExtra(Constants.CANVAS_USER_ID, activity.canvasUserId)
                    putExtra(Constants.COURSE_ID, activity.courseIdentifier)
                    putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                }
                activity.startActivity(intent)
            }

            7 -> {
                val activity = activity as CanvasMessagesActivity
                val intentOpenCreateMessage = Intent(activity, CanvasCreateMessageActivity::class.java)
                val b = Bundle()
                // The two name maps travel as serializable Bundle entries next to the plain string
                // extras added below.
                b.putSerializable("HashMap", activity.courseNameMap)
                b.putSerializable("HashMapSection", activity.sectionNameMap)
                intentOpenCreateMessage.putExtras(b)
                intentOpenCreateMessage.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                intentOpenCreateMessage.putExtra("CourseTitle", activity.courseTitle)
                intentOpenCreateMessage.putExtra(Constants.COURSE_ID, activity.courseId)
                intentOpenCreateMessage.putExtra(Constants.BACK_TITLE, activity.getString(R.string.back))
                intentOpenCreateMessage.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT // Bring an existing instance to the front instead of creating a new one
                // Started through the screen's refreshCourseLauncher rather than startActivity, so
                // that launcher's callback handles the return from the create screen.
                activity.refreshCourseLauncher.launch(intentOpenCreateMessage)
            }

            8 -> {
                val activity = activity as CanvasToRecipientActivity
                // Hides the message layout and shows the group recipients list in its place.
                activity.canvasReceipientsLayoutBinding.messageLayout.visibility = View.GONE
                activity.canvasReceipientsLayoutBinding.groupsRecipientsListView.visibility = View.VISIBLE
            }

            9 -> {
                val activity = activity as GP2InAppBrowser
                // The web view is destroyed before finish() closes the browser screen.
                activity.destroyWebView()
                activity.finish()
            }

            else -> {
                // Records the get-update action, opens the store listing, closes the screen, then
                // records the update-required screen state.
                val activity = activity as UpdateVersionActivity
                // Omniture Track
                OmnitureTrack.trackAction("login:update-required-screen-get-update")

                Util.openPlayStore(activity)
                activity.finish()

                // Omniture Track state
                OmnitureTrack.trackState("login:update-required-screen")
            }
        }
    }

}
