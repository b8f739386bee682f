/*
 * Lists a course's discussion topics through loadDiscussionTopics, which runs from onCreate when
 * online, on every onResume, on swipe-to-refresh, when a screen launched by postRepliesLauncher
 * returns, and when connectivity comes back after a drop. onCreate builds the bearer header, reads
 * course id, title and user type from the intent, and wires the toolbar and add button; a
 * notification start instead forwards the incoming topic extras straight to the replies screen.
 * onResume also requests the user's own groups and registers a connectivity receiver that onPause
 * unregisters. CanvasDiscussionTopicItemListener reads the public course, user and token fields
 * and writes groupId and groupTopicId.
 */
package edu.fenvefen.mobile.android.ui

import android.app.Activity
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
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.DiscussionTopicCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityDiscussionTopicCanvasBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import app.listeners.CanvasResourceObserver
import app.listeners.ClickDispatcher
import app.listeners.CanvasResourceObserver3
import app.listeners.ToolbarClickListener4

class CanvasDiscussionTopicActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Authorization header value, "Bearer " followed by the token; onResume and
     * loadDiscussionTopics force-unwrap it and rely on onCreate having set it first.
     */
    var bearerAuthToken: String? = null
    lateinit var dataBindingDiscussionTopic: ActivityDiscussionTopicCanvasBinding
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var discussionTopicListAdapter: DiscussionTopicCanvasAdapter? = null
    var courseTitle: String? = null

    lateinit var disussionTopicListViewModel: DiscussionsViewModelCanvasLMS
    var courseId: String? = null
    var groupDiscussionList = ArrayList<DiscussionCanvasTopicBeanItem>()
    var otherDiscussionList = ArrayList<DiscussionCanvasTopicBeanItem>()

    //Publish and Un-published list
    var publishedGroupDiscussionList = ArrayList<DiscussionCanvasTopicBeanItem>()
    var publishedOtherDiscussionList = ArrayList<DiscussionCanvasTopicBeanItem>()
    var userType: String? = null
    var accessToken: String? = null
    /**
     * Group ids that CanvasDiscussionTopicItemListener matches against each group topic child's
     * group_id; while this list is empty no child matches and both group fields end null.
     */
    var groupIdList = ArrayList<Int>()
    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Both start at DEFAULT_INDEX, but a tap on a group topic first clears them to null and then
     * sets them only from a matching child.
     */
    var groupTopicId: Int? = DEFAULT_INDEX
    var groupId: Int? = DEFAULT_INDEX

    /**
     * Reloads the list whatever result code the launched screen returns, and without an online
     * check; the notification path and topic taps launch through it.
     */
    val postRepliesLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        loadDiscussionTopics()
    }

    /**
     * Unlike postRepliesLauncher, this reloads only when the launched screen returns RESULT_OK and
     * the device is online.
     */
    val refreshLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Refresh discussion list
            if (Util.isDeviceOnline(this)) {
                loadDiscussionTopics()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingDiscussionTopic = putContentView(
            R.layout.activity_discussion_topic_canvas, true
        ) as ActivityDiscussionTopicCanvasBinding

        // A missing stored token falls back to empty, so bearerAuthToken is always non-null after
        // the next line.
        accessToken = CapellaKeyStore.authCanvasAccessToken ?: ""
        bearerAuthToken = "Bearer $accessToken"

        // Read the course title and user type from the Intent
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""

        userType = intent.extras?.getString("user_type")
        // Only the exact value "faculty" shows the add button; null or any other value hides it.
        if (userType == "faculty") {
            dataBindingDiscussionTopic.addFab.visibility = View.VISIBLE
        } else {
            dataBindingDiscussionTopic.addFab.visibility = View.GONE
        }
        dataBindingDiscussionTopic.discussionForumToolbar.genericTitleTxt.text =
            getString(R.string.discussion)

        dataBindingDiscussionTopic.discussionForumToolbar.backHeaderTxt.text =
            getString(R.string.back)

        dataBindingDiscussionTopic.discussionForumToolbar.backButtonLayout.contentDescription =
            getString(R.string.ada_back_button) + getString(R.string.back)

        dataBindingDiscussionTopic.discussionForumToolbar.backButtonLayout.setOnClickListener(
            ToolbarClickListener4(
                this, 2
            )
        )

        dataBindingDiscussionTopic.addFab.setOnClickListener(
            ClickDispatcher(
                this, 2
            )
        )

        // Falls back to empty so the courseId!! in loadDiscussionTopics cannot throw; an empty id
        // is still passed to the request.
        courseId =
            intent.getStringExtra(Constants.COURSE_ID) ?: ""

        if (Util.isDeviceOnline(this)) {
            loadDiscussionTopics()
        } else {
            // Offline start shows the on-screen network layout, hides the add button even for
            // faculty, and hides the separate layout that onResume hands to ConnectivityReceiver.
            dataBindingDiscussionTopic.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingDiscussionTopic.addFab.visibility = View.GONE
            dataBindingDiscussionTopic.networkLayout.root.visibility = View.GONE
        }
        // Omniture Tracking
        OmnitureTrack.trackState("canvas:discussion:list")

        // On a notification start, courseTitle comes from CANVAS_COURSE_NAME instead, and the
        // swipe-to-refresh listener below is not attached.
        if (intent.getBooleanExtra(NetworkConstants.IS_NOTIFICATION, false)) {
            courseTitle = intent.getStringExtra(Constants.CANVAS_COURSE_NAME)
            val intent = Intent(
                this,
                CanvasDiscussionPostEntriesRepliesTreeActivity::class.java
            ).apply {
                putExtra(NetworkConstants.IS_NOTIFICATION, true)
                // getIntent() reads the activity's incoming intent, since inside apply the
                // receiver is the new Intent being filled.
                putExtra(Constants.TOPIC_ID, getIntent().getStringExtra(Constants.TOPIC_ID))
                putExtra(Constants.COURSE_ID, courseId)
                putExtra(
                    Constants.CANVAS_COURSE_NAME,
                    getIntent().getStringExtra(Constants.CANVAS_COURSE_NAME)
                )
                putExtra("user_type", userType)
                putExtra(Constants.CANVAS_AUTH_TOKEN, accessToken)

                putExtra(Constants.TOPIC_TITLE, getIntent().getStringExtra(Constants.TOPIC_TITLE))

                putExtra(
                    Constants.TOPIC_GRADED_POINTS,
                    getIntent().getStringExtra(Constants.TOPIC_GRADED_POINTS)
                )
                putExtra(
                    Constants.ALLOW_RATING,
                    getIntent().getStringExtra(Constants.ALLOW_RATING)
                )
                putExtra(
                    Constants.ALLOW_PUBLISH,
                    getIntent().getStringExtra(Constants.ALLOW_PUBLISH)
                )
                putExtra(Constants.AVATAR_URL, getIntent().getStringExtra(Constants.AVATAR_URL))
                putExtra(
                    Constants.REQUIRE_INITIAL_POST,
                    getIntent().getStringExtra(Constants.REQUIRE_INITIAL_POST)
                )
                putExtra(
                    Constants.TOPIC_TYPE,
                    getIntent().getStringExtra(Constants.TOPIC_TYPE)
                )
                putExtra(
                    Constants.TOPIC_CREATED_DATE,
                    getIntent().getStringExtra(Constants.TOPIC_CREATED_DATE)
                )
                putExtra(
                    Constants.TOPIC_USER_NAME,
                    getIntent().getStringExtra(Constants.TOPIC_USER_NAME)
                )
                putExtra(
                    Constants.TOPIC_DESCRIPTION_MESSAGE,
                    getIntent().getStringExtra(Constants.TOPIC_DESCRIPTION_MESSAGE)
                )
                putExtra(Constants.BACK_TITLE, getString(R.string.topics))
                // REORDER_TO_FRONT brings an already running replies activity forward instead of
                // stacking a new one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            // Launched through postRepliesLauncher so coming back reloads the topic list.
            postRepliesLauncher.launch(intent)

        } else {
            val color = ContextCompat.getColor(this, R.color.checkBoxColor)
            dataBindingDiscussionTopic.discussionForumListSwipeToRefresh.setColorSchemeColors(color)
            dataBindingDiscussionTopic.discussionForumListSwipeToRefresh.setOnRefreshListener {
                loadDiscussionTopics()
                // The spinner is cleared right after the request starts, not when its response
                // arrives.
                dataBindingDiscussionTopic.discussionForumListSwipeToRefresh.isRefreshing = false
            }
        }

        dataBindingDiscussionTopic.discussionForumToolbar.courseTitleTxt.setText(courseTitle);
    }

    override fun onResume() {
        super.onResume()
        // Loading the view models
        messagesListViewModel = ViewModelProvider(
            this, ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application
            )
        ).get(MessageslistViewModelCanvasLMS::class.java)
        // ViewModelProvider keeps one view model per activity, so repeated resumes reuse the same
        // instance, but getSelfGroup is called again on each resume and observed with this
        // activity as lifecycle owner.
        messagesListViewModel.getSelfGroup(
            bearerAuthToken!!
        ).observe(this, CanvasResourceObserver(this, 1))

        // Registered on every resume and unregistered in onPause, so registrations stay paired;
        // the static listener is likewise set here and cleared there.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver =
            ConnectivityReceiver(dataBindingDiscussionTopic.networkLayout.root).apply {
                val filts =
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                registerReceiver(this, filts)
            }
        // Runs on every resume, so an online first start loads twice, and returning from a
        // launched screen loads from both the launcher callback and here.
        loadDiscussionTopics()
    }

    /**
     * Resets the list's layout manager, gets the view model, which ViewModelProvider returns as
     * the same instance for this activity on every call, and observes a new topics request with
     * fixed query arguments passed in the order getDiscussionTopicAPI takes them.
     */
    fun loadDiscussionTopics() {

        dataBindingDiscussionTopic.discussionForumListView.layoutManager =
            LinearLayoutManager(this)
        disussionTopicListViewModel = ViewModelProvider(
            this, ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application
            )
        ).get(DiscussionsViewModelCanvasLMS::class.java)

        disussionTopicListViewModel.getDiscussionTopicAPI(
            bearerAuthToken!!,
            courseId!!,
            "all_dates",
            "sections",
            "overrides",
            "sections_user_count",
            "100"
        ).observe(this, CanvasResourceObserver3(this, 1))


    }


    /**
     * Back only finishes the activity, without the superclass handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    /**
     * A connected event reloads only if a disconnect set the flag to true, and the flag is then
     * cleared. A disconnect sets it to true, so the next connected event reloads.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            loadDiscussionTopics()
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Non-null once onResume has run; clearing the static listener stops connectivity
        // callbacks while paused.
        if (null != connectivityReceiver) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    companion object {
        /**
         * Initial value for groupId and groupTopicId before any topic is tapped.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
