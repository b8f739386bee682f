package app.listeners

import android.content.DialogInterface
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class PostReplyDialogListener(
    private val activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
    private val replyRowPostBtnTxt: View,
    private val replyText: String?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                activity.markEntryRead()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                OmnitureTrack.trackAction("canvas:discussionsreply:read")
            }
            1 -> {
                activity.editReply(replyRowPostBtnTxt, replyText)
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
            2 -> {
                activity.showDeleteDialog()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
        }
    }
}
