/*
 * Decides which menu to show when a reply row in a group discussion tree is tapped. The reply's id
 * is stored on the activity as entryId and then looked up in both readPostIds and unreadPostIds.
 * If it appears in both lists, an item dialog is built here; otherwise the activity's own
 * showItemMenu or showMarkUnreadMenu is called. In each case, comparing the reply's participant id
 * with the stored user id decides between the author's menu and a mark-only menu.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View

import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyRowClickListener(private val activity: CanvasGroupDiscussionPostEntriesRepliesTreesActivity,
                            private val reply: DiscussionThreadCanvasBean.View.Reply?,
                            private val participantData: DiscussionThreadCanvasBean.Participant,
                            private val replyText: CPTextView?,
                            position: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        var isRead: Int? = null
        var isUnread: Int? = null
        // Calling toString on a null id gives the text "null", so entryId is assigned even when
        // reply is null.
        activity.entryId = reply?.id.toString()
        // A null list counts as empty. With a non-empty list, reply must not be null, or reply!!
        // throws.
        for (readPost in activity.readPostIds ?: emptyList()) {
            if (readPost == reply!!.id) {
                isRead = readPost
                break
            }
        }
        for (unreadPost in activity.unreadPostIds ?: emptyList()) {
            if (unreadPost == reply!!.id) {
                isUnread = unreadPost
                break
            }
        }
        if (isRead != null && isUnread != null) {
            // The comparison ignores case and works on the string forms of both ids.
            if (participantData.id.toString().equals(CapellaKeyStore.getAuthCanvasUserId(), true)) {
                val replyMessage = reply!!.message
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(activity)
                alertDialog.setTitle("Choose an item")
                val tempArray: Array<String>?
                var updatePermission = false
                // updatePermission becomes true only when the topic's permissions report update as
                // exactly false. A missing topic, permissions or update value leaves it false,
                // which keeps the Edit item.
                activity.singleTopicResponse?.let {
                    it.permissions?.let {permissions ->
                        permissions.update?.let {update ->
                            updatePermission = update == false
                        }
                    }
                }
                tempArray = if (updatePermission) {
                    arrayOf("Mark as Read")
                } else {
                    arrayOf("Mark as Read", "Edit")
                }
                alertDialog.setItems(tempArray, DiscussionTreePopupClickListener(activity, replyText!!, replyMessage))
                val alert: AlertDialog = alertDialog.create()
                alert.show()
            } else {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(activity)
                alertDialog.setTitle("Choose an item")
                val tempArray = arrayOf("Mark as Read")
                alertDialog.setItems(tempArray, DialogOptionClickListener(activity, 1))
                val alert: AlertDialog = alertDialog.create()
                alert.show()
            }
        } else {
            if (participantData.id.toString().equals(CapellaKeyStore.getAuthCanvasUserId(), true)) {
                val replyMessage = reply!!.message
                activity.showItemMenu(replyText!!, replyMessage)
            } else {
                activity.showMarkUnreadMenu()
            }
        }
    }
}
