package handlers

import android.view.View

import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * The empty (not yet liked) heart of a reply row; [kind] 1 (the only one callers pass) likes the
 * reply given as [params] (a Reply or null) on the group replies-tree screen.
 */
class LikeEmptyClickListener(private val target: Any, private val params: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                val activity = target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                val reply = params as DiscussionThreadCanvasBean.View.Reply?
                // A null reply rates nothing; a null id gives the string "null".
                if (reply == null) return
                activity.entryId = reply.id.toString()
                activity.rateEntry("1")
                OmnitureTrack.trackAction("canvas:discussionsreply:like")
            }
        }
    }
}
