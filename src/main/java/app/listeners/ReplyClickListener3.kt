/*
 * Handles a click on one reply in the group discussion tree by opening the more-replies screen.
 * The Intent carries the group id under COURSE_ID, the auth token, the topic's title, date, id,
 * author name and description, and a back-title string. It also carries the reply's nested replies
 * and the participants. Every value is read from the activity at click time, so changes made after
 * the listener is built are picked up.
 */
package app.listeners

import android.content.Intent
import android.os.Parcelable
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.Constants

class ReplyClickListener3(
    private val activity: CanvasGroupDiscussionPostEntriesRepliesTreeActivity,
    private val enrtyList:DiscussionThreadCanvasBean.View.Reply?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val interalIntent = Intent(
            activity,
            CanvasDiscussionPostMoreEntriesRepliesActivity::class.java
        )
        interalIntent.putExtra(Constants.COURSE_ID, activity.groupId)
        interalIntent.putExtra(
            Constants.CANVAS_AUTH_TOKEN,
            activity.canvasAuthToken
        )
        interalIntent.putExtra("topicTitle", activity.topicTitle)
        interalIntent.putExtra(
            "topicCreatedDate",
            activity.topicCreatedDate
        )
        interalIntent.putExtra("topicID", activity.groupTopicId)
        interalIntent.putExtra("topicUserName", activity.topicUserName)
        interalIntent.putExtra(
            "topicDescriptionMessage",
            activity.topicDescription
        )
        interalIntent.putExtra(
            Constants.BACK_TITLE,
            activity.getString(R.string.topics)
        )
        // The nested replies are cast to ArrayList<out Parcelable>. A null enrtyList or a null
        // replies list fails this cast, and startActivity is never reached.
        interalIntent.putParcelableArrayListExtra(
            "MoreReplyItems",
            enrtyList?.replies as ArrayList<out Parcelable>
        )
        interalIntent.putParcelableArrayListExtra(
            "Participants",
            activity.participants as ArrayList<out Parcelable>
        )
        activity.startActivity(interalIntent)
          }



}
