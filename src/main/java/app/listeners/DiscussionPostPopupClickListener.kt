/*
 * Maps the chosen item of the reply popup dialog onto the reply screen. Index 0 marks the entry
 * and records the unread analytics action, 1 opens editing for the given row and text, and 2 asks
 * to delete. Each handled choice then hides the popup layout, and other indices do nothing.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DiscussionPostPopupClickListener(private val activity: CanvasDiscussionPostMoreEntriesRepliesActivity, private val replyRowView: View, private val replyText: String?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                activity.markEntryRead()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                OmnitureTrack.trackAction("canvas:discussionsreply:unread")
            }
            1 -> {
                activity.openEditReply(replyRowView, replyText )
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
            2 -> {
                activity.showDeleteTopicDialog()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
        }
    }
}
