/*
 * Handles clicks on discussion reply controls, chosen by kind. Kind 0 asks the replies-tree
 * activity to start a reply from the tapped text view. Any other kind opens a new instance of the
 * more-replies screen for a single reply. The constructor takes a MenuActivity and each branch
 * casts it to the concrete activity it needs, so kind must match the activity passed in.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyClickListener2(
    activity: MenuActivity,
    payload: Any,
    kind: Int
) : View.OnClickListener {

    val kind: Int = kind
    /**
     * Stored as Any so that each branch can cast it to its own activity type.
     */
    val target: Any = activity
    val payload: Any = payload

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                val replyButton = payload as CPTextView
                activity.replyToPost(replyButton)
            }
            else -> {
                val activity = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                val reply = payload as DiscussionThreadCanvasBean.View.Reply
                // The same activity class is started again, and it receives the current screen's
                // topic, course, group, token and permission fields so the new instance keeps the
                // same topic context.
                val intent = Intent(activity, CanvasGroupDiscussionPostMoreEntriesRepliesActivity::class.java)
                intent.putExtra("topicID", activity.topicId)
                intent.putExtra(Constants.COURSE_ID, activity.courseId)
                intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, activity.groupTopicId)
                intent.putExtra(Constants.CANVAS_GROUP_ID, activity.groupId)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
                intent.putExtra("topicTitle", activity.topicTitle)
                intent.putExtra("CourseTitle", activity.courseTitle)
                intent.putExtra("topicGradedTopic", activity.topicGradedPoints)
                intent.putExtra("allowRating", activity.allowRating)
                intent.putExtra("allowPublish", activity.allowPublish)
                intent.putExtra("requireInitialPost", activity.allowRequireInitialPost)
                intent.putExtra("topicType", activity.topicType)
                intent.putExtra("topicCreatedDate", activity.topicCreatedDate)
                intent.putExtra("topicUserName", activity.topicUserName)
                intent.putExtra("topicDescriptionMessage", activity.topicDescription)
                // The back label comes from the topics string resource rather than a fixed string.
                intent.putExtra(Constants.BACK_TITLE, activity.getString(R.string.topics))

                // Only the tapped reply is sent, wrapped in a one-element list because the extra
                // must be a parcelable ArrayList.
                val moreReplyItems = arrayListOf(reply)
                intent.putParcelableArrayListExtra("MoreReplyItems", moreReplyItems)

                // Participants is passed on unchanged and may be null.
                val participants: ArrayList<DiscussionThreadCanvasBean.Participant>? = activity.participants
                intent.putParcelableArrayListExtra("Participants", participants)

                activity.startActivity(intent)
            }
        }
    }
}
