package app.listeners

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class CanvasRefreshResultListener(activity: BaseActivity, val position: Int) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    /**
     * Kept as Any so each branch can cast it to its concrete screen. The constructor only
     * guarantees a BaseActivity, so a mismatched position fails at the cast.
     */
    val `object`: Any = activity

    override fun onActivityResult(result: ActivityResult) {
        when (position) {

            1 -> {

                val activity = `object` as CanvasDiscussionPostMoreEntriesRepliesActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // get intent from result.
                    activityResult.data
                    // An empty intent with RESULT_OK tells the screen that launched this one that
                    // the child succeeded, and this screen then closes. Success therefore
                    // propagates one level up.
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()

                }
            }

            2 -> {

                val activity = `object` as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // get intent from result.
                    val data = activityResult.data

                    // The thread is reloaded before the message is shown. data!! requires a
                    // returned intent, so an OK result without one throws NullPointerException. A
                    // missing duration extra falls back to 3000.
                    activity.loadThread()

                    // show snake with message received from response.
                    Util.showCustomSnakeBar(
                        activity,
                        data!!.getStringExtra(Constants.SNAKEBAR_MESSAGE),
                        activity.findViewById<RelativeLayout>(R.id.parentPostDetailContainer),
                        data.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
                    )
                }
            }

            else -> {
                // Position 0 and every value other than 1 or 2 reach this branch, so the object
                // must then be a CanvasTodoItemsActivity.
                val activity = `object` as CanvasTodoItemsActivity

                run {
                    // get intent from result param.
                    if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {

                        // get intent from result.
                        val data = result.data

                        // The grade is reloaded for the activity's stored course id. The snack bar
                        // then follows the same rules as above: the intent is required and the
                        // duration falls back to 3000.
                        activity.loadCourseGrade(activity.canvasCourseId)

                        // show snake with message received from response.
                        Util.showCustomSnakeBar(
                            activity,
                            data!!.getStringExtra(Constants.SNAKEBAR_MESSAGE),
                            activity.findViewById<LinearLayout>(R.id.disTopicCanvasParent),
                            data.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
                        )
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        when (position) {
            0 -> {
                val activity = `object` as CanvasAssignmentSubmissionActivity
                // Setting isRefreshing to false at once ends the spinner without reloading
                // anything.
                activity.dataBindingView.commonPullToRefresh.isRefreshing = false
            }

            else -> {
                val activity = `object` as CanvasMessagesActivity
                // Reloads using the screen's current scope and selected course, then clears the
                // spinner as soon as this call returns.
                activity.loadMessages(activity.messageScope, activity.courseIdSelected)
                activity.dataBindingCanvasMessages.assignmentsListSwipeToRefresh.isRefreshing =
                    false
            }
        }
    }
}
