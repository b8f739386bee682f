/*
 * Hands the entry at the captured position in items.view to onViewFormattedItemClicked. A null
 * items, a null view list or a null entry makes the click throw.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.DiscussionThreadCanvasAdapter

class DiscussionThreadViewClickListener(adapter: DiscussionThreadCanvasAdapter, position: Int) : View.OnClickListener {
    private val adapter = adapter
    private val position = position
    override fun onClick(v: View?) = adapter.discussionThreadItemListener.onViewFormattedItemClicked(adapter.items!!.view?.get(position)!!)
}
