/*
 * Serves two roles for a menu screen. As a swipe-to-refresh listener, it reloads every section of
 * the course menu screen. As an activity result callback, it reloads the thread on the discussion
 * replies-tree screen. Each method casts the target to the screen it needs, so an instance only
 * works in the role that matches the screen it was built with; the other method throws
 * ClassCastException.
 */
package app.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class RefreshAndResultCallback(
    private val target: MenuActivity
) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult?> {
    override fun onRefresh() {
        val activity: CanvasCourseMenuActivity = target as CanvasCourseMenuActivity
        // The refresh spinner is cleared before the fetches start, not when they finish.
        activity.findViewById<SwipeRefreshLayout>(R.id.canvasCourseMenuRefresh).isRefreshing = false
        activity.fetchAnnouncements()
        activity.fetchDiscussionTopics()
        activity.fetchUnreadMessageCount()
        activity.fetchDynamicCourseMenu()
        // Learners get their assignment groups; any other user type gets the faculty grades
        // instead.
        if (activity.userType == Constants.LEARNER) {
            activity.fetchAssignmentGroups()
        } else {
            activity.fetchGradesFaculty()
        }
        // Records the refresh as an analytics state after all fetches have been started.
        OmnitureTrack.trackState("canvas:course-menu:refresh")
    }

    override fun onActivityResult(activityResult: ActivityResult?) {
        val activity: CanvasGroupDiscussionPostEntriesRepliesTreesActivity =
            target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
        // A null result throws through !!; only RESULT_OK triggers a reload of the thread.
        if (activityResult!!.resultCode == Activity.RESULT_OK) {
            activityResult.data
            activity.loadDiscussionThread()
        }
    }
}
