/*
 * Deletes a group discussion topic when the view is clicked. It first stores the result messages
 * and the snakeDuration value on the activity, then starts the request and hands its result to an
 * observer bound to that activity. The popup and the dialog close at once, without waiting for the
 * server.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class DeleteTopicClickListener(val activity: CanvasGroupDiscussionPostEntriesRepliesTreesActivity, val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.snakeDuration = 3000
        activity.POST_TYPE = activity.POST_THREAD_CREATE
        activity.successMsg = activity.getString(R.string.discussion_topic_deleted_successfully)
        activity.failureMsg = activity.getString(R.string.discussion_topic_delete_failure)
        activity.networkFailMsg = activity.getString(R.string.thread_submit_internet_failure)

        val networkApiService = RetrofitClientCanvasLMS.getAPIService()
        val factory =
            ViewModelFactory(networkApiService, activity.application)
        // ViewModelProvider keyed on the activity returns the view model already held for it if
        // there is one, so the factory is only used on first creation and repeated clicks share
        // one instance.
        activity.discussionsViewModelCanvas = ViewModelProvider(activity, factory).get(
            DiscussionsViewModelCanvasLMS::class.java
        )
        // bearerAuthToken is forced non-null, so a missing token throws here before any request
        // starts and before the popup and dialog close.
        activity.discussionsViewModelCanvas.deleteGroupDiscussionTopicCanvasAPI(
            activity.bearerAuthToken!!, activity.groupId,
            activity.groupTopicId
        ).observe(activity, ResourceObserver2(activity, 1))
        // These steps run as soon as the request starts, not when it ends, so the dialog closes
        // even if the delete later fails.
        activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
        dialog.dismiss()
    }
}
