/*
 * Serves two roles through one host stored as Any. As a swipe-refresh listener, it reloads either
 * the assignment grades screen or the current course tab, depending on mode. As an activity-result
 * callback, it reloads messages on a CanvasMessagesActivity host. The host is cast on every call,
 * so it must match the role and mode in use.
 */
package app.listeners

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasAssignmentGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.tabs.CurrentCourseTab
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class RefreshResultListener(val host: Any, val mode: Int) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Any> {

    // mode 0 refreshes the assignment grades screen, any other mode the current course tab
    override fun onRefresh() {
        when (mode) {
            0 -> {
                val activity = host as CanvasAssignmentGradesActivity
                // The spinner is cleared and the list hidden at once, before the lists are reset
                // and refetched.
                activity.dataBindingCanvasGrades.refreshView.isRefreshing = false
                activity.dataBindingCanvasGrades.gradesListView.visibility = View.GONE
                activity.resetLists()
                activity.fetchAssignmentGroups()
            }

            else -> {
                val fragment = host as CurrentCourseTab
                fragment.resetCourseData()
                fragment.loadCourseData()
                // On this path the spinner is cleared only after the reset and load calls return.
                fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.currentCourseRefreshView).isRefreshing = false
            }
        }
    }

    override fun onActivityResult(result: Any) {
        val activity = host as CanvasMessagesActivity
        val activityResult = result as ActivityResult
        // Only RESULT_OK results reload messages and show a snackbar. The result data must then be
        // non-null, and the duration falls back to 3000 when the extra is missing.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            activity.loadMessages(activity.messageScope, activity.courseIdSelected)
            val snackbarMessage = data!!.getStringExtra(Constants.SNAKEBAR_MESSAGE)
            val duration = data.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
            val mView = activity.findViewById<LinearLayout>(R.id.messagesParent)
            Util.showCustomSnakeBar(activity, snackbarMessage, mView, duration)
        }
    }
}
