/*
 * Turns one click into one of several screen actions chosen by the integer kind, casting the
 * stored target to the type that branch needs. Kinds 0 and 1 close their activity, kind 2 opens an
 * image-source picker, kind 3 applies subscript in an editor, kind 4 opens a details screen for a
 * discussion topic, and any other kind dismisses a dialog and reports a cancel action. The caller
 * must pair kind with a matching target, because a wrong target type throws ClassCastException at
 * click time.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.ui.CampusDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCalendarCourseFilterActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util

class ActionClickListener7(
    target: Any,
    kind: Int
) : View.OnClickListener {

    /**
     * Selects the branch in onClick; negative values and values above 4 all fall through to the
     * dialog-dismiss branch.
     */
    val kind: Int = kind
    val target: Any = target

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CampusDetailActivity
                activity.finish()
            }
            1 -> {
                val activity = target as CanvasCalendarCourseFilterActivity
                activity.finish()
            }
            2 -> {
                val activity = target as CanvasGroupDiscussionCreatePostActivity
                // The three labels are handed to DialogActionClickListener with kind 3, and their
                // order sets the item index that listener receives.
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose an item")
                builder.setItems(
                    arrayOf("Take Photo", "Choose from Gallery", "Cancel"),
                    DialogActionClickListener(activity, 3)
                )
                builder.create().show()
                // show() does not wait for a choice, so uploadImage is already true when the
                // picker appears, even if the user then picks Cancel.
                activity.uploadImage = true
            }
            3 -> {
                val activity = target as CanvasGroupDiscussionCreatePostFacultyActivity
                // The !! throws NullPointerException if the activity's editor is still null.
                val editor = activity.editor!!
                editor.setSubscript()
            }
            4 -> {
                val activity = target as CanvasGroupDiscussionPostRepliesActivity
                // Without a connection the details screen is not opened and an error dialog is
                // shown instead.
                if (Util.isInternetOn(activity)) {
                    val intent = Intent(activity, CanvasAnnouncementDetailsActivity::class.java)
                    // The announcement URL, read status, announcement id and date are sent as
                    // empty strings, while the course, token, description and title come from the
                    // replies activity.
                    intent.putExtra(Constants.URL_FOR_IN_APP, "")
                    intent.putExtra(Constants.READ_STATUS, "")
                    intent.putExtra(Constants.ANNOUNCEMENT_ID, "")
                    intent.putExtra(Constants.COURSE_ID, activity.courseId)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                    intent.putExtra("MessageContent", activity.topicDescription)
                    intent.putExtra(Constants.IN_APP_TITLE, "Back")
                    intent.putExtra("FromDiscussion", true)
                    intent.putExtra(Constants.DATE, "")
                    intent.putExtra(Constants.ITEM_TITLE, activity.topicTitle)
                    activity.startActivity(intent)
                } else {
                    DialogUtils.showNoInternetErrorDialog(activity)
                }
            }
            else -> {
                val dialog = target as Dialog
                dialog.dismiss()
                // DialogUtils holds the tag for all dialogs, so a tag "Login" is sent as
                // "Login:cancel", and the tag is cleared either way so a later dismiss does not
                // report it again.
                if (DialogUtils.trackingTag != "") {
                    OmnitureTrack.trackAction(DialogUtils.trackingTag + ":cancel")
                }
                DialogUtils.trackingTag = ""
            }
        }
    }
}
