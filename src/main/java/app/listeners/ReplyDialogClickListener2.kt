/*
 * Handles a choice from the reply options dialog in the group discussion replies screen, acting on
 * the reply view and text it was built with.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class ReplyDialogClickListener2(private val activity: CanvasGroupDiscussionPostEntriesRepliesTreesActivity, private val view: View, private val text: String?) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        with(activity) {
            // 0 = mark as unread, 1 = edit, 2 = delete
            when (i) {
                // Each handled choice hides popupItemLayout after starting its action; any other
                // index does nothing and leaves the popup shown.
                0 -> {
                    loadUnreadThread()
                    dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    OmnitureTrack.trackAction("canvas:discussionsreply:unread")
                }
                1 -> {
                    // text may be null and is passed on as is.
                    openEditReply(view, text)
                    dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                }
                2 -> {
                    showDeleteTopicDialog()
                    dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                }
            }
        }
    }
}
