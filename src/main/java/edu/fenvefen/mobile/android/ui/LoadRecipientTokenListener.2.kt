package edu.fenvefen.mobile.android.ui

import com.tokenautocomplete.TokenCompleteTextView
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean

class LoadRecipientTokenListener(val activity: CanvasReplyMessageActivity) :
    TokenCompleteTextView.TokenListener<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem> {

    override fun onTokenAdded(token: CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem?) {
        // recipients must already be initialised. The !! throws if a token arrives before that or
        // is null.
        activity.recipients!!.add(token!!)
    }

    override fun onTokenRemoved(token: CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem?) {
    }

    override fun onTokenIgnored(token: CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem?) {
        // An ignored token is taken out of the list again.
        activity.recipients!!.remove(token!!)
    }
}
