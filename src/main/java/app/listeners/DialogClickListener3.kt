/*
 * Handles a dialog button in one of two modes, chosen by which constructor is used. With the
 * replies activity, a click sets up the activity's messages, gets the discussions view model and
 * asks it to delete the current group discussion entry. The result is observed with
 * CanvasResultObserver kind 2, and the popup is hidden and the dialog dismissed. With an
 * EventListener, a click records an analytics state, dismisses the dialog and then calls the
 * listener's cancleUpdate.
 */
package app.listeners

import android.app.Application
import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class DialogClickListener3: View.OnClickListener {

    private val kind: Int
    private val dialog: Dialog
    private val target: Any

    /**
     * Kind 1 mode: closing the update-required alert.
     */
    constructor(dialog: Dialog, listener: EventListener) {
        kind = 1
        this.dialog = dialog
        target = listener
    }

    /**
     * Kind 0 mode: confirming deletion of a reply.
     */
    constructor(activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity, dialog: Dialog) {
        kind = 0
        target = activity
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                val activity = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                // These fields are set before the request starts, so they are already in place
                // when its result comes back.
                activity.snakeDuration = 3000
                activity.POST_TYPE = activity.POST_THREAD_CREATE
                activity.successMsg = activity.getString(R.string.discussion_reply_deleted_successfully)
                activity.failureMsg = activity.getString(R.string.discussion_reply_delete_failure)
                activity.networkFailMsg = activity.getString(R.string.thread_submit_internet_failure)
                val apiService: APIInterface = RetrofitClientCanvasLMS.getAPIService()
                val application: Application = activity.application
                val factory = ViewModelFactory(apiService, application)
                // The provider returns the activity-scoped view model and uses the factory only if
                // none exists yet.
                activity.discussionsViewModelCanvas = ViewModelProvider(activity, factory)
                    .get(DiscussionsViewModelCanvasLMS::class.java)
                // The token and entry id must be non-null here, or the !! throws before any
                // request is made.
                activity.discussionsViewModelCanvas
                    .deleteGroupDiscussionEntryCanvasAPI(activity.bearerAuthToken!!, activity.groupId, activity.groupTopicId, activity.entryId!!)
                    .observe(activity, CanvasResultObserver(activity, 2))
                OmnitureTrack.trackAction("canvas:discussions:delete")
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                // The dialog closes right after the request is made; its result arrives later
                // through the observer.
                dialog.dismiss()
            }
            else -> {
                val listener = target as EventListener
                OmnitureTrack.trackState("os-alert:update-required-close")
                dialog.dismiss()
                // The dialog is dismissed before the listener is told that the update was
                // cancelled.
                listener.cancleUpdate()
            }
        }
    }
}
