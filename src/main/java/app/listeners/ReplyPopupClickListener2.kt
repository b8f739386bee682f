/*
 * Handles a pick in the reply popup of the group discussion replies screen: index 0 fetches the
 * unread thread and records a tracking action, 1 edits the reply using the view and text given to
 * the constructor, and 2 asks to delete it. Each of these hides the popup layout, while any other
 * index does nothing and leaves it open.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class ReplyPopupClickListener2(
    val activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
    val replyRowPostBtnTxt: View,
    val text: String?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> {
                activity.fetchUnreadThread()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                OmnitureTrack.trackAction("canvas:discussionsreply:unread")
            }
            1 -> {
                activity.editReply(replyRowPostBtnTxt, text)
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
            2 -> {
                activity.showDeleteDialog()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
        }
    }
}
