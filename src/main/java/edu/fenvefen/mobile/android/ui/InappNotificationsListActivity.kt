/*
 * Shows the in-app notification list in a RecyclerView backed by NoificationsListViewModel, whose
 * notificationsList LiveData is observed through listener objects that receive this activity.
 * Tapping a row first checks for an active cellular, Wi-Fi or Ethernet transport, then builds a
 * navigator intent whose extras depend on eventSourceId and categoryId, or detours to a login
 * browser when the canvas token is missing. ConnectivityReceiver is registered in onResume and
 * unregistered in onPause, and a dropped connection sets a flag that makes the next reconnect
 * reload an empty list. Shared Preferences flags such as NO_LOAD_MORE_NOTIFICATION and
 * COPY_MESSAGE carry state across screens.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.listeners.ActivityDataObserver
import app.listeners.DispatchingClickListener
import app.listeners.MultiClickListener
import app.listeners.NotificationsObserver
import app.listeners.NotificationsRefreshListener
import app.listeners.ResultObserver
import app.listeners.ScreenResourceObserver

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.InappNotificationListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientAirship
import edu.fenvefen.mobile.android.network.NetworkHandler
import edu.fenvefen.mobile.android.repository.model.AirshipTemplatesBean
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean.Event
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.viewmodel.MenuViewModel
import edu.fenvefen.mobile.android.viewmodel.NoificationsListViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

import kotlin.jvm.internal.Ref

/**
 * ConnectivityReceiver calls back into onNetworkConnectionChanged, and each adapter row calls back
 * into onItemClicked.
 */
class InappNotificationsListActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener,
    InappNotificationListAdapter.OnItemClickListener {

    companion object{
        const val defaultCode = 0
    }

    /**
     * bindViewModel reassigns this. ViewModelProvider(this) returns the same cached instance for
     * as long as this activity's ViewModelStore lives, so it survives a rebind.
     */
    lateinit var viewModel: NoificationsListViewModel
    /**
     * Only initAdapter sets this. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var inappNotificationListAdapter: InappNotificationListAdapter
    private lateinit var notificationListView: RecyclerView
    private lateinit var linearLayoutManger: LinearLayoutManager
    /**
     * This stays null until the first onResume. onPause checks it before unregistering, so a pause
     * with no registration does nothing.
     */
    private var networkReceiver: ConnectivityReceiver? = null
    var responeList: List<Event>? = null
    var templateResponse: AirshipTemplatesBean? = null
    var alertMessage: String? = null
    var notificationListFromDB: ArrayList<Event>? = null
    var totalNotificationList: ArrayList<Event>? = null
    var callInitAdapter: Boolean = true
    /**
     * This is the observer bindViewModel attached last. It is kept so the next bind can detach it
     * first.
     */
    private var notificationsObserver: NotificationsObserver? = null

    /**
     * Called from onCreate, onResume and a reconnect, so it can run many times per instance.
     * Detaching the old NotificationsObserver before adding a new one keeps exactly one of them on
     * notificationsList. Otherwise each resume would add another and updates would be handled
     * repeatedly.
     */
    fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(NoificationsListViewModel::class.java)
        // On the first call the field is null and nothing is removed.
        notificationsObserver?.let { viewModel.notificationsList.removeObserver(it) }
        // The observer gets an empty mutable holder whose element starts as null.
        val responseValue= Ref.ObjectRef<Any?>()
        val observer = NotificationsObserver(responseValue, this)
        notificationsObserver = observer
        viewModel.notificationsList.observe(this, observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentChildView(R.layout.activity_inapp_notifications_list)
        // Load-more is re-enabled each time the screen is created. A reconnect resets the same
        // flag.
        Preferences.addBoolean("NO_LOAD_MORE_NOTIFICATION",false)
        OmnitureTrack.trackState("notifications:home")
        linearLayoutManger = LinearLayoutManager(this)
        notificationListView = findViewById<RecyclerView>(R.id.recycler_view)!!


        notificationListView.setLayoutManager(linearLayoutManger)
        callInitAdapter = true
        val toolbartile: CPTextView? = findViewById(R.id.toolbarTitle)
        toolbartile?.text = getString(R.string.notification_list)
        // This must come before the getState() call below, because viewModel is lateinit until
        // bindViewModel assigns it.
        bindViewModel()

        // When MARK_ALL_AS_READ is stored true, the button is restyled to its finished look and
        // disabled, so it cannot be pressed again.
        if (Preferences.getBoolean("MARK_ALL_AS_READ")) {
            findViewById<Button>(R.id.mark_all_read_btn)!!.text =
                getString(R.string.all_notifications_read)
            findViewById<Button>(R.id.mark_all_read_btn)!!.setTextColor(Color.parseColor("#0a6da8"))
            findViewById<Button>(R.id.mark_all_read_btn)!!.background =
                ContextCompat.getDrawable(this, R.drawable.default_white_filled_white)
            findViewById<Button>(R.id.mark_all_read_btn)!!.isEnabled = false
        }
        // Retry taps are handed to DispatchingClickListener with this activity and the code 9.
        findViewById<TextView>(R.id.txt_retry_notification)!!.setOnClickListener(DispatchingClickListener(this, 9));
        // Screen state changes go to ScreenResourceObserver with the code 4.
        viewModel.getState().observe(this,ScreenResourceObserver(this, 4))
        findViewById<Button>(R.id.mark_all_read_btn)!!.setOnClickListener(
            MultiClickListener(
                this,
                9
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.notificationsSwipeRefresh)!!.setColorSchemeColors(
            getColor(R.color.checkBoxColor)
        );
        // Pull-to-refresh is delegated to NotificationsRefreshListener, which holds this activity.
        findViewById<SwipeRefreshLayout>(R.id.notificationsSwipeRefresh)!!.setOnRefreshListener(
            NotificationsRefreshListener(this)
        )
    }


    /**
     * Builds and launches the screen for a tapped notification. Category names compare
     * case-insensitively, so "Canvas_Grade" matches "canvas_grade". A canvas item without a token
     * opens the login browser and returns early. A canvas item with a token, or any other source,
     * falls through to the navigator at the end. An unrecognised categoryId still launches the
     * navigator, carrying only COURSE_ID and IS_IN_APP.
     */
    override fun onItemClicked(notification: Event) {
        OmnitureTrack.trackAction("notifications:courseroom-item-detail")
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities receives null and returns null, which
        // sends the tap to the error dialog.
        val networkInfo = connManager.getNetworkCapabilities(connManager.activeNetwork)

        // if network is connected
        if (networkInfo != null && (networkInfo.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR) || networkInfo.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI) || networkInfo.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            val eventRequest = notification?.eventRequest
            val notificationData = eventRequest?.notificationData
            val intent = Intent(this, AirshipNavigatorActivity::class.java)
            intent.putExtra(Constants.COURSE_ID, notificationData?.longCourseId)
            intent.putExtra(Constants.IS_IN_APP, true)
            // This stores a per-notification flag keyed by the id. For example, id 42 gives the
            // key "InappNotification42".
            if (notification?.notificationId != null) Preferences.addBoolean(
                "InappNotification" + notification?.notificationId!!,
                true
            )
            // onStop also sets COPY_MESSAGE to true.
            Preferences.addBoolean(PreferenceKeys.COPY_MESSAGE, true)
            // Canvas items need a Canvas access token. A missing or empty token goes through the
            // login browser first.
            if (notification?.eventSourceId == "canvas") {
                if (CapellaKeyStore.authCanvasAccessToken.isNullOrEmpty()) {
                    // The login activity receives this URL under URL_FOR_IN_APP.
                    var logouturl: String =
                        "https://courseroom.campus.example/login/oauth2/auth?client_id="+ CapellaKeyStore.authCanvasClientId+"&response_type=code&redirect_uri=https://courseroom.campus.example/"
                    // This local intent shadows the navigator intent, so on this path every extra
                    // goes to the login activity and the navigator intent is never started.
                    val intent = Intent(this, CanvasLoginInAppBrowserActivity::class.java)
                    intent.putExtra(Constants.IS_IN_APP, true)
                    intent.putExtra(Constants.URL_FOR_IN_APP, logouturl)
                    intent.putExtra(Constants.IN_APP_TITLE, "Login")
                    // CourseSection and CANVAS_COURSE_NAME both carry canvasCourseCatlog.
                    intent.putExtra("CourseSection", notificationData!!.canvasCourseCatlog)
                    intent.putExtra(Constants.CANVAS_COURSE_ID, notificationData!!.canvasCourseId!!)
                    intent.putExtra(Constants.COURSE_ID, notification?.eventRequest?.longCourseId!!)
                    intent.putExtra(
                        Constants.CANVAS_COURSE_NAME,
                        notificationData?.canvasCourseCatlog
                    )
                    intent.putExtra("Navigation", "deeplink")
                    // Only these four categories add a DEEP_LINK_TYPE. Any other categoryId opens
                    // the login screen without one.
                    if (notification?.categoryId?.equals(
                            "canvas_announcement",
                            ignoreCase = true
                        ) == true
                    ) {
                        intent.putExtra(
                            Constants.DEEP_LINK_TYPE,
                            Constants.LINK_ANNOUNCEMENTS_CANVAS
                        )
                        intent.putExtra(
                            Constants.DISCUSSIONS_TOPIC_ID,
                            notificationData!!.discussionTopicId
                        )
                    } else if (notification?.categoryId?.equals(
                            "canvas_message",
                            ignoreCase = true
                        ) == true
                    ) {
                        intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_MESSAGES_CANVAS)
                        intent.putExtra(Constants.CANVAS_MESSAGE_ID, notificationData?.messageId)
                    } else if (notification?.categoryId?.equals("canvas_grade", ignoreCase = true) == true) {
                        intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_CANVAS_GRADES)
                    } else if (notification?.categoryId?.equals(
                            "canvas_reply_post",
                            ignoreCase = true
                        ) == true
                    ) {
                        intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_CANVAS_DISCUSSIONS)
                        intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_CANVAS_DISCUSSIONS)
                        intent.putExtra(
                            Constants.CANVAS_COURSE_NAME,
                            notificationData?.canvasCourseCatlog
                        )
                        intent.putExtra(Constants.CANVAS_COURSE_ID, notificationData?.canvasCourseId!!)
                        intent.putExtra(Constants.TOPIC_ID, notificationData?.topicId)
                        intent.putExtra(Constants.REPLY_ID, notificationData?.replyId)
                        intent.putExtra(Constants.PARENT_ID, notificationData?.parentId)
                        intent.putExtra(
                            Constants.POSTED_EMPLOYEE_ROLE,
                            notificationData?.employeeRole
                        )
                        intent.putExtra(
                            Constants.COURSE_START_DATE,
                            notificationData?.courseStartDate
                        )
                        intent.putExtra(
                            Constants.COURSE_END_DATE,
                            notificationData?.courseEndDate
                        )
                    }
                    // The early return skips the startActivity at the end, so only the login
                    // screen opens, sliding up with no exit animation.
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
                    return
                } else {
                    // Navigate directly to the deeplink target
                    if (notification?.categoryId?.equals(
                            "canvas_announcement",
                            ignoreCase = true
                        ) == true
                    ) {
                        // These extras go into the navigator intent created above, which is
                        // started at the end of the connected branch.
                        intent.putExtra(
                            Constants.DEEP_LINK_TYPE,
                            Constants.LINK_ANNOUNCEMENTS_CANVAS
                        )
                        intent.putExtra(
                            Constants.DISCUSSIONS_TOPIC_ID,
                            notificationData!!.discussionTopicId
                        )
                        intent.putExtra(
                            Constants.CANVAS_COURSE_NAME,
                            notificationData?.canvasCourseCatlog
                        )
                        intent.putExtra(Constants.CANVAS_COURSE_ID, notificationData!!.canvasCourseId!!)
                        intent.putExtra(Constants.COURSE_ID, notification?.eventRequest?.longCourseId!!)
                    } else if (notification?.categoryId?.equals(
                            "canvas_message",
                            ignoreCase = true
                        ) == true
                    ) {
                        intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_MESSAGES_CANVAS)
                        intent.putExtra(Constants.CANVAS_MESSAGE_ID, notificationData!!.messageId)
                        intent.putExtra("CourseSection", notificationData!!.canvasCourseCatlog)
                        intent.putExtra(Constants.CANVAS_COURSE_NAME, notificationData?.canvasCourseCatlog)
                        intent.putExtra(Constants.CANVAS_COURSE_ID, notificationData?.canvasCourseId)
                        intent.putExtra(Constants.COURSE_ID, notification?.eventRequest?.longCourseId!!)

                    } else if (notification?.categoryId?.equals("canvas_grade", ignoreCase = true) == true) {
                        intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_CANVAS_GRADES)
                        intent.putExtra(
                            Constants.CANVAS_COURSE_NAME,
                            notificationData!!.canvasCourseCatlog
                        )
                        intent.putExtra(Constants.CANVAS_COURSE_ID, notificationData!!.canvasCourseId!!)
                        intent.putExtra(Constants.COURSE_ID, notification?.eventRequest?.longCourseId!!)
                    } else if (notification?.categoryId?.equals(
                            "canvas_reply_post",
                            ignoreCase = true
                        ) == true
                    ) {
                        intent.putExtra(Constants.COURSE_ID, notification?.eventRequest?.longCourseId!!)
                        intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_CANVAS_DISCUSSIONS)
                        intent.putExtra(Constants.CANVAS_COURSE_NAME, notificationData!!.canvasCourseCatlog)
                        intent.putExtra(Constants.CANVAS_COURSE_ID, notificationData!!.canvasCourseId!!)
                        intent.putExtra(Constants.TOPIC_ID, notificationData?.topicId)
                        intent.putExtra(Constants.REPLY_ID, notificationData?.replyId)
                        intent.putExtra(Constants.PARENT_ID, notificationData?.parentId)
                        intent.putExtra(Constants.POSTED_EMPLOYEE_ROLE, notificationData?.employeeRole)
                        intent.putExtra(Constants.COURSE_START_DATE, notificationData?.courseStartDate)
                        intent.putExtra(Constants.COURSE_END_DATE, notificationData?.courseEndDate)
                    }
                }
            } else {
                // Sources other than "canvas" are matched against courseroom_ categories. An
                // unmatched category leaves the intent with only course id and in-app extras.
                if (notification?.categoryId?.equals("courseroom_reply_post", ignoreCase = true) == true) {
                    intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_DISCUSSIONS)
                    intent.putExtra(Constants.FORUM_ID, notificationData?.forumId)
                    // The forum thread id travels under TOPIC_ID, so a receiver reads threadId
                    // through that key.
                    intent.putExtra(Constants.TOPIC_ID, notificationData?.threadId)
                    intent.putExtra(Constants.POSTED_EMPLOYEE_ROLE, notificationData?.employeeRole)
                    intent.putExtra(Constants.POSTED_EMPLOYEE_ID, notificationData?.postedEmployeeId)
                    intent.putExtra(Constants.FORUM_TITLE, notificationData?.forumTitle)
                    intent.putExtra(Constants.COURSE_START_DATE, notificationData?.courseStartDate)
                    intent.putExtra(Constants.COURSE_END_DATE, notificationData?.courseEndDate)
                } else if (notification?.categoryId?.equals("courseroom_announcement", ignoreCase = true) == true) {
                    intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_ANNOUNCEMENTS)
                intent.putExtra(Constants.COURSE_START_DATE, notificationData?.courseStartDate)
                intent.putExtra(Constants.COURSE_END_DATE, notificationData?.courseEndDate)
               } else if (notification?.categoryId?.equals("courseroom_attempt", ignoreCase = true) == true) {
                    intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_ASSESSMENTS)
                    // Assessments get ITEM_TYPE but not ITEM_ID. The grades branch below sends
                    // both.
                    intent.putExtra(Constants.ITEM_TYPE, notificationData?.itemType)
                    intent.putExtra(Constants.COURSE_START_DATE, notificationData?.courseStartDate)
                    intent.putExtra(Constants.COURSE_END_DATE, notificationData?.courseEndDate)
                } else if (notification?.categoryId?.equals("courseroom_grade", ignoreCase = true) == true) {
                    intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_GRADES)
                    intent.putExtra(Constants.ITEM_ID, notificationData?.itemId)
                    intent.putExtra(Constants.ITEM_TYPE, notificationData?.itemType)
                    intent.putExtra(Constants.COURSE_START_DATE, notificationData?.courseStartDate)
                    intent.putExtra(Constants.COURSE_END_DATE, notificationData?.courseEndDate)
                } else if (notification?.categoryId?.equals("courseroom_message", ignoreCase = true) == true) {
                    intent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_MESSAGES)
                    intent.putExtra(Constants.COURSE_START_DATE, notificationData?.courseStartDate)
                    intent.putExtra(Constants.COURSE_END_DATE, notificationData?.courseEndDate)
                }
            }

            // Both the token path and the non-canvas path reach this point. Unlike the login path,
            // no transition override is applied.
            startActivity(intent)
        }
        // if network is not connected
        else {
            // An offline tap stores nothing. The notification flag and COPY_MESSAGE writes happen
            // only in the connected branch.
            DialogUtils.showGenericErrorDialog(this@InappNotificationsListActivity)
        }

    }

    /**
     * The receiver registration here pairs with the unregister in onPause. Rebinding replaces the
     * observer attached in onCreate rather than adding a second one.
     */
    public override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // A new receiver is built on every resume, given the layout view with the id
        // networkLayout_notification1.
        networkReceiver = ConnectivityReceiver(findViewById(R.id.networkLayout_notification1))

        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(
            networkReceiver,
            intentFilter
        )
        bindViewModel()

    }

    /**
     * Only words longer than three characters are cut. For example, "ABC123" gives "123", while
     * "ab" and "" come back unchanged.
     */
    fun getLastThreeChars(word: String): String {
        return if (word.length == 3) {
            word
        } else if (word.length > 3) {
            word.substring(word.length - 3)
        } else {
            word
        }
    }

    /**
     * Builds menuViewModel through ViewModelFactory with the Retrofit service and the application.
     * The template request runs only for a non-null course code, and its result goes to
     * ResultObserver with the code 1.
     */
    fun loadAirshipTemplate(courseCode: String?) {
        val apiService = RetrofitClientAirship.getAPIService()
        menuViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(apiService, application)
            )[MenuViewModel::class.java]
        val airshipHeader = NetworkHandler.airshipHeader
        val airshipAuthorizationHeader = NetworkHandler.airshipAuthorizationHeader
        if (courseCode != null) {
            menuViewModel.getAirshipInappTemplateAPI(
                airshipHeader,
                airshipAuthorizationHeader,
                courseCode
            ).observe(this, ResultObserver(this, 1))
        }

    }

     /**
      * The adapter's retry callback calls viewModel.retry(), and row taps come back to
      * onItemClicked. The ActivityDataObserver (code 6) is separate from the observer
      * bindViewModel manages and is not removed there, so each call adds another one.
      */
     fun initAdapter() {
        inappNotificationListAdapter = InappNotificationListAdapter(
            { viewModel.retry() },
            this
        )
        notificationListView.setAdapter(inappNotificationListAdapter)
        viewModel.notificationsList.observe(this, ActivityDataObserver(this, 6))
        findViewById<ProgressBar>(R.id.progress_bar)!!.setVisibility(View.GONE)
    }

    /**
     * super.onBackPressed() runs first, then finish() is called explicitly.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Trace: losing the connection stores true. The next connected callback sees true, re-enables
     * load-more, clears the flag to null and releases the error dialog. If the list is empty, it
     * also shows the progress bar, hides the no-more text, rebinds and refreshes. A connected
     * callback with the flag null or false does nothing.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            Preferences.addBoolean("NO_LOAD_MORE_NOTIFICATION", false)
            // Clearing the flag means a repeated connected callback does not reload a second time.
            setNetworkFailedDueToConnectivity(null)
            DialogUtils.releaseGenericDialog()

            // A list that already has items is kept as is, and only the flags and dialog are
            // reset.
            if (viewModel.listIsEmpty()) {
                findViewById<ProgressBar>(R.id.progress_bar)!!.setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.txt_load_no_more)!!.setVisibility(View.GONE)
               // Rebinding before refresh() attaches the observer that will receive the reloaded
               // list.
               bindViewModel()
                viewModel.refresh()
                findViewById<SwipeRefreshLayout>(R.id.notificationsSwipeRefresh)!!
                    .setRefreshing(false) // Disables the refresh icon
            }
        } else if (!isConnected) {
            // A lost connection marks the failure flag true. The next connect then triggers the
            // reload above.
            setNetworkFailedDueToConnectivity(true)
        }
    }

    /**
     * Clearing the static listener stops connectivity callbacks from reaching this activity while
     * it is paused.
     */
    override fun onPause() {
        super.onPause()
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }
    public override fun onStop() {
        super.onStop()
        // COPY_MESSAGE is set true whenever the screen stops, in the same way as on a connected
        // tap.
        Preferences.addBoolean(PreferenceKeys.COPY_MESSAGE, true)
    }

    /**
     * Restarts this screen with its own launching intent, so the original extras are carried over.
     * The zero transitions and FLAG_ACTIVITY_NO_ANIMATION suppress the visible close and reopen.
     */
    fun refresh(){
        val intent = intent
        overridePendingTransition(0, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

}
