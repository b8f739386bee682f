/*
 * Routes one click to one of two actions chosen by kind, casting owner and payload to the types
 * that action needs. The caller must pair kind, owner and payload consistently, or the casts throw
 * ClassCastException. Neither branch uses the clicked view.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasGradedAssignmentListAdapter
import edu.fenvefen.mobile.android.adapters.OpenAttachmentAction
import edu.fenvefen.mobile.android.repository.model.Attachments
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util

// Purpose: Combined click dispatcher, selected by the `kind` field.
//   kind == 0 → opens an attachment from CanvasGradedAssignmentListAdapter
//   any other → unlikes a reply in CanvasDiscussionPostMoreEntriesRepliesActivity
class AssignmentOrReplyClickListener(
    private val owner: Any,
    private val payload: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as CanvasGradedAssignmentListAdapter
                val attachments = payload as Attachments

                // Opening is handed to OpenAttachmentAction, which the confirmation popup receives
                // along with the adapter's context.
                Util.openBrowserWithConfirmationPopupNew(adapter.context,OpenAttachmentAction(attachments, adapter))

            }
            else -> {
                // Reply "unlike" click — forwards to CanvasDiscussionPostMoreEntriesRepliesActivity.
                val activity = owner as CanvasDiscussionPostMoreEntriesRepliesActivity
                // The reply may be null, in which case the template sets replyId to the text
                // "null".
                val reply = payload as DiscussionThreadCanvasBean.View.Reply?
                activity.replyId = "${reply?.id}"
                // replyId is written before rateReply("0") runs, so the activity holds this
                // reply's id during that call.
                activity.rateReply("0")
                OmnitureTrack.trackAction("canvas:discussionsreply:unlike")
            }
        }
    }
}
