/*
 * Feeds activity results and swipe-to-refresh events back into the activity that registered this
 * object, casting the stored target to the concrete activity each branch needs. With kind 0, an OK
 * result updates a calendar activity's course filter and reloads assignments. Any other kind makes
 * an OK result reload discussion threads and show a snackbar built from the returned extras.
 * onRefresh ignores kind and always treats the target as a discussion reply-tree activity, so a
 * mismatched target throws ClassCastException at the cast.
 */
package app.listeners

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.ui.ShortCourseIdExtractor
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

/** Activity-result and swipe-refresh callback shared by several activities; [kind] selects the action. */
class ActivityResultRefresher(val target: MenuActivity, val kind: Int) : ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(payload: Any?) {
        when (kind) {
            0 -> {
                val it = target as CanvasCalenderActivity
                val data = payload as ActivityResult

                if (data.resultCode == Activity.RESULT_OK) {
                    it.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility = View.VISIBLE
                    // Without returned data, the previous filterCourse is kept, and courseId below
                    // is rebuilt from that older list.
                    if (data.data != null) {
                        val storage = data.data!!
                        it.filterCourse = storage.getParcelableArrayListExtra("CourseList")
                    }
                    // Each course is mapped by shortCourseIdMapper and the results are joined
                    // with commas, so three courses give "a,b,c". A null filterCourse leaves
                    // courseId null.
                    it.courseId = it.filterCourse?.joinToString(separator = ",", transform = ShortCourseIdExtractor.shortCourseIdMapper)
                    // The flag is set before loadAssignments is called, so it is already true when
                    // the reload starts.
                    it.initialCalendarLoad = true
                    it.loadAssignments()
                }
            }

            else -> {
                val it = target as CanvasGroupDiscussionEntriesActivity
                val data = payload as ActivityResult

                if (data.resultCode == Activity.RESULT_OK) {
                    val receivedIntent = data.data
                    it.loadDiscussionThreads()
                    // The returned intent is required here, because a RESULT_OK result with no
                    // data throws at the !!. A missing duration extra falls back to 3000.
                    val snakeMessage = receivedIntent!!.getStringExtra(Constants.SNAKEBAR_MESSAGE)
                    val snakeDuration = receivedIntent.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
                    Util.showCustomSnakeBar(it, snakeMessage, it.findViewById<RelativeLayout>(R.id.disTopicParent), snakeDuration)
                }
            }
        }
    }

    override fun onRefresh() {
        val it = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity

        it.loadDiscussionThread()
        // The refreshing indicator is cleared right after loadDiscussionThread is called, not when
        // that load finishes.
        it.findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh).isRefreshing = false
    }
}
