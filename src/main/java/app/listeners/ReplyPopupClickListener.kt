package app.listeners

import android.content.DialogInterface
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * [ReplyPopupClickListener] — handles popup menu item clicks in the canvas
 * discussion entry replies tree screen.
 *
 *   0 → mark the entry read, hide the popup and track the action
 *   1 → edit the reply, then hide the popup
 *   2 → show the delete dialog, then hide the popup
 *   else → ignored
 *
 * Parameters:
 *   - [activity]           → the CanvasDiscussionPostEntriesRepliesTreeActivity instance
 *   - [replyRowPostBtnTxt] → the reply row's post button view
 *   - [text]               → text forwarded to the reply editor
 */
class ReplyPopupClickListener(
    val activity: CanvasDiscussionPostEntriesRepliesTreeActivity,
    val replyRowPostBtnTxt: View,
    val text: String?
) : android.content.DialogInterface.OnClickListener {

    private val optionZero: Int = 0
    private val optionOne: Int = 1
    private val optionTwo: Int = 2

    /**
     * which is the index of the tapped item. Indices other than 0, 1 and 2 do nothing and leave
     * the popup shown.
     */
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        when (which) {
            // Each branch runs its action first and only then hides popupItemLayout. Only the read
            // action is tracked.
            optionZero -> {
                activity.markEntryRead(true)
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                OmnitureTrack.trackAction("canvas:discussionsreply:read")
            }
            optionOne -> {
                // text may be null and is forwarded unchanged.
                activity.launchEditReply(replyRowPostBtnTxt, text)
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
            optionTwo -> {
                activity.showDeleteTopicDialog()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
            else -> {}
        }
    }
}
