/*
 * Handles a choice made in a list dialog for one of two reply-tree screens, chosen by the action
 * number. The stored activity is cast to that screen's type. On the first screen only choice 0 has
 * an effect: it loads all unread entries, hides the popup and sends an analytics action.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DialogClickListener0(menuActivity: MenuActivity, @JvmField val action: Int) :
        DialogInterface.OnClickListener {
    @JvmField
    val target: Any

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (action) {
            0 -> (target as CanvasDiscussionPostEntriesRepliesTreeActivity).let {
                if (which == 0) {
                    it.loadAllUnreadEntries()
                    it.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    OmnitureTrack.trackAction("canvas:discussionsreply:allunread")
                }
            }
            else -> (target as CanvasDiscussionPostMoreEntriesRepliesActivity).let {
                when (which) {
                    0 -> it.loadAllUnreadEntries()
                    1 -> {
                    }
                    2 -> {
                    }
                    else -> return
                }
                it.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
        }
    }

    init {
        target = menuActivity
    }
}
