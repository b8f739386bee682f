/*
 * Maps one click-listener class onto seven button actions across several activities. It chooses
 * the action by kind and casts target to the activity that action needs, so a mismatched pair
 * throws ClassCastException. Kinds 0 and 5 both just close their activity. The others clear a
 * subject field, set a heading or redo in a rich-text editor, open an attachment link, or open a
 * date picker.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity

/** Click listener shared by several activities; [kind] selects the action to run on [target]. */
class ClickActionHandler(val target: BaseActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val it = target as CanvasAnnouncementDetailsActivity

                it.finish()
            }

            1 -> {
                val it = target as CanvasCreateMessageActivity

                it.dataBindingNewMessage.threadSubjectEditTxt.text?.clear()
                it.dataBindingNewMessage.btnClear.visibility = View.GONE
            }

            2 -> {
                val it = target as CanvasCreatePostFacultyActivity

                // editor must already be set when the click arrives, because a null editor throws
                // at the !!. Kind 6 below has the same requirement.
                it.editor!!.setHeading(6)
            }

            3 -> {
                val it = target as CanvasDiscussionPostRepliesActivity

                // The link comes from the clicked view's tag, which must hold a String or the cast
                // throws.
                val link = view.tag as String
                it.openAttachmentLink(link)
            }

            4 -> {
                val it = target as CanvasEditGroupDiscussionTopicDraftActivity

                // The picker is given the "to" date field, which it writes the chosen date into.
                it.showDatePicker(it.dataBindingNewDiscussionTopic.dateTxtTo)
            }

            5 -> {
                val it = target as CanvasGradedAssignmentDetailActivity

                it.finish()
            }

            else -> { // 6
                val it = target as CanvasGroupDiscussionCreatePostActivity

                it.editor!!.redo()
            }
        }
    }
}
