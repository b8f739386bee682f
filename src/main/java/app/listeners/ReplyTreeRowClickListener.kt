/*
 * Handles a tap on a reply row by storing the reply's id as the activity's entryId and then
 * choosing a menu. A reply whose id is in both the selected and unread lists gets an AlertDialog.
 * For the signed-in user's own reply, its choices go to ReplyPopupClickListener with the reply
 * message. For anyone else's reply, it offers only "Mark as Read", which goes to
 * DialogActionClickListener. Any other reply gets the activity's item-options menu if it is the
 * user's own, or the mark-unread menu if not.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View

import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyTreeRowClickListener(
    private val activity: CanvasDiscussionPostEntriesRepliesTreeActivity,
    private val reply: DiscussionThreadCanvasBean.View.Reply?,
    private val participant: DiscussionThreadCanvasBean.Participant,
    private val postButtonText: CPTextView,
    index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.entryId = reply?.id.toString()
        // A null id list gives null here, so only the ownership check below decides which menu
        // appears.
        val searchId = activity.selectedReplyIds?.firstOrNull { it == reply!!.id }
        val unreadReply = activity.unreadReplyIds?.firstOrNull { it == reply!!.id }
        if (searchId != null && unreadReply != null) {
            // Ownership is decided by comparing the participant id with the stored auth user id,
            // ignoring case.
            if (participant.id.toString().equals(CapellaKeyStore.getAuthCanvasUserId(), true)){
                val message = reply!!.message
                val alertBuilder = AlertDialog.Builder(activity)
                alertBuilder.setTitle("Choose an item")
                val adminPrivilege = activity.discussionSingleTopicResponse?.permissions?.update
                // Only an explicit false hides "Edit". A missing response or missing permissions
                // gives null, and null != false, so both items are shown.
                val items = when(adminPrivilege == false){
                    true -> arrayOf("Mark as Read")
                    false -> arrayOf("Mark as Read", "Edit")
                }
                alertBuilder.setItems(
                    items,
                    ReplyPopupClickListener(
                        activity,
                        postButtonText,
                        message
                    )
                )
                val alert = alertBuilder.create()
                alert.show()
            }else{
                val alertBuilder = AlertDialog.Builder(activity)
                alertBuilder.setTitle("Choose an item")
                alertBuilder.setItems(
                    arrayOf("Mark as Read"),
                    DialogActionClickListener(
                        activity,
                        2
                    )
                )
                val alert = alertBuilder.create()
                alert.show()
            }

        } else if(participant.id.toString().equals(CapellaKeyStore.getAuthCanvasUserId(), true)) {
            activity.showItemOptionsMenu(postButtonText, reply!!.message)
        }else{
            activity.showMarkUnreadMenu()
        }
    }
}
