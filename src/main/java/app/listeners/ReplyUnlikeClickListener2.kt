/*
 * Unlikes a discussion reply by setting the activity's entry id from the reply, rating it with 0
 * and logging the unlike; a null reply yields the id string null.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class ReplyUnlikeClickListener2(private val activity: CanvasGroupDiscussionPostEntriesRepliesTreesActivity, private val reply: DiscussionThreadCanvasBean.View.Reply?) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.entryId = reply?.id.toString()
        activity.rateEntry("0")
        OmnitureTrack.trackAction("canvas:discussionsreply:unlike")
    }
}
