/*
 * Hands the message at the captured position to messagesItemListener. A null entry is skipped, but
 * items itself must be non-null.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.MessagesListCanvasAdapter

class MessagesListClickListener(private val adapter: MessagesListCanvasAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.items!![position]?.let { adapter.messagesItemListener.onItemClicked(it) }
    }
}
