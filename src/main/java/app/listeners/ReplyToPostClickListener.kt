/*
 * Answers a reply on the more-replies screen. The tapped reply's id, or "null" when it is absent,
 * becomes the host's entryId before replyToPost receives the reply button.
 */
package app.listeners

import android.view.View

import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyToPostClickListener(
    val activity: CanvasDiscussionPostMoreEntriesRepliesActivity,
    val reply: DiscussionThreadCanvasBean.View.Reply?,
    val replyButtonText: CPTextView
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.entryId = reply?.id.toString()
        activity.replyToPost(replyButtonText)
    }
}
