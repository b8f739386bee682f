/*
 * Passes results from launched activities and pull-to-refresh gestures back to the activity stored
 * as target. Each use casts that activity to a concrete class. For activity results, actionType 0
 * reloads calendar assignments and shows a snackbar built from the returned Intent. Any other
 * actionType reloads a discussion thread. onRefresh ignores actionType and always treats target as
 * a discussion replies screen.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class ActivityResultRefreshCallback(activity: MenuActivity, val actionType: Int) :
    ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Held as Any so each branch can cast it to the class it needs; an actionType that does not
     * match the activity makes the cast throw ClassCastException.
     */
    val target: Any = activity

    override fun onRefresh() {
        target as CanvasDiscussionPostRepliesActivity
        target.initViewModel()
        target.findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh).isRefreshing = false
    }

    override fun onActivityResult(result: ActivityResult) {
        when (actionType) {
            0 -> {
                val t = target as CanvasCalenderActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // Set before loadAssignments is called, so that call sees the flag as true.
                    t.initialCalendarLoad = true
                    t.loadAssignments()
                    val message = Constants.SNAKEBAR_MESSAGE
                    val duration = Constants.SNAKEBAR_MESSAGE_DURATION
                    // A RESULT_OK result must carry an Intent or data!! throws; a missing duration
                    // extra falls back to 3000.
                    val snackBarText = data!!.getStringExtra(message)
                    val duration2 = data.getIntExtra(duration, 3000)
                    Util.showCustomSnakeBar(
                        t, snackBarText, t.findViewById<LinearLayout>(R.id.canvasCalendarParent),
                        duration2
                    )
                }
            }
            else -> {
                val t = target as CanvasDiscussionPostEntriesRepliesTreeActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    t.loadDiscussionThread()
                }
            }
        }
    }

}
