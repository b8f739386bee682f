/*
 * Handles clicks in one of two modes. Mode 0 replies to a post on the group discussion replies
 * activity using the given text view. Any other mode dismisses the given dialog and then calls the
 * listener's confirm.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyConfirmClickListener(val host: Any, val arg: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity: CanvasGroupDiscussionPostRepliesActivity = host as CanvasGroupDiscussionPostRepliesActivity
                val postTextView: CPTextView = arg as CPTextView
                activity.replyToPost(postTextView)
                return
            }
            else -> {
                val dialog: Dialog = host as Dialog
                val listener: EventListener = arg as EventListener
                // The dialog is closed before confirm runs, so confirm never sees it open.
                dialog.dismiss()
                listener.confirm()
                return
            }
        }
    }
}
