/*
 * Lists the entries of a course discussion topic. onCreate reads the token, course id, topic id
 * and titles from the Intent into fields, sets up the toolbar, links and swipe-to-refresh, then
 * loads only when the device is online. loadDiscussionThreads asks DiscussionsViewModelCanvasLMS
 * for the topic's entries and hands the result to ResourceLoadingObserver kind 1. Both
 * refreshEntries and pull-to-refresh call loadDiscussionThreads again. openCreatePost reads the
 * same fields to start CanvasCreatePostActivity through createPostLauncher, whose result goes to
 * RefreshAndResultListener kind 1.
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

import app.listeners.ActivityActionClickListener
import app.listeners.CanvasEditorClickListener
import app.listeners.RefreshAndResultListener
import app.listeners.ResourceLoadingObserver
import app.listeners.ToolbarClickListener2

/**
 * The entries of a course topic as a list (the older entries screen): each entry with its read
 * state; tap an entry for its replies, the envelope to mark it read or unread, and "new thread"
 * for a new entry.
 */
class CanvasDiscussionEntriesActivity : MenuActivity() {

    lateinit var dataBindingDiscussionThread: ActivityDiscussionThreadCanvasBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    var discussionThreadListAdapter: DiscussionThreadCanvasAdapter? = null
    var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var courseId: String = ""
    var topicId: String = ""
    var topicTitle: String? = null
    var topicDescription: String? = null
    var courseTitle: String? = null

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val createPostLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            RefreshAndResultListener(this, 1).onActivityResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingDiscussionThread =
            putContentView(R.layout.activity_discussion_thread_canvas, true) as ActivityDiscussionThreadCanvasBinding
        canvasAuthToken = intent.getStringExtra(Constants.CANVAS_AUTH_TOKEN)
        // The template always yields a non-null string, so the !! in loadDiscussionThreads cannot
        // throw.
        bearerAuthToken = "Bearer $canvasAuthToken"
        // A missing course or topic id becomes an empty string rather than null, so these fields
        // stay non-nullable.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent.getStringExtra(Constants.TOPIC_ID) ?: ""
        topicTitle = intent.getStringExtra("topicTitle") ?: ""
        // Unlike the title, the description keeps null when the extra is absent and is forwarded
        // as is to the editor.
        topicDescription = intent.getStringExtra("topicDescriptionMessage")
        courseTitle = intent.getStringExtra("CourseTitle") ?: ""

        dataBindingDiscussionThread.discussionTopicToolbar.genericTitleTxt.text = getString(R.string.discussion)
        // The caller can name the back label through Constants.BACK_TITLE; otherwise the generic
        // back text is shown.
        dataBindingDiscussionThread.discussionTopicToolbar.backHeaderTxt.text =
            intent.getStringExtra(Constants.BACK_TITLE) ?: getString(R.string.back)
        dataBindingDiscussionThread.discussionTopicToolbar.backButtonLayout.setOnClickListener(ActivityActionClickListener(this, 3))
        dataBindingDiscussionThread.topicNameTxt.text = topicTitle
        dataBindingDiscussionThread.viewDescriptionTxt.setOnClickListener(CanvasEditorClickListener(this, 1))
        dataBindingDiscussionThread.createNewThreadTxt.setOnClickListener(ToolbarClickListener2(this, 1))
        dataBindingDiscussionThread.discussionThreadListView.layoutManager = LinearLayoutManager(this)
        dataBindingDiscussionThread.discussionThreadListSwipeToRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.checkBoxColor)
        )
        dataBindingDiscussionThread.discussionThreadListSwipeToRefresh.setOnRefreshListener {
            refreshEntries()
            // The spinner is cleared right after the reload starts, not when the new data arrives.
            dataBindingDiscussionThread.discussionThreadListSwipeToRefresh.isRefreshing = false
        }
        // When offline, only the network layout is shown and no request is made from onCreate.
        if (Util.isDeviceOnline(this)) {
            loadDiscussionThreads()
        } else {
            dataBindingDiscussionThread.networkLayoutDisctopic.visibility = View.VISIBLE
        }
        OmnitureTrack.trackState("canvas:discussion:entries")
    }

    fun loadDiscussionThreads() {
        // Hides a previous "no topics" state so it does not stay visible while the new request
        // runs.
        dataBindingDiscussionThread.noDiscussionTopicLayout.visibility = View.GONE
        // ViewModelProvider returns the same ViewModel for this activity on every call, so the
        // factory only matters the first time.
        discussionsViewModelCanvas = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[DiscussionsViewModelCanvasLMS::class.java]
        // The observer is tied to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        discussionsViewModelCanvas.getDiscussionThreadAPI(bearerAuthToken!!, courseId, topicId)
            .observe(this, ResourceLoadingObserver(this, 1))
    }

    /** After a read-state change the list is loaded again. */
    fun refreshEntries() {
        loadDiscussionThreads()
    }

    /** A new entry on the topic; the list reloads when it has been posted. */
    fun openCreatePost() {
        val intent = Intent(this, CanvasCreatePostActivity::class.java)
        intent.putExtra(Constants.CREATE_ENTRY, true)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        intent.putExtra("MessageContent", topicDescription)
        intent.putExtra(Constants.ITEM_TITLE, topicTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra("CourseTitle", courseTitle)
        // The topic id goes out under Constants.CANVAS_TOPIC_ID, although it was read under
        // Constants.TOPIC_ID.
        intent.putExtra(Constants.CANVAS_TOPIC_ID, topicId)
        // The editor's back label reads Cancel instead of the default back text.
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        createPostLauncher.launch(intent)
        // The action is tracked when the editor opens, whether or not a post is made.
        OmnitureTrack.trackAction("course:discussions:new-thread")
    }
}
