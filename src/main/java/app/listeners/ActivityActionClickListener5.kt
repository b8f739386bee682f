/*
 * Handles taps on two discussion screens, and the type fixed at construction picks which one. Type
 * 0 treats activity as the reply screen and data as the open confirmation Dialog. It sets the
 * feedback texts and timing, gets the discussions view model, starts the delete request for the
 * current entry and observes it with ResourceObserver2, then hides the popup and dismisses the
 * dialog. Any other type treats data as a nullable reply and rates it with "1". The type must
 * match the activity passed in, or the cast throws ClassCastException.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * Click listener shared by discussion activities; [type] selects the action and [data] carries its extra value.
 */
class ActivityActionClickListener5(
    val activity: MenuActivity, val data: Any?, val type: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> with(activity as CanvasDiscussionPostMoreEntriesRepliesActivity) {
                val dialog = data as Dialog
                // The feedback fields are assigned on every click, before the delete request
                // starts.
                messageDuration = 3000
                popupDelay = defaultPopupDelay
                successMessage = getString(R.string.discussion_reply_deleted_successfully)
                failureMessage = getString(R.string.discussion_reply_delete_failure)
                networkFailureMessage = getString(R.string.thread_submit_internet_failure)

                // ViewModelProvider returns the instance already held for this activity, so
                // repeated clicks reuse one view model.
                discussionsViewModelCanvas =
                    ViewModelProvider(
                        this,
                        ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
                    )[DiscussionsViewModelCanvasLMS::class.java]
                // bearerAuthToken and entryId must be set before the click, because !! throws on
                // null. The activity is the lifecycle owner, so observation ends when it is
                // destroyed.
                discussionsViewModelCanvas.deleteDiscussionEntryCanvasAPI(
                    bearerAuthToken!!, courseId, topicId, entryId!!
                ).observe(this, ResourceObserver2(this, 1))
                OmnitureTrack.trackAction("canvas:discussions:delete")
                dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE

                // The dialog closes right after the request starts, without waiting for its
                // result.
                dialog.dismiss()
            }

            else -> with(activity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity) {
                val reply = data as DiscussionThreadCanvasBean.View.Reply?

                entryId = reply?.id?.toString() ?: return
                rateEntry("1")
                OmnitureTrack.trackAction("canvas:discussionsreply:like")
            }
        }
    }
}
