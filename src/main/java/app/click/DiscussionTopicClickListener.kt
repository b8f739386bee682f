/*
 * Sends the topic at the captured position to discussionTopicItemListener.onItemClicked. items
 * must be non-null and hold a DiscussionCanvasTopicBeanItem at that index when clicked, or the
 * click throws.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.DiscussionTopicCanvasAdapter
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean

class DiscussionTopicClickListener(adapter: DiscussionTopicCanvasAdapter, position: Int) : View.OnClickListener {
    private val position = position
    private val adapter = adapter
    override fun onClick(v: View?) = adapter.discussionTopicItemListener.onItemClicked(adapter.items!![position] as DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem)
}
