/*
 * Handles pull-to-refresh for two screens, choosing by action code and casting the MenuActivity to
 * the expected subclass. Action 0 reloads assignments; any other code clears the picture cache and
 * reloads classmate details only when a mate id is present. Both stop the spinner right after
 * starting the reload.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.ui.ClassmateDetailActivity
import edu.fenvefen.mobile.android.ui.MenuActivity

class RefreshActionListener(private val activity: MenuActivity, private val action: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (action) {
            0 -> {
                val activity = activity as CanvasAssignmentsActivity
                activity.loadAssignments()
                activity.dataBindingCanvas.assignmentsListSwipeToRefresh.isRefreshing = false
            }
            else -> {
                val activity = activity as ClassmateDetailActivity
                activity.picLoader.clearCache()
                if (activity.mateId.isNullOrEmpty().not()) {
                    activity.loadClassmateDetails()
                }
                activity.dataBindingClassMatesDetails.mateDetailSwipeToRefresh.isRefreshing = false
            }
        }
    }
}
