/*
 * Reports the first attachment URL of the message at position; a null anywhere in the chain gives
 * the text "null", but an empty attachment list throws.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.MessageDetailsCanvasAdapter

class MessageAttachmentClickListener(val adapter: MessageDetailsCanvasAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.messageDetailsListener.onMessageAttachmentItemClicked(
            adapter.items?.messages?.get(
                position
            )?.attachments?.get(0)?.url.toString()
        )
    }
}
