/*
 * Deletes the conversation shown on the message details screen once the user confirms in the
 * delete dialog. It sets the activity's snackbar duration, post type and result messages, sends
 * the delete request through the messages view model and observes its result with the activity as
 * owner. It then records the event and closes the dialog without waiting for the result.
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

/**
 * Handler for delete conversation click.
 */
class DeleteConversationClickListener(
    private val activity: CanvasMessageDetailsActivity,
    private val dialog: Dialog
) : View.OnClickListener {
    /**
     * Deletes the conversation, tracks the event and closes the dialog.
     */
    override fun onClick(v: View?) {
        activity.run {
            snakeDuration = 3000
            postType = postConversation
            successMsg = getString(R.string.conversation_deleted_successfully)
            failureMsg = getString(R.string.conversation_delete_failure)
            // ViewModelProvider keeps one instance per activity and class. The factory builds it
            // only on the first request, and later clicks reuse the same instance.
            messagesListViewModel =
                ViewModelProvider(
                    this,
                    ViewModelFactory(
                        RetrofitClientCanvasLMS.getAPIService(),
                        application
                    )
                ).get(MessageslistViewModelCanvasLMS::class.java)
            messagesListViewModel.deleteConversationAPI(
                bearerAuthToken!!,
                conversationId!!
            ).observe(this, ActivityResourceObserver(this, 3))
            OmnitureTrack.trackState("canvas:message:delete")
        }
        dialog.dismiss()
    }
}
