/*
 * Handles a choice in a discussion reply popup dialog. The chosen index picks one action on the
 * activity, and every handled choice then hides the activity's popup item layout.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DiscussionReplyDialogClickListener(private val activity: CanvasDiscussionPostMoreEntriesRepliesActivity,
                                         private val replyView: View,
                                         private val replyText: String?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which is the index of the tapped item. 0 marks the reply read and records an analytics
        // action, 1 opens the editor for this reply, 2 runs the third option, and any other value
        // does nothing.
        when(which) {
            0 -> {
                activity.updateReadStatus(true)
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                OmnitureTrack.trackAction("canvas:discussionsreply:read")

            }
            1 -> {
                activity.openReplyEditor(replyView, replyText)
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
            2 -> {
                activity.handleThirdPopupOption()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
        }
    }
}
