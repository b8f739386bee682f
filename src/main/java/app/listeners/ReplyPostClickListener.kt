/*
 * Starts a reply on the more-replies screen, setting entryId before replyToPost is called; a null
 * reply makes entryId the string "null".
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyPostClickListener(
    val activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
    val reply: DiscussionThreadCanvasBean.View.Reply?,
    val replyButton: CPTextView
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.entryId = reply?.id.toString()
        activity.replyToPost(replyButton)
    }
}
