/*
 * On swipe-to-refresh, empties the faculty grades activity's graded-assignment list, asks it to
 * load grades again, then hides the spinner.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.fenvefen.mobile.android.ui.CanvasGradesFacultyActivity

class GradesRefreshListener(private val activity: CanvasGradesFacultyActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.gradedAssignments.clear()
        activity.loadGrades()
        // The spinner is switched off as soon as loadGrades returns.
        activity.dataBindingCanvas.assignmentsListSwipeToRefresh.isRefreshing = false
    }
}
