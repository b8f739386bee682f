/*
 * Runs when the user confirms deleting a message. It first stores the delete post type, the
 * success and failure texts and a 3000 ms duration on the activity. Then it builds a view model
 * and starts the delete request, with DeleteMessageObserver watching the result for the given list
 * position. Tracking and closing the dialog happen as soon as the request is started, before any
 * result arrives.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class DeleteMessageClickListener(
    val activity: CanvasMessageDetailsActivity,
    val position: Int?,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val int = CanvasMessageDetailsActivity.DEFAULT_VALUE
        activity.postType = activity.postConversation
        activity.successMsg = activity.getString(R.string.conversation_deleted_successfully)
        activity.failureMsg = activity.getString(R.string.conversation_delete_failure)
        activity.snakeDuration = 3000
        activity.messagesListViewModel = ViewModelProvider(
            activity,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)
        )[MessageslistViewModelCanvasLMS::class.java]

        // bearerAuthToken, conversationId and messageId must all be set, because a null one throws
        // before any request is made.
        activity.messagesListViewModel.deleteMessageAPI(
            activity.bearerAuthToken!!,
            activity.conversationId!!,
            activity.messageId!!
        ).observe(
            activity, DeleteMessageObserver(activity, position)
        )
        OmnitureTrack.trackState("canvas:message:delete")
        dialog.dismiss()
    }


}
