/*
 * Handles navigation taps from discussion screens, with mode choosing which activity the stored
 * reference is cast to and where it navigates. Mode 0 opens the more-replies screen for a single
 * reply, copying the topic fields of the group discussion tree activity into the intent. Every
 * other mode opens the formatted web view with a post's message body and id. Activity and data are
 * kept as Any so one class serves both screens, and a mode paired with the wrong activity type
 * throws ClassCastException at click time.
 */
package app.listeners

import android.content.Intent
import android.os.Parcelable
import android.view.View

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack

import java.util.ArrayList

class NavigationClickListener (activity: MenuActivity,
                               data:Any?,
                               private val mode:Int):View.OnClickListener {

    /**
     * Stored untyped because each mode casts it to a different subclass; the parameter type only
     * limits what callers can pass in.
     */
    private val activity: Any = activity
    private val data: Any? = data
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                val b = activity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val c = data as DiscussionThreadCanvasBean.View.Reply?
                OmnitureTrack.trackAction("canvas:discussionsreply:viewmore")
                val intent = Intent(b, CanvasGroupDiscussionPostMoreEntriesRepliesActivity::class.java)
                intent.putExtra("topicID",b.topicId)
                intent.putExtra(Constants.COURSE_ID,b.courseId)
                intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID,b.groupTopicId)
                intent.putExtra(Constants.CANVAS_GROUP_ID,b.groupId)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN,b.canvasAuthToken)
                intent.putExtra("topicTitle",b.topicTitle)
                intent.putExtra("topicGradedTopic",b.topicGradedPoints)
                intent.putExtra("CourseTitle",b.courseTitle)
                intent.putExtra("allowRating",b.allowRating)
                intent.putExtra("allowPublish",b.allowPublish)
                intent.putExtra("requireInitialPost",b.allowRequireInitialPost)
                intent.putExtra("topicType",b.topicType)
                intent.putExtra("topicCreatedDate",b.topicCreatedDate)
                intent.putExtra("topicUserName",b.topicUserName)
                intent.putExtra("topicDescriptionMessage",b.topicDescription)
                intent.putExtra(Constants.BACK_TITLE, b.getString(R.string.topics))
                // The tapped reply is wrapped in a one-element list because it travels as a
                // parcelable array list extra. A null reply becomes a single null entry.
                val list = ArrayList<DiscussionThreadCanvasBean.View.Reply?>()
                list.add(c)
                intent.putParcelableArrayListExtra("MoreReplyItems",list)
                // The participants must be a non-null ArrayList of Parcelable items, or this cast
                // throws.
                intent.putParcelableArrayListExtra("Participants",b.participants as ArrayList<out Parcelable>)
                b.startActivity(intent)
            }
            else -> {
                val b = activity as CanvasGroupDiscussionPostRepliesActivity
                val c = data as DiscussionThreadCanvasBean.View?
                OmnitureTrack.trackState("course:discussions:post:HTML")
                OmnitureTrack.trackAction("course:discussions:post:HTML")
                val intent = Intent(b, FormatedWebViewActivity::class.java)
                // A null post leaves both extras null rather than failing.
                intent.putExtra(Constants.FORMATTED_BODY,c?.message)
                intent.putExtra(Constants.PARENT_MESSAGE_ID,c?.id)
                b.startActivity(intent)
                b.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            }
        }
    }
}
