/*
 * Chooses which menu to show when the options control of a discussion reply is tapped. The choice
 * is based on two things: whether the reply's id is in both the activity's highlighted and
 * selected id lists, and whether the participant is the signed-in user.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyOptionsClickListener(
      private val activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
      private val reply: DiscussionThreadCanvasBean.View.Reply?,
      private val participant: DiscussionThreadCanvasBean.Participant,
      private val replyTextView: CPTextView,
      private val itemPos: Int
  ) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    // Stores the reply id on the activity before any dialog opens, so the dialog handlers can read
    // it. A null reply stores the text "null".
    activity.entryId = (reply?.id).toString()
    val entryId = activity.highlightedReplyIds?.find { it == reply!!.id?.toInt() }

    val selEntryId = activity.selectedReplyIds?.find { it == reply!!.id?.toInt() }
    when {
      entryId != null && selEntryId != null -> {
        // Ownership is a case-insensitive string match between the participant id and the stored
        // signed-in user id.
        if(participant.id.toString().equals(CapellaKeyStore.authCanvasUserId, true)){
          val message = reply?.message
          val builder = AlertDialog.Builder(activity)
          builder.setTitle("Choose an item")


          // "Edit" is left out only when update is explicitly false. Missing permissions, and so a
          // null value, still offer it.
          val listTest =
            if (activity.topicResponseBean?.permissions?.update == false) arrayOf("Mark as Read")
            else arrayOf("Mark as Read", "Edit")


          builder.setItems(
            listTest,
            PostReplyDialogListener(activity, replyTextView, message)
          )
          builder.create().show()
        }else{
          val builder = AlertDialog.Builder(activity)
          builder.setTitle("Choose an item")


          val listTest = arrayOf("Mark as Read")

          // Other users' replies in both lists get a single "Mark as Read" item, handled with code
          // 1.
          builder.setItems(listTest, DialogClickListener2(activity, 1))
          builder.create().show()
        }

      }
      else -> {
        // All three owner cases below lead to the same call. In effect the user's own replies open
        // the post options dialog and any other reply opens the item menu.
        when {
          entryId == null && selEntryId != null
              && participant.id.toString().equals(CapellaKeyStore.authCanvasUserId, true) -> {
            activity.showPostOptionsDialog(replyTextView, reply!!.message)
          }
          entryId != null && selEntryId == null
              && participant.id.toString().equals(CapellaKeyStore.authCanvasUserId, true) -> {
            activity.showPostOptionsDialog(replyTextView, reply!!.message)
          }
          participant.id.toString().equals(CapellaKeyStore.authCanvasUserId, true) -> {
            activity.showPostOptionsDialog(replyTextView, reply!!.message)
          }
          else -> {
            activity.showItemMenu()
          }
        }

      }
    }
  }
}
