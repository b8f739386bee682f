/*
 * Routes the three choices of a reply's popup menu to the discussion tree activity: mark unread,
 * edit the reply, or delete. Each choice hides the popup layout after acting.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DiscussionReplyPopupListener(
        private val activity: CanvasDiscussionPostEntriesRepliesTreeActivity,
        private val replyRowPostBtn: View,
        private val replyText: String?
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (i) {
            0 -> {
                activity.loadUnreadThread()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                // Only the unread choice sends an analytics action.
                OmnitureTrack.trackAction("canvas:discussionsreply:unread")
            }
            1 -> {
                // The button and text captured at construction are handed to the editor unchanged.
                activity.launchEditReply(replyRowPostBtn, replyText)
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
            2 -> {
                activity.showDeleteTopicDialog()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
        }
    }
}
