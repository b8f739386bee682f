/*
 * Shows a course's discussion drafts screen and reloads its topic list from the Canvas API through
 * a shared view model. onCreate reads the auth token, course title and course id from the intent
 * extras, then sets up the toolbar and swipe-to-refresh. The topic list is requested from onCreate
 * when the device is online, and also from onResume, from a swipe refresh, and from a reconnect
 * that follows a disconnect. The connectivity receiver and its static listener are set in onResume
 * and cleared in onPause, so network events only reach the activity while it is in the foreground.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.listeners.ActivityResourceObserver
import app.listeners.ActivityResultHandler6

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.DiscussionTopicCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityDiscussionTopicCanvasBinding
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import java.text.SimpleDateFormat
import java.util.Date

class CanvasDiscussionTopicDraftActivity : MenuActivity(),
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Set once in onCreate, before any call to loadDiscussionTopics reads it.
     */
    lateinit var dataBindingDiscussionTopic: ActivityDiscussionTopicCanvasBinding
    /**
     * Reassigned on every load; ViewModelProvider returns the same instance for this activity each
     * time, so state held in the view model survives reloads.
     */
    lateinit var disussionTopicListViewModel: DiscussionsViewModelCanvasLMS
    /**
     * Null if the intent has no token extra.
     */
    var authToken: String? = null
    var bearerAuthToken: String? = null
    var discussionTopicListAdapter: DiscussionTopicCanvasAdapter? = null
    var courseId: String? = null
    var courseTitle: String? = null
    private var connectivityReceiver: ConnectivityReceiver? = null

    var groupDiscussionList: ArrayList<DiscussionCanvasTopicBeanItem> = ArrayList()
    var otherDiscussionList: ArrayList<DiscussionCanvasTopicBeanItem> = ArrayList()
    var unPublishedGroupDiscussionList: ArrayList<DiscussionCanvasTopicBeanItem> = ArrayList()
    var unPublishedOtherDiscussionList: ArrayList<DiscussionCanvasTopicBeanItem> = ArrayList()
    var totalTopicList: ArrayList<DiscussionCanvasTopicBeanItem> = ArrayList()
    var draftTopicList: ArrayList<DiscussionCanvasTopicBeanItem> = ArrayList()

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; TopicItemListener launches it, and results go to ActivityResultHandler6.
     */
    var editTopicLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler6(this))

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingDiscussionTopic =
            this.putContentView(R.layout.activity_discussion_topic_canvas, true)
        // Uses extras?. here, but the !! on the next read throws if the intent carries no extras
        // at all.
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The string template never yields null, so a missing token becomes the text "Bearer null"
        // and the !! in loadDiscussionTopics does not throw.
        bearerAuthToken = "Bearer $authToken"

        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        dataBindingDiscussionTopic.discussionForumToolbar.genericTitleTxt.text = getString(R.string.discussion_drafts)
        dataBindingDiscussionTopic.discussionForumToolbar.courseTitleTxt.text = courseTitle
        dataBindingDiscussionTopic.discussionForumToolbar.backHeaderTxt.text = getString(R.string.back)
        dataBindingDiscussionTopic.discussionForumToolbar.backButtonLayout.contentDescription =
            getString(R.string.ada_back_button) + getString(R.string.back)
        dataBindingDiscussionTopic.discussionForumToolbar.backButtonLayout.setOnClickListener{
            this.finish()
        }

        // Defaults to "" so that courseId!! in loadDiscussionTopics cannot throw.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""

        if (Util.isDeviceOnline(this)) {
            loadDiscussionTopics()
        } else {
            // Offline start: shows the full-screen network layout and hides the add button and the
            // network banner, and skips the request.
            dataBindingDiscussionTopic.networkLayoutOnScreen.root.visibility =
                View.VISIBLE
            dataBindingDiscussionTopic.addFab.visibility = View.GONE
            dataBindingDiscussionTopic.networkLayout.root.visibility =
                View.GONE
        }


        val color = ContextCompat.getColor(this, R.color.checkBoxColor)
        dataBindingDiscussionTopic.discussionForumListSwipeToRefresh.setColorSchemeColors(color)
        // A swipe runs the same load as the other refresh paths.
        dataBindingDiscussionTopic.discussionForumListSwipeToRefresh.setOnRefreshListener {
            loadDiscussionTopics()
        }
    }

    override fun onResume() {
        super.onResume()
        // Static hook through which the receiver calls onNetworkConnectionChanged; it is reset to
        // null in onPause.
        ConnectivityReceiver.connectivityReceiverListener = this
        // A new receiver is built on every resume, so the one unregistered in onPause is always
        // the most recent one.
        connectivityReceiver = ConnectivityReceiver(dataBindingDiscussionTopic.networkLayout.root)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        loadDiscussionTopics()
    }

    // Parses a Canvas timestamp such as 2020-01-31T12:00:00Z.
    internal fun String.toDate(): Date {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        return inputFormat.parse(this)
    }

    /**
     * Resets the layout manager, fetches with fixed query values, and hands each response to an
     * ActivityResourceObserver tagged with 2 that is tied to this activity's lifecycle.
     */
    fun loadDiscussionTopics() {
        dataBindingDiscussionTopic.discussionForumListView.layoutManager = LinearLayoutManager(this)
        disussionTopicListViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application))
            .get(DiscussionsViewModelCanvasLMS::class.java)
        disussionTopicListViewModel.getDiscussionTopicAPI(bearerAuthToken!!,courseId!!, "all_dates", "sections", "overrides", "sections_user_count", "100")
            .observe(this, ActivityResourceObserver(this, 2))
    }

    override fun onBackPressed() {
        this.finish()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Reloads only after a disconnect set the failure flag. A disconnect sets the flag, so the
        // next connected event triggers a reload.
        if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            loadDiscussionTopics()
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, and drops the static listener so it does not point
        // at a paused activity.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }
}
