/*
 * Handles a click in one of three ways, chosen by the type code given at construction, and casts
 * the stored activity to the screen that type belongs to. Type 0 deletes the current discussion
 * reply through the Canvas discussions view model and closes the delete dialog passed as payload.
 * Type 1 opens the tapped reply's message in a formatted web view. Every other value rates a reply
 * with "0" on the more-replies screen. The payload's expected class also depends on the type, so
 * the type and payload given at construction must match or a cast fails at click time.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import android.content.Intent

class ClickActionListener(
    activity: MenuActivity,
    val payload: Any?,
    val type: Int
) : View.OnClickListener {
    /**
     * Kept as Any so each branch can cast it to its own activity class; the cast throws
     * ClassCastException if the activity passed in is not that class.
     */
    val activity: Any = activity

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val commentActivity = activity as CanvasDiscussionPostEntriesRepliesTreeActivity
                val deleteDialog: Dialog = payload as Dialog
                commentActivity.snakeDuration = 3000
                commentActivity.postType = commentActivity.postThreadCreate
                commentActivity.successMsg =
                    commentActivity.getString(R.string.discussion_reply_deleted_successfully)
                commentActivity.failureMsg =
                    commentActivity.getString(R.string.discussion_reply_delete_failure)
                commentActivity.networkFailMsg =
                    commentActivity.getString(R.string.thread_submit_internet_failure)

                // ViewModelProvider returns the instance already held for this activity and class,
                // so a repeated click reuses the same view model and the factory is only used the
                // first time.
                commentActivity.discussionsViewModelCanvas =
                    ViewModelProvider(
                        commentActivity,
                        ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(),
                            commentActivity.application)
                    ).get(DiscussionsViewModelCanvasLMS::class.java)
                // bearerAuthToken and entryId must already be set on the activity; either one
                // being null throws before the request starts. The result is observed against the
                // activity's lifecycle by MenuActivityResourceObserver with code 0.
                commentActivity.discussionsViewModelCanvas
                    .deleteDiscussionEntryCanvasAPI(
                        commentActivity.bearerAuthToken!!, commentActivity.courseId,
                        commentActivity.topicId, commentActivity.entryId!!
                    )
                    .observe(
                        commentActivity,
                        MenuActivityResourceObserver(commentActivity, 0)
                    )

                OmnitureTrack.trackAction("canvas:discussions:delete")
                // The popup is hidden and the dialog dismissed right after the request is started,
                // without waiting for the delete result.
                commentActivity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                deleteDialog.dismiss()
            }
            1 -> {
                val unlikeDiscussion = activity as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                val clickModel = payload as DiscussionThreadCanvasBean.View.Reply?

                val intent = Intent(unlikeDiscussion, FormatedWebViewActivity::class.java)
                // A null reply makes both extras null, so the web view screen gets no body and no
                // id.
                intent.putExtra(Constants.FORMATTED_BODY, clickModel?.message)
                intent.putExtra(Constants.PARENT_MESSAGE_ID, clickModel?.id)
                unlikeDiscussion.startActivity(intent)
                // set the activity transition animation.
                unlikeDiscussion.overridePendingTransition(R.anim.slide_in_up,
                    R.anim.no_anim)
            }
            else -> {
                val likeDiscussion = activity as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                val replicationFactor = payload as DiscussionThreadCanvasBean.View.Reply?
                likeDiscussion.entryId = java.lang.String.valueOf(replicationFactor?.id)
                // rateEntry is called with "0" after entryId is set just above, and the tracking
                // label records the click as an unlike.
                likeDiscussion.rateEntry("0")
                OmnitureTrack.trackAction("canvas:discussionsreply:unlike")
            }
        }
    }
}
