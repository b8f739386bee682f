/*
 * Serves as both a swipe-to-refresh listener and an activity-result callback, picking the screen
 * by type. The two methods read type differently. onActivityResult treats 1 as
 * CanvasDiscussionEntriesActivity and every other value as
 * CanvasGroupDiscussionPostEntriesRepliesTreesActivity. onRefresh treats 0 as
 * CanvasAssignmentTextSubmissionActivity and every other value as CanvasWebViewDetailActivity.
 */
package app.listeners

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentTextSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewDetailActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class RefreshAndResultListener(private val activity: BaseActivity,private val type: Int) : SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (type) {
            1 -> {
                (activity as CanvasDiscussionEntriesActivity).apply {
                    val result = o as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                       val data = result.data
                        // The list is reloaded before the intent is checked. On a null intent the
                        // reload still happens, and checkNotNull then throws IllegalStateException
                        // before the snackbar. A missing duration extra falls back to 3000 ms.
                        loadDiscussionThreads()
                        checkNotNull(data)
                        Util.showCustomSnakeBar(activity,data.getStringExtra(
                            Constants.SNAKEBAR_MESSAGE),
                            activity.findViewById(R.id.disTopicParent),data.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION,3000))
                    }
                }
            }
            else -> {
                (activity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity).apply {
                    val result = o as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data
                        loadDiscussionThread()
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        when (type) {
            0 -> {
                (activity as CanvasAssignmentTextSubmissionActivity).apply {
                    // This screen only stops the spinner; nothing is reloaded.
                    dataBindingView.commonPullToRefresh.isRefreshing = false
                }
            }
            else -> {
                (activity as CanvasWebViewDetailActivity).apply {
                    loadHtmlContent()
                    // The spinner flag is cleared right after loadHtmlContent returns.
                    dataBindingCommonWebView.commonPullToRefresh.isRefreshing = false
                }
            }

        }

    }
}
