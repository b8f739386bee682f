/*
 * Lists the entries of a group discussion topic, using the same layout as the course entries
 * screen. onCreate reads the token, course id, group id, group topic id and titles into fields,
 * sets up the toolbar (including its new-thread icon), the description and new-thread links and
 * the swipe-to-refresh, then loads only when the device is online. loadDiscussionThreads asks
 * DiscussionsViewModelCanvasLMS for the group topic's entries and hands them to
 * ScreenResourceObserver2 kind 1. launchCreatePost, reached directly or through
 * onEntriesActionClick, opens CanvasCreatePostActivityGroupDiscussion, and its result goes to
 * ActivityResultRefresher kind 1.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.DiscussionThreadCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityDiscussionThreadCanvasBinding
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import app.callbacks.MessageTooOldOrRefreshListener
import app.listeners.ActionClickListener8
import app.listeners.ActionClickListener9
import app.listeners.ActivityResultRefresher
import app.listeners.MultiActionClickListener
import app.listeners.ScreenResourceObserver2
import app.listeners.ViewClickDispatcher3

/**
 * The entries of a group topic as a list (the older entries screen): each entry with its read
 * state; tap an entry for its replies, the envelope to mark it read or unread, and "new thread"
 * (or the toolbar's new-thread icon) for a new entry.
 */
class CanvasGroupDiscussionEntriesActivity : MenuActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var dataBindingDiscussionThread: ActivityDiscussionThreadCanvasBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    var discussionThreadListAdapter: DiscussionThreadCanvasAdapter? = null
    var authToken: String? = null
    var bearerAuthToken: String? = null
    var courseId: String = ""
    var groupId: String = ""
    var groupTopicId: String = ""
    var topicTitle: String? = null
    var topicDescription: String? = null
    var courseTitle: String? = null

    /**
     * The bound method reference captures one ActivityResultRefresher instance, created when the
     * property is initialized.
     */
    private val createPostLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultRefresher(this, 1)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingDiscussionThread =
            putContentView(R.layout.activity_discussion_thread_canvas, true) as ActivityDiscussionThreadCanvasBinding
        authToken = intent.getStringExtra(Constants.CANVAS_AUTH_TOKEN)
        // The template always yields a non-null string, so the !! in loadDiscussionThreads cannot
        // throw.
        bearerAuthToken = "Bearer $authToken"
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // Missing group ids become empty strings, so these fields stay non-nullable.
        groupId = intent.getStringExtra(Constants.CANVAS_GROUP_ID) ?: ""
        groupTopicId = intent.getStringExtra(Constants.CANVAS_GROUP_TOPIC_ID) ?: ""
        topicTitle = intent.getStringExtra("topicTitle") ?: ""
        // The description stays null when the extra is absent and is forwarded as is.
        topicDescription = intent.getStringExtra("topicDescriptionMessage")
        courseTitle = intent.getStringExtra("CourseTitle") ?: ""

        dataBindingDiscussionThread.discussionTopicToolbar.genericTitleTxt.text = getString(R.string.discussion)
        dataBindingDiscussionThread.discussionTopicToolbar.backHeaderTxt.text =
            intent.getStringExtra(Constants.BACK_TITLE) ?: getString(R.string.back)
        dataBindingDiscussionThread.discussionTopicToolbar.backButtonLayout.setOnClickListener(MultiActionClickListener(this, 3))
        // The shared layout's new-thread icon is made visible on this screen only.
        dataBindingDiscussionThread.discussionTopicToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingDiscussionThread.discussionTopicToolbar.createThreadImg.setOnClickListener(ActionClickListener9(this, 4))
        dataBindingDiscussionThread.topicNameTxt.text = topicTitle
        dataBindingDiscussionThread.viewDescriptionTxt.setOnClickListener(ViewClickDispatcher3(this, 4))
        dataBindingDiscussionThread.createNewThreadTxt.setOnClickListener(ActionClickListener8(this, 6))
        dataBindingDiscussionThread.discussionThreadListView.layoutManager = LinearLayoutManager(this)
        dataBindingDiscussionThread.discussionThreadListSwipeToRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.checkBoxColor)
        )
        // Refresh handling is delegated to MessageTooOldOrRefreshListener instead of an inline
        // lambda.
        dataBindingDiscussionThread.discussionThreadListSwipeToRefresh.setOnRefreshListener(MessageTooOldOrRefreshListener(this))
        // When offline, only the network layout is shown and no request is made from onCreate.
        if (Util.isDeviceOnline(this)) {
            loadDiscussionThreads()
        } else {
            dataBindingDiscussionThread.networkLayoutDisctopic.visibility = View.VISIBLE
        }
        OmnitureTrack.trackState("canvas:discussion:group-entries")
    }

    fun loadDiscussionThreads() {
        // Hides a previous "no topics" state before the new request runs.
        dataBindingDiscussionThread.noDiscussionTopicLayout.visibility = View.GONE
        // ViewModelProvider returns the same ViewModel for this activity on every call, so the
        // factory only matters the first time.
        discussionsViewModelCanvas = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[DiscussionsViewModelCanvasLMS::class.java]
        // The group topic id is passed before the group id, and the observer is bound to this
        // activity's lifecycle.
        discussionsViewModelCanvas.getGroupDiscussionThreadAPI(bearerAuthToken!!, groupTopicId, groupId)
            .observe(this, ScreenResourceObserver2(this, 1))
    }

    /** The toolbar's new-thread icon: the same new entry as the "new thread" link. */
    fun onEntriesActionClick() {
        launchCreatePost()
    }

    /** A new entry on the group topic; the list reloads when it has been posted. */
    fun launchCreatePost() {
        // Unlike the course editor, no Constants.CREATE_ENTRY flag is sent; the group and group
        // topic ids identify the target.
        val intent = Intent(this, CanvasCreatePostActivityGroupDiscussion::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        intent.putExtra("MessageContent", topicDescription)
        intent.putExtra(Constants.ITEM_TITLE, topicTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_GROUP_ID, groupId)
        intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, groupTopicId)
        // The editor's back label reads Cancel.
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        createPostLauncher.launch(intent)
        // Tracked when the editor opens, not when a post succeeds.
        OmnitureTrack.trackAction("course:discussions:new-thread")
    }
}
