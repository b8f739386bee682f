package edu.fenvefen.mobile.android.ui

import com.tokenautocomplete.TokenCompleteTextView

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem

/**
 * Keeps the host screen's picked recipients in step with the tokens of its recipient field. The
 * compose screen (CanvasCreateMessageActivity) and the reply screen (CanvasReplyMessageActivity)
 * each keep their own list, so every event goes to the branch written for the host passed in.
 *
 * The host's list must be non-null before any token event arrives, or the `!!` throws.
 */
internal class LoadRecipientTokenListener(private val host: BaseActivity) : TokenCompleteTextView.TokenListener<CanvasFindRecipientsBeanItem> {
    override fun onTokenAdded(token: CanvasFindRecipientsBeanItem?) {
        when (val activity = host) {
            is CanvasCreateMessageActivity -> activity.recipientItems!!.add(token!!)
            // recipients must already be initialised. The !! throws if a token arrives before that
            // or is null.
            else -> (activity as CanvasReplyMessageActivity).recipients!!.add(token!!)
        }
    }

    override fun onTokenRemoved(token: CanvasFindRecipientsBeanItem?) {
        when (val activity = host) {
            is CanvasCreateMessageActivity -> {
                activity.recipientItems!!.remove(token!!)
                // Any removal empties all of receiptIds, not just the removed recipient's.
                activity.receiptIds.clear()
            }
            else -> (activity as CanvasReplyMessageActivity).recipients!!.remove(token!!)
        }
    }

    override fun onTokenIgnored(token: CanvasFindRecipientsBeanItem?) {
        when (val activity = host) {
            is CanvasCreateMessageActivity -> {
                activity.recipientItems!!.remove(token!!)
                activity.receiptIds.clear()
            }
            // An ignored token is taken out of the list again.
            else -> (activity as CanvasReplyMessageActivity).recipients!!.remove(token!!)
        }
    }
}
