package app.tags

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity

/**
 * Pull to refresh of the to-do screen: the chain (current grade, all grades, modules) runs again.
 */
class TopicResultCallback(private val activity: CanvasTodoItemsActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.dataBindingCanvasCourses.todoItemsPullToRefresh.isRefreshing = false
        activity.loadCourseGrade(activity.canvasCourseId)
    }
}
