/*
 * Serves the option dialog of the discussion replies screen by passing the chosen item to the
 * activity.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DiscussionRepliesDialogListener(
    private val activity: CanvasDiscussionPostEntriesRepliesTreeActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Items 0 and 1 also hide the popup layout, and only item 0 is tracked. Item 2 only calls
        // showDeleteTopicConfirmDialog and leaves the popup as it is, and other indexes do
        // nothing.
        when (which) {
            0 -> {
                activity.loadAllUnreadEntries()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                OmnitureTrack.trackAction("canvas:discussionsreply:allunread")
            }
            1 -> {
                activity.launchEditTopic()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
            2 -> activity.showDeleteTopicConfirmDialog()
        }
    }
}
