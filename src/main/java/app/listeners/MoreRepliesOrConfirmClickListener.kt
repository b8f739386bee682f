/*
 * One click listener handles two jobs chosen by mode. Mode 0 opens another replies screen for a
 * single reply, copying the current topic's values from the source activity. Any other mode
 * confirms an EventListener and dismisses its dialog. target and extra are untyped and cast per
 * mode, so a wrong pairing throws ClassCastException on click.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.Constants

class MoreRepliesOrConfirmClickListener(private val target: Any?, private val extra: Any?, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = target as CanvasDiscussionPostMoreEntriesRepliesActivity
                val reply = extra as DiscussionThreadCanvasBean.View.Reply
                val moreRepliesIntent = Intent(activity, CanvasDiscussionPostMoreEntriesRepliesActivity::class.java)
                // Each topic field is forwarded under its key, so the opened screen starts from
                // the same topic values as this one.
                moreRepliesIntent.putExtra("topicID", activity.topicId)
                moreRepliesIntent.putExtra(Constants.COURSE_ID, activity.courseId)
                moreRepliesIntent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
                moreRepliesIntent.putExtra("topicTitle", activity.topicTitle)
                moreRepliesIntent.putExtra("CourseTitle", activity.courseTitle)
                moreRepliesIntent.putExtra("topicGradedTopic", activity.gradedTopic)
                moreRepliesIntent.putExtra("allowRating", activity.allowRating)
                moreRepliesIntent.putExtra("allowPublish", activity.allowPublish)
                moreRepliesIntent.putExtra("requireInitialPost", activity.requireInitialPost)
                moreRepliesIntent.putExtra("topicType", activity.topicType)
                moreRepliesIntent.putExtra("topicCreatedDate", activity.topicCreatedDate)
                moreRepliesIntent.putExtra("topicUserName", activity.topicUserName)
                moreRepliesIntent.putExtra("topicDescriptionMessage", activity.topicDescriptionMessage)
                moreRepliesIntent.putExtra(Constants.BACK_TITLE, activity.getString(R.string.topics))


                // The one tapped reply is wrapped in a list because the extra is a parcelable
                // list; participants pass through unchanged.
                val replyList = arrayListOf<DiscussionThreadCanvasBean.View.Reply>()
                reply.let { replyList.add(it) }
                moreRepliesIntent.putParcelableArrayListExtra("MoreReplyItems", replyList)
                moreRepliesIntent.putParcelableArrayListExtra("Participants", activity.participants)
                activity.startActivity(moreRepliesIntent)
            }
            else -> {
                val eventListener = target as EventListener
                val dialog = extra as Dialog
                // confirm() is called before dismiss(), so the dialog is still showing while the
                // confirm action runs.
                eventListener.confirm()
                dialog.dismiss()
            }
        }
    }
}
