/*
 * Acts as one click listener for six screens, with the kind fixed at construction choosing which
 * class the stored activity is cast to and which action runs. Kinds 0–2 open a time picker or run
 * editor commands, 3 hands the URL in the clicked view's tag to
 * Util.openBrowserWithConfirmationPopupNew, 4 swaps the message layout for the recipients list,
 * and any other value opens the Play Store. A kind that doesn't match the activity's real class
 * throws ClassCastException on the first click.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.OpenAttachmentLinkListener
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasRecipientListActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util

/**
 * [ViewClickDispatcher] — central OnClickListener for several activities
 * that uses an integer [kind] to decide what behaviour to execute.
 *
 * Kinds:
 *   0 → CanvasEditDiscussionTopicDraftActivity (pick time)
 *   1 → CanvasGroupDiscussionCreatePostActivity (blockquote)
 *   2 → CanvasGroupDiscussionCreatePostFacultyActivity (redo)
 *   3 → CanvasGroupDiscussionPostEntriesRepliesTreesActivity (open attachment)
 *   4 → CanvasRecipientListActivity (show the recipients list)
 *   else → LoginActivity (open update Play Store)
 *
 * Parameters:
 *   - [activity] → common Activity reference
 *   - [kind]     → operation selector (0–4 or >4)
 */
class ViewClickDispatcher(activity: BaseActivity, val kind: Int) :
    View.OnClickListener {

    /**
     * Kept as Any so each branch can cast to its own subclass, which happens on every click.
     */
    val target: Any = activity

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val act = target as CanvasEditDiscussionTopicDraftActivity
                // The picker is tied to the "from" time field of the draft form.
                act.showTimePicker(act.dataBindingNewDiscussionTopic.timeTxtFrom)
            }
            1 -> {
                val act = target as CanvasGroupDiscussionCreatePostActivity
                // The !! throws if the editor is still null, and nothing here catches it.
                act.editor!!.setBlockquote()
            }
            2 -> {
                val act = target as CanvasGroupDiscussionCreatePostFacultyActivity
                act.editor!!.redo()
            }
            3 -> {
                val act = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                // The view's tag must hold a String; a null or other tag throws before the try
                // block below.
                val link = view.tag as String
                try {
                    Util.openBrowserWithConfirmationPopupNew(
                        act,
                        OpenAttachmentLinkListener(link, act)
                    )
                } catch (e: Throwable) {
                    // Any failure while opening is traced and printed, and the click then has no
                    // further effect.
                    Util.trace("Attachment opening issue $e")
                    e.printStackTrace()
                }
            }
            4 -> {
                val act = target as CanvasRecipientListActivity
                // The list is shown and the message layout hidden before the list is filled from
                // the current searchRecipients.
                act.canvasReceipientsLayoutBinding.recipientsListView.visibility = (View.VISIBLE)
                act.canvasReceipientsLayoutBinding.messageLayout.visibility = View.GONE
                act.populateRecipientsList(act.searchRecipients)
            }
            else -> {
                val act = target as LoginActivity
                act.apply {
                    // The Play Store opens first, then the tap is tracked as the update-required
                    // action.
                    Util.openPlayStore(act)
                    OmnitureTrack.trackAction("login:update-required-alert-get-update")
                }
            }
        }
    }
}
