/*
 * Handles a click by running one screen-specific action on the host activity, chosen by an integer
 * flag fixed at construction. Each branch casts the stored BaseActivity to the activity class that
 * its flag expects. A flag that does not match the context therefore fails with a
 * ClassCastException on click, not at construction. Most branches close or back out of the screen;
 * the others open a link dialog, apply superscript in an editor or open an attachment.
 */
package app.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.InputType
import android.view.View
import android.widget.EditText
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity
import edu.fenvefen.mobile.android.ui.CanvasCalendarCourseFilterActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.ui.CommonDetailActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util

/**
 * Flags 0 to 6 each map to one activity class; any other value, for example 9, takes the default
 * branch and needs a CommonDetailActivity.
 */
class ActivityClickListener4(val context: BaseActivity, val flag: Int) : View.OnClickListener {
    // flag selects which activity's click handling runs
    override fun onClick(v: View?) {
        when (flag) {
            0 -> {
                val CanvasAnnouncementActivity = context as CanvasAnnouncementActivity
                CanvasAnnouncementActivity.onBackPressed()
            }

            1 -> {
                val CanvasCalendarCourseFilterActivity = context as CanvasCalendarCourseFilterActivity
                Util.hideSoftKeyboard(CanvasCalendarCourseFilterActivity)
                CanvasCalendarCourseFilterActivity.finish()
            }

            2 -> {
                val CanvasCreatePostFacultyActivity = context as CanvasCreatePostFacultyActivity
                // The keyboard is dismissed through the new-thread binding's preview view before
                // tracking and finishing.
                CanvasCreatePostFacultyActivity.hideKeyboard(CanvasCreatePostFacultyActivity.dataBindingNewThread.preview)
                // isReply picks the analytics action: false logs a new-thread cancel, true logs a
                // reply cancel; either way the screen then closes.
                if (!CanvasCreatePostFacultyActivity.isReply) {
                    OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                } else {
                    OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                }
                CanvasCreatePostFacultyActivity.finish()
            }

            3 -> {
                val CanvasGroupDiscussionCreatePostActivity = context as CanvasGroupDiscussionCreatePostActivity
                // A new builder and input field are created on each click, so earlier input is
                // never carried over.
                val alert: AlertDialog.Builder = AlertDialog.Builder(CanvasGroupDiscussionCreatePostActivity)
                alert.setTitle("Create a youtube Link")
                val youTubeLink = EditText(CanvasGroupDiscussionCreatePostActivity)
                // Plain text input class with no variation flags, so the field does not switch to
                // a URL keyboard.
                youTubeLink.inputType = InputType.TYPE_CLASS_TEXT

                alert.setView(youTubeLink)

                // The input is read only when OK is pressed; YoutubeVideoDialogListener inserts it
                // into the editor as a YouTube video.
                alert.setPositiveButton("OK", YoutubeVideoDialogListener(youTubeLink, CanvasGroupDiscussionCreatePostActivity))

                // Cancel only dismisses the dialog, so nothing reaches the editor.
                alert.setNegativeButton("Cancel") { dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel() }

                alert.show()
            }

            4 -> {
                val CanvasGroupDiscussionCreatePostFacultyActivity = context as CanvasGroupDiscussionCreatePostFacultyActivity
                // The non-null assertion throws NullPointerException if the editor has not been
                // assigned yet.
                CanvasGroupDiscussionCreatePostFacultyActivity.editor!!.setSuperscript()
            }

            5 -> {
                val CanvasGroupDiscussionPostRepliesActivity = context as CanvasGroupDiscussionPostRepliesActivity
                // The clicked view must be non-null and carry a String tag holding the attachment
                // link; otherwise this throws.
                CanvasGroupDiscussionPostRepliesActivity.openAttachmentLink(v!!.tag as String)
            }

            6 -> {
                val CanvasReplyMessageActivity = context as CanvasReplyMessageActivity
                CanvasReplyMessageActivity.finish()
            }

            else -> {
                // The default branch assumes the context is a CommonDetailActivity and simply
                // closes it.
                val CommonDetailActivity = context as CommonDetailActivity
                CommonDetailActivity.finish()
            }
        }
    }
}
