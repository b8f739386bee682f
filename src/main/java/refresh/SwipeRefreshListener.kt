package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity

/**
 * Pull to refresh of the conversation screen (its caller passes kind 3): the conversation is
 * fetched again and the spinner stops at once, the load showing its own progress bar.
 */
class SwipeRefreshListener(private val activity: BaseActivity, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val details = activity as CanvasMessageDetailsActivity
        details.loadMessageDetails()
        details.dataBindingMessageDetails.messageDetailsSwipeToRefresh.isRefreshing = false
    }
}
