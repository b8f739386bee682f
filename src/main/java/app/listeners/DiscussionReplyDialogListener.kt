/*
 * Reacts to the reply-filter dialog: only item 0 acts, loading the unread entries, hiding the
 * popup layout and reporting a tracked action.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DiscussionReplyDialogListener(@JvmField val activity:CanvasGroupDiscussionPostEntriesRepliesTreesActivity):DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any other item index does nothing.
        if (which == 0) {
            activity.loadUnreadEntries()
            activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            OmnitureTrack.trackAction("canvas:discussionsreply:allunread")
        }
    }
}
