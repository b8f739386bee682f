/*
 * Passes details of the tapped message to the dot-image handler: its context name, id as text,
 * author id and body, plus the message count.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.MessageDetailsCanvasAdapter

class MessageDetailsDotClickListener(private val adapter: MessageDetailsCanvasAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // items and the message at position must be non-null, or the !! assertions throw. Only
        // body can arrive as null.
        adapter.messageDetailsListener.onDotImageItemClicked(
            adapter.items!!.contextName,
            "${adapter.items!!.messages?.get(position)!!.id}",
            adapter.items!!.messages?.get(position)!!.authorId, adapter.items!!.messages?.size,
            adapter.items!!.messages?.get(position)?.body
        )
    }
}
