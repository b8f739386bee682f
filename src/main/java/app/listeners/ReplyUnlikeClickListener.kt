/*
 * Handles an unlike tap on a discussion reply: it sets the activity's entryId to the reply id,
 * then rates that entry with "0" and records a tracking action.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class ReplyUnlikeClickListener(
    private val activity: CanvasDiscussionPostEntriesRepliesTreeActivity,
    private val reply: DiscussionThreadCanvasBean.View.Reply?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null reply gives the string "null".
        activity.entryId = reply?.id.toString()
        activity.rateEntry("0")
        OmnitureTrack.trackAction("canvas:discussionsreply:unlike")
    }
}
