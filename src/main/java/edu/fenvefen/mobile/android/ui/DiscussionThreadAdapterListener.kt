package edu.fenvefen.mobile.android.ui

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.DiscussionThreadCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import app.listeners.ResourceObserver3
import app.listeners.ResourceObserver8

/**
 * Row actions of the group entries list: an entry opens its replies, its formatted body opens the
 * formatted view, and the envelope marks it read (when unread) or unread.
 */
class DiscussionThreadAdapterListener(
    private val activity: CanvasGroupDiscussionEntriesActivity,
    private val thread: DiscussionThreadCanvasBean?
) : DiscussionThreadCanvasAdapter.DiscussionThreadItemListener {

    override fun onItemClicked(entryItem: DiscussionThreadCanvasBean.View) {
        val intent = Intent(activity, CanvasGroupDiscussionPostRepliesActivity::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
        intent.putExtra("MessageContent", activity.topicDescription)
        intent.putExtra("DiscussionThreadItem", entryItem)
        intent.putParcelableArrayListExtra("Participants", thread?.participants?.let { ArrayList(it) })
        intent.putIntegerArrayListExtra("UnreadEntries", thread?.unreadEntries?.let { ArrayList(it) })
        intent.putExtra("TopicTitle", activity.topicTitle)
        intent.putExtra(Constants.COURSE_ID, activity.courseId)
        intent.putExtra(Constants.CANVAS_GROUP_ID, activity.groupId)
        intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, activity.groupTopicId)
        intent.putExtra(Constants.CANVAS_THREAD_ID, entryItem.id.toString())
        activity.startActivity(intent)
    }

    override fun onViewFormattedItemClicked(entryItem: DiscussionThreadCanvasBean.View) {
        val intent = Intent(activity, FormatedWebViewActivity::class.java)
        intent.putExtra(Constants.FORMATTED_BODY, entryItem.message)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, entryItem.id)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    override fun onReadStatusItemClicked(entryItem: DiscussionThreadCanvasBean.View, unRead: Boolean) {
        val viewModel = ViewModelProvider(
            activity,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)
        )[DiscussionsViewModelCanvasLMS::class.java]
        if (unRead) {
            viewModel.getGroupDiscussionEntryReadAPI(activity.bearerAuthToken!!, activity.groupId, activity.groupTopicId, entryItem.id.toString(), true)
                .observe(activity, ResourceObserver3(activity, 3))
        } else {
            viewModel.getGroupDiscussionThreadUnReadAPI(activity.bearerAuthToken!!, activity.groupId, activity.groupTopicId, entryItem.id.toString(), true)
                .observe(activity, ResourceObserver8(activity, 4))
        }
    }
}
