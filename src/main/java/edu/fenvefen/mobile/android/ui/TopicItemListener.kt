/*
 * Handles a tap on a topic by opening the edit screen with that topic's fields, plus the
 * activity's course id and token. It launches through the activity's editTopicLauncher, so the
 * edit screen's result returns to the activity's registered handler rather than to this listener.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.DiscussionTopicCanvasAdapter
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import edu.fenvefen.mobile.android.utils.Constants

class TopicItemListener(private val activity: CanvasDiscussionTopicDraftActivity) :
    DiscussionTopicCanvasAdapter.DiscussionTopicItemListener {
    override fun onItemClicked(topicItem: DiscussionCanvasTopicBeanItem) {
        val edit = Intent(activity, CanvasEditDiscussionTopicDraftActivity::class.java)
        // toString() turns a null value into the text "null" rather than leaving the extra absent.
        edit.putExtra("topicID", topicItem.id.toString())
        edit.putExtra("topicTitle", topicItem.title.toString())
        edit.putExtra("topicBodyMessage", topicItem.message.toString())
        edit.putExtra("topicPublish", topicItem.published)
        edit.putExtra("topicType", topicItem.discussionType.toString())
        edit.putExtra("topicAllowLiking", topicItem.allowRating)
        edit.putExtra("topicRequireInitialPost", topicItem.requireInitialPost)
        edit.putExtra(Constants.COURSE_ID, activity.courseId)
        edit.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)

        // The edit screen's back label reads as cancel.
        edit.putExtra(Constants.BACK_TITLE, activity.getString(R.string.cancel))

        activity.editTopicLauncher.launch(edit)
    }
}
