/*
 * Handles a choice in the reply options dialog of a discussion tree screen. Item 0 loads the
 * unread thread, hides the popup and records a tracking action, while items 1 and 2 only hide the
 * popup.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class ReplyDialogClickListener(private val activity: CanvasDiscussionPostEntriesRepliesTreeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(activity) {
            // Any other index leaves the popup as it is.
            when (which) {
                0 -> {
                    loadUnreadThread()
                    dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    OmnitureTrack.trackAction("canvas:discussionsreply:unread")
                }
                1, 2 -> {
                    dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                }
            }
        }
    }
}
