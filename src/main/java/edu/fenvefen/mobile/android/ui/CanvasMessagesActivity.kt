/*
 * Shows a list of Canvas conversations for one course or for all courses, filtered by a scope such
 * as inbox, unread, starred, sent or archived. onCreate reads the course and map extras, may
 * forward a notification straight to the details screen, and loads the list when the device is
 * online. After that, the two spinners and swipe-to-refresh call setUpMessagesAPIViewModel again
 * with the shared messageScope and courseIdSelected fields. Results come back through
 * ResourceObserver13 and populateMessagesList. A connectivity receiver registered in onResume
 * reloads once a lost connection returns, and screens opened through the result launchers reload
 * the list when they return.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.listeners.ResourceObserver13

import app.listeners.ToolbarClickListener3
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.MessagesListCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityMessagesBinding
import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.RestClient
import edu.fenvefen.mobile.android.repository.model.MessagesListCanvasLMS.MessagesListCanvasLMSItem
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

class CanvasMessagesActivity : MenuActivity(), AdapterView.OnItemSelectedListener,
    ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Passed on unchanged to the details screen; the requests here use bearerAuthToken instead.
     */
    var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var messagesListAdapter: MessagesListCanvasAdapter? = null
    /**
     * Course id from the launching intent, empty when absent; it is what gets forwarded to the
     * details screen, while requests use courseIdSelected.
     */
    var courseId: String? = null
    var canvasCourseId: String? = null
    /**
     * Course filter sent with each request, as course_ followed by an id, or null for all courses;
     * the launchers, swipe refresh, token refresh and connectivity reload all reuse it.
     */
    var courseIdSelected: String? = null
    var courseTitle = ""
    var courseSection = ""
    var refreshTokenAPIAlreadyCalled: Boolean? = false
    /**
     * Current scope filter; it starts at inbox, matching spinner position 0, and is saved to
     * preferences on every load.
     */
    var messageScope = "inbox"

    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    lateinit var dataBindingCanvasMessages: ActivityMessagesBinding

    private var connectivityReceiver: ConnectivityReceiver? = null
    
    /**
     * Turns true on the first touch or key event and is never reset, so spinner callbacks fired
     * while the layout is first built do not reload.
     */
    var userIsInteracting = false

    /**
     * Filled from the HashMap extra; it and sectionNameMap must both be non-empty for the filters
     * to be built.
     */
    var courseNameMap: HashMap<String, String> = HashMap()

    /**
     * Keys are the course ids sent to the single-course request; values are the titles shown in
     * the course spinner.
     */
    var sectionNameMap: HashMap<String, String> = HashMap()

    /**
     * Only its values are read: a section title appears in the spinner once for each matching
     * value here.
     */
    private var courseIndexMap: HashMap<Int, String> = HashMap()

    var filteredMessageList = arrayListOf<MessagesListCanvasLMSItem>()
    var filteredMessageList1 = arrayListOf<MessagesListCanvasLMSItem>()
    var filteredMessageList2 = arrayListOf<MessagesListCanvasLMSItem>()
    var totalFilteredMessageList = arrayListOf<MessagesListCanvasLMSItem>()

    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel

    /**
     * Reloads with the current scope and course whatever result code comes back.
     */
    var refreshCourseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            this.setUpMessagesAPIViewModel(messageScope, courseIdSelected)
        }

    // Creating a refresh launcher for refreshing the Message List after returning from the Message Details
    private var messageDetailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            this.setUpMessagesAPIViewModel(
                messageScope,
                courseIdSelected
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCanvasMessages = putContentView(
            R.layout.activity_messages,
            true
        ) as ActivityMessagesBinding
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // Built from the stored access token; refreshCanvasAccessToken rebuilds it with the new
        // token before it reloads.
        bearerAuthToken = "Bearer " + CapellaKeyStore.authCanvasAccessToken
        // A missing extra becomes an empty string, so the first load then filters by course_ with
        // no id after it.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // These two reads require extras to be present; without them the !! throws.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        courseSection = intent.extras!!.getString("CourseSection") ?: ""

        dataBindingCanvasMessages.messagesToolbar.genericTitleTxt.setText(
            getString(R.string.messages)
        )
        dataBindingCanvasMessages.messagesToolbar.courseTitleTxt.setText(courseTitle)
        dataBindingCanvasMessages.messagesToolbar.backButtonLayout.contentDescription =
            getString(R.string.ada_back_button) + getString(R.string.back)
        dataBindingCanvasMessages.messagesToolbar.backButtonLayout.setOnClickListener {
            finish()
        }

        // When extras exist, all three map extras are cast without a null check, so the launching
        // screen must supply each of them.
        when (val extras = intent.extras) {
            null -> {
            }
            else -> {
                courseNameMap =
                    extras.getSerializable("HashMap") as HashMap<String, String>
                sectionNameMap =
                    extras.getSerializable("HashMapSection") as HashMap<String, String>
                courseIndexMap =
                    extras.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
            }
        }
        // Calling Message Details page from "Notifications"
        if (intent.getBooleanExtra(NetworkConstants.IS_NOTIFICATION, false)) {
            if (intent.getBooleanExtra(Constants.MESSAGE_ID_FOUND, false)) {
                navigateToMessageDetailsNotifications()
            }
        }

        dataBindingCanvasMessages.apply {
            this.messagesToolbar.createIcon.visibility = View.VISIBLE
            // Compose gets the course maps too: its From list and recipient picker read them.
            this.messagesToolbar.createIcon.setOnClickListener(ToolbarClickListener3(this@CanvasMessagesActivity, 7))
        }
        // Offline, no request is made here; the connectivity callback can only reload once it has
        // first seen a disconnect.
        if (Util.isDeviceOnline(this)) {
            dataBindingCanvasMessages.apply {
                networkLayoutOnScreen.root.visibility = View.GONE
            }
            // For example, a courseId of 4512 gives course_4512.
            courseIdSelected = "course_$courseId"
            setUpMessagesAPIViewModel(messageScope, courseIdSelected)
        } else {
            dataBindingCanvasMessages.apply {
                networkLayoutOnScreen.root.visibility = View.VISIBLE
                networkLayout.root.visibility = View.GONE
            }
        }

        // Tracking Current Page
        OmnitureTrack.trackState("canvas:message:list")
        // Code for Course/Section and Message Filter Drop down
        if (courseNameMap.isNotEmpty() && sectionNameMap.isNotEmpty()) {
            loadCourseAndSectionFilter()
        }
    }

    private fun loadCourseAndSectionFilter() {
        val messageFilter = dataBindingCanvasMessages.messageFilter
        val courseFilter = dataBindingCanvasMessages.courseFilter

        // create the placeholder adapter and set it on the spinner
        // data is the Array from strings.xml
        // first is the layout to use for when the list of choices appears
        // second is the layout to use for when it is the displayed value
        ArrayAdapter.createFromResource(
            this,
            R.array.message_filter_array,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            messageFilter.adapter = adapter
        }

        // The two maps are read from the extras again, so they replace whatever onCreate stored.
        when (val extras = intent.extras) {
            null -> {
            }
            else -> {
                courseNameMap =
                    extras.getSerializable("HashMap") as HashMap<String, String>
                sectionNameMap =
                    extras.getSerializable("HashMapSection") as HashMap<String, String>
            }
        }

        val sortedCourseList: MutableList<String> = ArrayList()
        var index = 0
        // Each section title is added once for every courseIndexMap entry with the same title. The
        // list follows HashMap iteration order, not the index keys, so index is this course's
        // position in the list.
        for ((courseId) in sectionNameMap) {
            for ((_, value) in courseIndexMap) {
                if (sectionNameMap[courseId] == value) {
                    val sectionTitle = sectionNameMap[courseId]
                    if (sectionTitle == courseSection) {
                        index = sortedCourseList.size
                    }
                    sortedCourseList.add(sectionNameMap[courseId]!!)
                }
            }
        }
        // All Courses is always last. With sectionNameMap {10: Bio, 20: Chem}, courseIndexMap {0:
        // Chem, 1: Bio} and courseSection Chem, iterating key 10 first gives [Bio, Chem, All
        // Courses] and index 1; if no title matches courseSection, index stays 0.
        sortedCourseList.add("All Courses")
        ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            sortedCourseList
        ).also { adapter ->
            courseFilter.adapter = adapter
        }
        // The spinner's first callback then picks this course, not the first listed one.
        courseFilter.setSelection(index)
        // The listeners are attached after setSelection, but the spinner still reports its
        // selection once laid out, and that callback is when the course's id gets fetched.
        messageFilter.onItemSelectedListener = this
        courseFilter.onItemSelectedListener = this

        // Swipe to refresh feature on the Messages List
        dataBindingCanvasMessages.assignmentsListSwipeToRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.checkBoxColor)
        )
        // A pull reloads with whatever scope and course are current, whether or not the user has
        // touched the screen.
        dataBindingCanvasMessages.assignmentsListSwipeToRefresh.setOnRefreshListener {
            this.setUpMessagesAPIViewModel(messageScope, courseIdSelected)
        }
    }

    /**
     * Both spinners share this callback and are told apart by the view id.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (parent!!.id == R.id.messageFilter) {
            // Positions must follow the order of message_filter_array; any position past 4 keeps
            // the current scope.
            messageScope = when (position) {
                0 -> { "inbox" }
                1 -> {
                    OmnitureTrack.trackAction("canvas:message:unread")
                    "unread"
                }
                2 -> {
                    OmnitureTrack.trackAction("canvas:message:starred")
                    "starred"
                }
                3 -> {
                    OmnitureTrack.trackAction("canvas:message:sent")
                    "sent"
                }
                4 -> {
                    OmnitureTrack.trackAction("canvas:message:archived")
                    "archived"
                }
                else -> messageScope
            }
        }
        // courseIdSelected changes only inside the observer below, when the single-course request
        // returns data, so a picked course reloads there and not further down.
        if (parent.id == R.id.courseFilter) {
            // The title is read back from the spinner itself rather than looked up by position, so
            // matching depends on the title text.
            val courseTitle = findViewById<Spinner>(R.id.courseFilter).selectedItem.toString()
            if (courseTitle.equals("All Courses", ignoreCase = true)) {
                // Falls through to the reload check below, so All Courses reloads only once the
                // user has interacted.
                courseIdSelected = null
            } else {
                // Find the course key matching the selected title
                for ((key, value) in sectionNameMap) {
                    if (courseTitle == value) {
                        // Captured now so that the selection made during setup stores the course
                        // id without a second load, while a later user pick reloads when the
                        // course arrives.
                        val reload = userIsInteracting
                        // Fetch the selected course
                        canvasCourseListViewModel =
                            ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)).get(
                                CanvasCourseListViewModel::class.java
                            )

                        // This request uses the stored token from the key store directly, not
                        // bearerAuthToken; key is the course id from sectionNameMap.
                        canvasCourseListViewModel.getCanvasSingleCourse(
                            CapellaKeyStore.authCanvasAccessToken ?: "",
                            "sections",
                            "total_students",
                            "syllabus_body",
                            "total_scores",
                            "teachers",
                            key
                        )
                            .observe(this, { resource ->
                                resource.data?.let { course ->
                                    canvasCourseId = course.id.toString()
                                    courseIdSelected = "course_$canvasCourseId"
                                    if (reload) setUpMessagesAPIViewModel(messageScope, courseIdSelected)
                                }
                            })
                    }
                }
                // Returns even when no title matched, leaving courseIdSelected unchanged and
                // nothing reloaded.
                return
            }
        }
        if (userIsInteracting) {
            setUpMessagesAPIViewModel(messageScope, courseIdSelected)
        }
    }

    /**
     * Registered on every resume and removed in onPause, so the receiver and the static listener
     * are live only while the screen is in front.
     */
    public override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingCanvasMessages.networkLayout.root)
        registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * The Z is a quoted literal, so the zone is not read and the time is taken in the device's
     * default zone; input in any other shape makes parse throw ParseException.
     */
    fun String.toDate(): Date {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        return inputFormat.parse(this)
    }

    // Function to compare the latest date and older date
    fun compareTwoDates(
        lastAuthoredMessageAt: Date?,
        currentDate: Date?
    ): Int {
        // Returns 1 when the first date is later, 0 when they are equal, and -1 when it is earlier
        // or either date is null; for example, 10:05 against 10:00 gives 1.
        if (lastAuthoredMessageAt != null && currentDate != null) {
            val compareDates = lastAuthoredMessageAt.compareTo(currentDate)
            if (compareDates > 0) {
                return 1 // Date1 is more recent
            } else if (compareDates == 0) { // Equal
                return 0
            }
        }
        return -1 // Date 2 is more recent
    }

    /**
     * Refresh Canvas Token for Canvas
     */
    fun refreshCanvasAccessToken() {

        // Runs a refresh_token grant with the stored client id, secret and refresh token on the io
        // scheduler, delivering the result on the main thread.
        val obj = RestClient.createServiceCanvasRefreshToken(AppClient::class.java)
        obj.canvasRefreshTokenOauthBackground(
            "refresh_token",
            CapellaKeyStore.authCanvasClientId,
            CapellaKeyStore.authCanvasClientSecret,
            "https://learning.example/",
            CapellaKeyStore.authCanvasRefreshToken
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Util.trace(
                        "CanvasRefreshTokenBackgroundServiceCanvas Access Token Response :  $it"
                    )
                    // Updating Access Token
                    val canvasAccessToken = it?.accessToken
                    // A null token leaves the old token in place and makes no reload; otherwise
                    // the token is saved encrypted, bearerAuthToken is rebuilt and the list is
                    // reloaded once.
                    if (canvasAccessToken != null) {
                        CapellaKeyStore.saveEncryptedData(
                            canvasAccessToken,
                            PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN
                        )
                        bearerAuthToken = "Bearer $canvasAccessToken"
                        setUpMessagesAPIViewModel(messageScope, courseIdSelected)
                    }
                },
                {
                    // Any failure shows the no-course error layout, and nothing retries.
                    findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout).visibility =
                        View.VISIBLE
                    it.printStackTrace()
                }
            )
    }

    // Function to populate Messages list
    fun populateMessagesList(messagesListModel: List<MessagesListCanvasLMSItem?>) {
        // Each result builds a new adapter and replaces the list's adapter with it.
        messagesListAdapter =
            MessagesListCanvasAdapter(this,
                messagesListModel,
                object : MessagesListCanvasAdapter.MessagesListItemListener {
                    override fun onItemClicked(messageName: MessagesListCanvasLMSItem) {
                        // Opening the details of the selected message
                        val intent =
                            Intent(this@CanvasMessagesActivity, CanvasMessageDetailsActivity::class.java)
                        // The details screen gets the intent's courseId, not the course chosen in
                        // the spinner.
                        intent.putExtra(Constants.CONVERSATION_ID, messageName.id.toString())
                        intent.putExtra(Constants.COURSE_ID, courseId)
                        intent.putExtra("CourseTitle", courseTitle)
                        intent.putExtra(Constants.MESSAGE_SUBJECT, messageName.subject)
                        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        // Launching through messageDetailsLauncher makes the list reload when the
                        // details screen returns.
                        messageDetailsLauncher.launch(intent)
                    }
                })

        dataBindingCanvasMessages.messagesListView.adapter = messagesListAdapter
    }

    private fun setUpMessagesAPIViewModel(messageScope: String, courseIdSelected: String?) {
        // Every load, whatever triggers it, passes through here; the scope is stored before the
        // request, so it is saved even if the request fails.
        Preferences.addValue(
            PreferenceKeys.CANNVAS_SCOPE_MESSAGES,
            messageScope
        )
        dataBindingCanvasMessages.networkLayoutOnScreen.root.visibility = View.GONE
        // A fresh layout manager is set on each call.
        val messagesListLayoutManager = LinearLayoutManager(this)

        dataBindingCanvasMessages.messagesListView.layoutManager = messagesListLayoutManager

        // ViewModelProvider hands back the same view model for this activity on every call, yet
        // each call still adds a new observer for the returned data.
        messagesListViewModel =
            ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)).get(
                MessageslistViewModelCanvasLMS::class.java
            )

        // null means all courses, and any other value, such as course_4512, is sent as the course
        // filter; bearerAuthToken is set in onCreate before any load, so the !! does not throw
        // here.
        when (courseIdSelected) {
            null -> {
                // ResourceObserver13 kind 1 shows the list (or the empty layout) and, on an HTTP
                // 401, refreshes the Canvas token once per screen.
                messagesListViewModel.getMessagesListAPI(bearerAuthToken!!, messageScope)
                    .observe(this@CanvasMessagesActivity, ResourceObserver13(this, 1))
            }
            else -> {
                messagesListViewModel.getMessagesListAPIByCourseId(
                    bearerAuthToken!!,
                    messageScope,
                    courseIdSelected
                ).observe(this@CanvasMessagesActivity, ResourceObserver13(this, 1))
            }
        }
    }

    // The reload that the refresh and result helpers call.
    fun loadMessages(messageScope: String, courseIdSelected: String?) = setUpMessagesAPIViewModel(messageScope, courseIdSelected)

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Reloads only when connectivity returns after an earlier failure. A disconnected call
        // sets the flag to true.
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            // Clearing the flag first means a second connected callback does not load again.
            setNetworkFailedDueToConnectivity(null)
            setUpMessagesAPIViewModel(messageScope, courseIdSelected)
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    /**
     * Only logs; the scope and course stay as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        Log.d("Canvas Message filter", "Nothing selected")
    }

    /**
     * Opens the details of the message that a notification points to
     */
    private fun navigateToMessageDetailsNotifications() {
        val intentMessageDetails = Intent(this, CanvasMessageDetailsActivity::class.java)
        // These extras are forwarded from the notification intent unchanged.
        intentMessageDetails.putExtra(Constants.CONVERSATION_ID, intent.getStringExtra(Constants.CONVERSATION_ID))
        intentMessageDetails.putExtra(Constants.COURSE_ID, intent.getStringExtra(Constants.COURSE_ID))
        // The course name arrives under CANVAS_COURSE_NAME but is sent on under COURSE_TITLE.
        intentMessageDetails.putExtra(Constants.COURSE_TITLE, intent.getStringExtra(Constants.CANVAS_COURSE_NAME))
        intentMessageDetails.putExtra(Constants.MESSAGE_SUBJECT, intent.getStringExtra(Constants.MESSAGE_SUBJECT))
        // Uses the stored access token, or an empty string when there is none.
        intentMessageDetails.putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.authCanvasAccessToken ?: "")
        intentMessageDetails.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        messageDetailsLauncher.launch(intentMessageDetails)
    }
    companion object {
        const val INITIAL_POSITION = 0
    }
    override fun onUserInteraction() {
        super.onUserInteraction()
        userIsInteracting = true
    }

}
