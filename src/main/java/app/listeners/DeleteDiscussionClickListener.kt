/*
 * Handles the confirm tap of a delete-topic dialog. It sets the activity's snackbar duration, post
 * type and result messages, then calls the Canvas delete-topic API for the activity's course and
 * topic and hands the result to ActivityResourceObserver with code 1. The popup and the dialog
 * close at once, without waiting for the response.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class DeleteDiscussionClickListener(val activity: CanvasDiscussionPostEntriesRepliesTreeActivity, val dialog: Dialog) :
    android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {

        val b = activity
        val initialIndex = CanvasDiscussionPostEntriesRepliesTreeActivity.INITIAL_INDEX
        b.snakeDuration = 3000

        b.postType = b.postThreadCreate

        b.successMsg = b.getString(R.string.discussion_topic_deleted_successfully)
        b.failureMsg = b.getString(R.string.discussion_topic_delete_failure)
        b.networkFailMsg =
            b.getString(R.string.thread_submit_internet_failure)

        val apiService: APIInterface = RetrofitClientCanvasLMS
            .getAPIService()
        // ViewModelProvider returns the instance already held for this activity if one exists, so
        // repeated taps reuse the same view model.
        b.discussionsViewModelCanvas = ViewModelProvider(
            b,
            ViewModelFactory(
                apiService, b.application
            )
        ).get(
            DiscussionsViewModelCanvasLMS::class.java
        )

        // A null bearerAuthToken throws at the !! before any request is sent, and the popup and
        // dialog then stay open.
        b.discussionsViewModelCanvas.deleteDiscussionTopicCanvasAPI(
            b.bearerAuthToken!!,
            b.courseId,
            b.topicId
        ).observe(
            b, ActivityResourceObserver(
                b,
                1
            )
        )

        b.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
        dialog.dismiss()

    }
}
