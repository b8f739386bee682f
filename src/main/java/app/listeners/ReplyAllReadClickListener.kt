/*
 * When the first dialog item is chosen, calls the all-entries-read discussion API for the current
 * course and topic, passes the response to an ActivityResourceObserver6 with 2, hides the popup
 * and records the analytics action.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class ReplyAllReadClickListener(private val activity: CanvasDiscussionPostEntriesRepliesTreeActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any other item index does nothing.
        if (which == 0) {

            // ViewModelProvider returns the activity's existing instance of this class if one was
            // created before, so the factory builds it only once per activity.
            activity.disussionThreadListViewModel = ViewModelProvider(
                activity,
                ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)
            )[DiscussionsViewModelCanvasLMS::class.java]
            // The token, course ID and topic ID must be set, since !! throws on null.
            activity.disussionThreadListViewModel
                .getDiscussionAllEntriesReadAPI(
                    activity.bearerAuthToken!!,
                    activity.courseId!!,
                    activity.topicId!!
                )
                .observe(
                    activity,
                    ActivityResourceObserver6(activity, 2)
                )
            // Hidden right away, before the response arrives.
            activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            OmnitureTrack.trackAction("canvas:discussionsreply:allread")
        }
    }
}
