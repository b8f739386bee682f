/*
 * Dialog button handler chosen by kind. Kind 0 cancels a WebView JsResult for any button pressed,
 * and other kinds act on the discussion-reply popup.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import android.webkit.JsResult
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DialogClickListener2(val target: Any?, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> run {
            val thiz = target as JsResult
            thiz.cancel()
            }
            else -> run {
            val thiz = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
            // Index 0 marks the entry read, hides the popup and records analytics. Indexes 1 and 2
            // only hide the popup, and any other index does nothing.
            when (which) {
                0 -> {
                    thiz.markEntryRead()
                    thiz.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    OmnitureTrack.trackAction("canvas:discussionsreply:read")
                }
                1, 2 -> {
                    thiz.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                }
            }
            }
        }
    }
}
