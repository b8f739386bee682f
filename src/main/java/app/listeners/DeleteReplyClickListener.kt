/*
 * Deletes the selected group discussion reply on click. It sets the activity's snackbar duration
 * and messages, gets the activity-scoped discussions view model, and starts the delete. It
 * observes the delete with ResourceChangeObserver option 1, then tracks the action and closes the
 * popup and dialog.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class DeleteReplyClickListener(private val activity: CanvasGroupDiscussionPostEntriesRepliesTreesActivity, private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.apply {
            snakeDuration = 3000
            POST_TYPE = POST_THREAD_CREATE
            successMsg = getString(R.string.discussion_reply_deleted_successfully)
            failureMsg = getString(R.string.discussion_reply_delete_failure)
            networkFailMsg = getString(R.string.thread_submit_internet_failure)
            // ViewModelProvider returns the activity's existing view model if one was already
            // created; the factory is only used the first time.
            discussionsViewModelCanvas =
                ViewModelProvider(
                    this,
                    ViewModelFactory(
                        RetrofitClientCanvasLMS.getAPIService(),
                        application
                    )
                ).get(DiscussionsViewModelCanvasLMS::class.java)

            // bearerAuthToken and entryId must be set before a click; a null value throws before
            // any request is made.
            discussionsViewModelCanvas.deleteGroupDiscussionEntryCanvasAPI(
                bearerAuthToken!!, groupId, groupTopicId, entryId!!
            ).observe(
                this,
                ResourceChangeObserver(activity, 1)
            )

            OmnitureTrack.trackAction("canvas:discussions:delete")

            // The popup and dialog close as soon as the request starts, not when it finishes.
            dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE

            dialog.dismiss()
        }
    }
}
