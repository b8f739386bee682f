/*
 * Opens a detail screen for one discussion reply when clicked, with the action code choosing the
 * screen and the activity type that target is cast to. Code 0 gathers the topic's fields from the
 * replies-tree screen and sends the reply, wrapped in a one-item list, together with the
 * participant list to the more-replies screen. Any other code shows the reply's message in a
 * formatted web view and slides it in from below.
 */
package app.listeners

import android.content.Intent
import android.os.Parcelable
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * reply may be null. The web view branch then sends null body and id extras, and the list branch
 * sends a list holding one null item.
 */
class ReplyActionClickListener(
    activity: MenuActivity,
    val reply: DiscussionThreadCanvasBean.View.Reply?,
    val action: Int,
) : View.OnClickListener {
    /**
     * target is typed Any and cast per branch; if the action does not match the concrete activity
     * passed in, the cast throws ClassCastException.
     */
    val target: Any = activity

    companion object {
        private const val CANVAS_DISCUSSION_POST_ENTRY_REPLIES_TREE = 0
    }

    override fun onClick(view: View) {
        when (action) {
            CANVAS_DISCUSSION_POST_ENTRY_REPLIES_TREE -> {
                val activity: CanvasDiscussionPostEntriesRepliesTreeActivity = target as CanvasDiscussionPostEntriesRepliesTreeActivity
                val reply = reply

                OmnitureTrack.trackAction(
                    "canvas:discussionsreply:viewmore")

                val intent = Intent(activity, CanvasDiscussionPostMoreEntriesRepliesActivity::class.java)

                intent.putExtra("topicID", activity.topicId)
                intent.putExtra(Constants.COURSE_ID, activity.courseId)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
                intent.putExtra("topicTitle", activity.topicTitle)
                intent.putExtra("topicGradedTopic", activity.topicGradedPoints)
                intent.putExtra("CourseTitle", activity.courseTitle)
                intent.putExtra("allowRating", activity.allowRating)
                intent.putExtra("allowPublish", activity.allowPublish)
                intent.putExtra("requireInitialPost", activity.allowRequireInitialPost)
                intent.putExtra("topicType", activity.topicType)
                intent.putExtra("topicCreatedDate", activity.topicCreatedDate)
                intent.putExtra("topicUserName", activity.topicUserName)
                intent.putExtra("topicDescriptionMessage", activity.topicDescription)
                intent.putExtra(Constants.BACK_TITLE, activity.getString(R.string.topics))

                // The single reply is wrapped in a list because the more-replies screen receives
                // its replies as a parcelable array list under "MoreReplyItems".
                val list: java.util.ArrayList<DiscussionThreadCanvasBean.View.Reply?> = java.util.ArrayList()

                list.add(reply)

                intent.putParcelableArrayListExtra("MoreReplyItems", list)
                // participants is cast to an ArrayList of Parcelable; a null value or a list of
                // another class makes this cast throw.
                intent.putParcelableArrayListExtra("Participants", activity.participants as java.util.ArrayList<out Parcelable>)

                activity.startActivity(intent)
            }

            else -> {
                val activity: CanvasDiscussionPostRepliesActivity = target as CanvasDiscussionPostRepliesActivity
                val reply = reply

                val intent = Intent(activity, FormatedWebViewActivity::class.java)

                // The ?. calls turn a null reply into null extras instead of throwing here.
                intent.putExtra(Constants.FORMATTED_BODY, reply?.message)
                intent.putExtra(Constants.PARENT_MESSAGE_ID, reply?.id)

                activity.startActivity(intent)
                // Called right after startActivity so the web view slides in from below and the
                // current screen stays without animation.
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            }
        }
    }
}
