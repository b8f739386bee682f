/*
 * Handles the discussion options dialog on CanvasGroupDiscussionPostEntriesRepliesTreesActivity,
 * where position is the chosen item. Position 0 builds a discussions view model and starts a
 * forced mark-all-read request for the activity's group and topic. ReadAllEntriesObserver receives
 * the result, and the popup is hidden and the action tracked without waiting for the reply.
 * Position 1 opens the topic editor and hides the popup. Position 2 shows the delete dialog and
 * leaves the popup as it is. Other positions are ignored.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class ReadAllDialogListener(val activity:CanvasGroupDiscussionPostEntriesRepliesTreesActivity):
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, position: Int) {
        val int = CanvasGroupDiscussionPostEntriesRepliesTreesActivity.DEFAULT_INT
        when (position) {
            0 -> {
                activity.disussionThreadListViewModel = ViewModelProvider(
                    activity,
                    ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)
                )[DiscussionsViewModelCanvasLMS::class.java]
                // bearerAuthToken must be non-null, otherwise this throws before the request
                // starts.
                activity.disussionThreadListViewModel.getGroupDiscussionAllEntriesForcedReadAPI(
                    activity.bearerAuthToken!!,
                    activity.groupId,
                    activity.groupTopicId,true
                ).observe(activity, ReadAllEntriesObserver(activity, 1))
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                OmnitureTrack.trackAction("canvas:discussionsreply:allread")

            }

            1 -> {
                activity.openEditTopic()
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }

            2 -> {
                activity.showDeleteReplyDialog()

            }
        }

    }

}
