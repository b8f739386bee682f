package edu.fenvefen.mobile.android.ui

import com.tokenautocomplete.TokenCompleteTextView

import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem

/**
 * recipientItems must be non-null before any token event arrives, or the `!!` throws.
 */
internal class LoadRecipientTokenListener(private val activity: CanvasCreateMessageActivity) : TokenCompleteTextView.TokenListener<CanvasFindRecipientsBeanItem> {
    override fun onTokenAdded(token: CanvasFindRecipientsBeanItem?) {
        activity.recipientItems!!.add(token!!)
    }

    override fun onTokenRemoved(token: CanvasFindRecipientsBeanItem?) {
        activity.recipientItems!!.remove(token!!)
        // Any removal empties all of receiptIds, not just the removed recipient's.
        activity.receiptIds.clear()
    }

    override fun onTokenIgnored(token: CanvasFindRecipientsBeanItem?) {
        activity.recipientItems!!.remove(token!!)
        activity.receiptIds.clear()
    }
}
