/*
 * Handles choices in the post-entries dialog. Item 0 loads the unread thread, hides the popup and
 * records a tracking action. Items 1 and 2 only hide the popup.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

internal class PostEntriesDialogClickListener(val activity : CanvasGroupDiscussionPostEntriesRepliesTreesActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // i is the index of the chosen dialog item
        when (i) {
            0 -> {
                activity.loadUnreadThread()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                OmnitureTrack.trackAction("canvas:discussionsreply:unread")
            }
            // Any other index leaves the popup as it is and records nothing.
            1, 2 -> activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
        }
    }
}
