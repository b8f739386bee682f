/*
 * Handles pull-to-refresh on the discussion thread screen by asking the activity to reload the
 * thread, then turns the swipe spinner off as soon as that call returns.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity

class DiscussionRefreshListener(val activity: CanvasDiscussionPostEntriesRepliesTreeActivity) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.loadDiscussionThread()
        activity.findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh)
            .setRefreshing(false)
    }
}
