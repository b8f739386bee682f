/*
 * Opens the post editor to answer one reply in a discussion tree. The tapped reply's id becomes
 * the host's entryId, the reply button's tag supplies the parent post's details, and the editor is
 * started through the host's refreshResultLauncher.
 */
package app.listeners

import android.content.Intent
import android.view.View

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyClickListener(
    val activity: CanvasDiscussionPostEntriesRepliesTreeActivity,
    val reply: DiscussionThreadCanvasBean.View.Reply?,
    val replyButtonText: CPTextView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null reply or id gives the string "null", because Kotlin's toString on a null receiver
        // returns that text. This assignment must come before the CANVAS_THREAD_ID extra, which
        // reads entryId.
        activity.entryId = reply?.id.toString()

        // The tag must be a CustomTag, or the cast throws.
        val user = replyButtonText.tag as CanvasDiscussionPostEntriesRepliesTreeActivity.CustomTag

        // Faculty reply with the faculty editor.
        val lmsPostIntent =
            Intent(activity, if (activity.userType == "faculty") CanvasCreatePostFacultyActivity::class.java else CanvasCreatePostActivity::class.java)
        // CREATE_ENTRY is false here and true in the reply branch of CanvasActionClickListener,
        // which otherwise fills the same extras.
        lmsPostIntent.putExtra(Constants.CREATE_ENTRY, false)
        lmsPostIntent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
        lmsPostIntent.putExtra("MessageContent", activity.topicDescription)
        lmsPostIntent.putExtra(Constants.ITEM_TITLE, activity.topicTitle)
        lmsPostIntent.putExtra(Constants.COURSE_ID, activity.courseId)
        lmsPostIntent.putExtra("CourseTitle", activity.courseTitle)
        lmsPostIntent.putExtra(Constants.CANVAS_TOPIC_ID, activity.topicId)
        lmsPostIntent.putExtra(Constants.CANVAS_THREAD_ID, activity.entryId)
        lmsPostIntent.putExtra(Constants.POSTS_TITLE, activity.postingTitle)
        lmsPostIntent.putExtra("avatarImageUrl", user.avatarImageUrl)
        lmsPostIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        lmsPostIntent.putExtra(Constants.PARENT_MESSAGE_ID, user.parentId)
        lmsPostIntent.putExtra(Constants.SUBJECT, user.subject)
        lmsPostIntent.putExtra(Constants.USER_GIVEN_NAME, user.userGivenName)
        lmsPostIntent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, user.userGivenDescription)
        lmsPostIntent.putExtra(Constants.REPLY_DATE, user.userGivendate)
        lmsPostIntent.putExtra(Constants.BACK_TITLE, activity.getString(R.string.cancel))

        // The editor's result returns through refreshResultLauncher, and the analytics event is
        // recorded after the launch.
        activity.refreshResultLauncher.launch(lmsPostIntent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }

}
