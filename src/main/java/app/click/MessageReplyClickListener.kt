/*
 * Starts a reply by passing the conversation's contextName and the author id of the message at
 * position; items and that message must be non-null.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.MessageDetailsCanvasAdapter

class MessageReplyClickListener(val adapter: MessageDetailsCanvasAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.messageDetailsListener.onMessageReplyItemClicked(
            adapter.items!!.contextName, adapter.items!!.messages?.get(position)!!.authorId
        )
    }
}
