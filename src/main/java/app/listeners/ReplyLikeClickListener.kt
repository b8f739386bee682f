/*
 * Likes a discussion reply. It stores the reply's ID on the activity as the current entry, rates
 * that entry with "1", and sends a tracking action.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * a class containing a View.OnClickListener implementation extracted from [CanvasGroupDiscussionPostMoreEntriesRepliesActivity] method
 */
class ReplyLikeClickListener(
        private val activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
        private val reply: DiscussionThreadCanvasBean.View.Reply?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null reply or ID becomes the string "null", because toString is called on the nullable
        // value.
        activity.entryId = reply?.id.toString()
        activity.rateEntry("1")
        OmnitureTrack.trackAction("canvas:discussionsreply:like")
    }
}
