package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View

import edu.fenvefen.mobile.android.ui.AnnouncementDetailsEventListener as BrowserConfirmationCallback
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasRecipientListActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util

/**
 * The target is held as Any? so one listener class can serve several screens. Every branch casts
 * to a non-null type, so a null object fails on click whatever the position.
 */
class CanvasClickActionListener(
    val `object`: Any?,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                val activity = `object` as CanvasAnnouncementDetailsActivity
                // The same activity serves both as the context and as the source of the
                // confirmation callback built from it.
                Util.openBrowserWithConfirmationPopupNew(
                    activity,
                    BrowserConfirmationCallback(activity)
                )
            }

            1 -> {
                val activity = `object` as CanvasCreateMessageActivity

                // Only a course selection navigates. Any other item type makes the click do
                // nothing.
                if (activity.selectedItemType == "courseType") {
                    // navigate to users list for selected course.
                    val intent =
                        Intent(activity, CanvasRecipientListActivity::class.java)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                    intent.putExtra(Constants.COURSE_ID, activity.courseId)
                    intent.putExtra(Constants.SELECTED_ITEM_TYPE, activity.selectedItemType)
                    intent.putExtra(Constants.SELECTED_ITEM_ID, activity.groupId)
                    intent.putExtra("CourseTitle", activity.courseTitle)
                    // REORDER_TO_FRONT brings an existing recipient list screen forward instead of
                    // stacking a new copy on top.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                    // Launching through the activity's launcher delivers the recipient list's
                    // result to whatever callback that launcher was registered with.
                    activity.attachmentLauncher.launch(intent)
                }
            }

            2 -> {
                val activity = `object` as CanvasCreatePostFacultyActivity
                // The !! requires the editor to exist, so a null editor throws
                // NullPointerException at click time. Heading level 4 is passed through as is.
                activity.richEditor!!.setHeading(4)
            }

            3 -> {
                val activity = `object` as CanvasEditGroupDiscussionTopicDraftActivity
                activity.dataBindingNewDiscussionTopic.topicTitleEditTxt.text?.clear()
                // The clear button is hidden once the title is emptied, since there is then
                // nothing left to clear.
                activity.dataBindingNewDiscussionTopic.btnClear.visibility =
                    View.GONE
            }

            4 -> {
                val activity = `object` as CanvasGradedAssignmentDetailActivity
                // Closing the screen is the whole action for this position.
                activity.finish()
            }

            5 -> {
                val activity = `object` as CanvasGroupDiscussionCreatePostActivity
                activity.editor!!.insertTodo()
            }

            6 -> {
                val activity = `object` as CanvasLoginInAppBrowserActivity
                activity.finish()
            }

            else -> {
                // Any position outside 0 to 6, including negative values, lands here, so the
                // object must then be a Dialog.
                val activity = `object` as Dialog
                activity.dismiss()
                // The cancel is tracked only after the dialog has been dismissed.
                OmnitureTrack.trackAction("logout:cancel")
            }
        }
    }
}
