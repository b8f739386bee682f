/*
 * Handles the option dialogs of two group discussion screens, chosen by kind. Kind 0 serves the
 * entries tree screen, and any other kind serves the more-replies screen. The target is kept as
 * Any and cast on each click, so the activity passed in must be of the type its kind expects.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class MenuDialogClickListener(
    target: MenuActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {

    private val target: Any = target

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                // Only item 0 acts here: it calls getGroupDiscussionAllEntriesReadAPI, hides the
                // popup and tracks the action.
                if (which == 0) {
                    val service = RetrofitClientCanvasLMS.getAPIService()
                    // ViewModelProvider returns the instance already scoped to this activity if
                    // one exists, so the factory builds it only on first use.
                    activity.disussionThreadListViewModel = ViewModelProvider(
                        activity,
                        ViewModelFactory(service, activity.application)
                    ).get(DiscussionsViewModelCanvasLMS::class.java)

                    // The auth token must be non-null or this throws. The result is observed for
                    // the activity's lifecycle with observer kind 0.
                    activity.disussionThreadListViewModel
                        .getGroupDiscussionAllEntriesReadAPI(
                            activity.bearerAuthToken!!,
                            activity.groupId,
                            activity.groupTopicId
                        )
                        .observe(activity, DiscussionThreadObserver(activity, 0))

                    activity.dataBindingDiscussionPost
                        .popupItemLayout.visibility = View.GONE

                    OmnitureTrack.trackAction("canvas:discussionsreply:allread")
                }
            }

            else -> {
                val activity = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                when (which) {
                    0 -> activity.fetchUnreadThread()
                    // Items 1 and 2 only hide the popup, and any other index returns with the
                    // popup still shown.
                    1, 2 -> Unit
                    else -> return
                }
                activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
        }
    }
}
