/*
 * Sends the thread entry at the captured position, together with the holder's unRead flag, to
 * onReadStatusItemClicked. unRead is read at click time, so it reflects the holder's current
 * state.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.DiscussionThreadCanvasAdapter
import edu.fenvefen.mobile.android.adapters.DiscussionThreadViewHolder

class ThreadReadStatusClickListener(adapter: DiscussionThreadCanvasAdapter, position: Int, parent: DiscussionThreadViewHolder) : View.OnClickListener {
    private val position = position
    private val adapter = adapter
    private val parent = parent
    override fun onClick(v: View?) = adapter.discussionThreadItemListener.onReadStatusItemClicked(adapter.items!!.view?.get(position)!!, parent.unRead)
}
