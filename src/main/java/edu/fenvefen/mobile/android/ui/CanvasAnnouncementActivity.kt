/*
 * Shows the announcement list for one Canvas course or, when launched from a notification whose
 * deep link type is the Canvas announcement link, opens CanvasAnnouncementDetailsActivity directly
 * with the notification's extras. onCreate reads the token, user id, course id and title from the
 * launching intent, registers a ConnectivityReceiver, and then either forwards to the details
 * screen or loads the list and wires pull-to-refresh. loadAnnouncements builds a bearer token from
 * CapellaKeyStore and observes the view model's request, with this activity as lifecycle owner,
 * through ObserverDispatcher. populateAnnouncements builds the adapter, and a tap on an item opens
 * the details screen. Connectivity callbacks retry the load when the network comes back, and
 * onResume reloads every time the activity returns to the front.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.AnnouncementCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityAnnouncementsBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.AnnouncementListLMSBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.AnnouncementsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import app.listeners.ObserverDispatcher

/**
 * Implements the connectivity listener so the shared ConnectivityReceiver can report network
 * changes; the listener is set in onCreate and onResume and cleared in onPause.
 */
class CanvasAnnouncementActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    lateinit var announcementListViewModel: AnnouncementsViewModelCanvasLMS
    lateinit var dataBindingAnnouncement: ActivityAnnouncementsBinding
    /**
     * Token taken from the launching intent and forwarded to the details screen; the list request
     * uses bearerAuthToken instead, which is read from the key store.
     */
    private var authToken: String? = null
    var bearerAuthToken: String? = null
    var announcementListAdapter: AnnouncementCanvasAdapter? = null
    var courseId: String? = null
    var courseID: String? = null
    var canvasUserId = 0
    var courseTitle: String? = null
    private var connectivityReceiver: ConnectivityReceiver? = null
    var refreshTokenAPIAlreadyCalled: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingAnnouncement =
            putContentView(R.layout.activity_announcements, true) as ActivityAnnouncementsBinding
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingAnnouncement.networkLayoutAnnouncement.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // If the intent has no extras, the !! throws; if extras exist but lack the key, getInt
        // yields 0.
        canvasUserId = intent.extras?.getInt(Constants.CANVAS_USER_ID)!!
        // Falls back to an empty title when the key is absent, but the extras bundle itself must
        // be present.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        dataBindingAnnouncement.toolbar.headerTxt.text = getString(R.string.announcements)
        dataBindingAnnouncement.toolbar.backButtonLl.setOnClickListener { onBackPressed() }
        dataBindingAnnouncement.noInfoTxt.visibility = View.GONE
        // Defaults to an empty string, so the courseId!! in loadAnnouncements does not throw once
        // onCreate has run.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        OmnitureTrack.trackState("canvas:announcements")
        // On the notification path this method neither loads the list nor sets a refresh listener.
        if (intent.getBooleanExtra(NetworkConstants.IS_NOTIFICATION, false)) {
            // Elvis binds tighter than ==, so a missing deep link type becomes "" and does not
            // match the link constant.
            if (intent.getStringExtra(Constants.DEEP_LINK_TYPE) ?: "" == Constants.LINK_ANNOUNCEMENTS_CANVAS) {
                val intent1 = Intent(this, CanvasAnnouncementDetailsActivity::class.java)
                intent1.putExtra(Constants.URL_FOR_IN_APP, intent.getStringExtra(Constants.URL_FOR_IN_APP))
                intent1.putExtra(Constants.READ_STATUS, intent.getStringExtra(Constants.READ_STATUS))
                intent1.putExtra("CourseTitle", intent.getStringExtra(Constants.CANVAS_COURSE_NAME))
                // Overwritten with the notification's course name so the toolbar title set at the
                // end of onCreate shows it.
                courseTitle = intent.getStringExtra(Constants.CANVAS_COURSE_NAME)
                intent1.putExtra(Constants.ANNOUNCEMENT_ID, intent.getStringExtra(Constants.ANNOUNCEMENT_ID))
                intent1.putExtra(Constants.COURSE_ID, courseId)
                intent1.putExtra(Constants.CANVAS_AUTH_TOKEN, intent.getStringExtra(Constants.CANVAS_AUTH_TOKEN))
                intent1.putExtra(
                    Constants.CANVAS_ANNOUNCEMENT_CONTENT,
                    intent.getStringExtra(Constants.CANVAS_ANNOUNCEMENT_CONTENT)
                )
                intent1.putExtra(Constants.IN_APP_TITLE, intent.getStringExtra(Constants.IN_APP_TITLE))
                intent1.putExtra(Constants.DATE, intent.getStringExtra(Constants.DATE))
                intent1.putExtra(Constants.ITEM_TITLE, intent.getStringExtra(Constants.ITEM_TITLE))
                intent1.putExtra(Constants.ATTACHMENT_NAME, intent.getStringExtra(Constants.ATTACHMENT_NAME))
                intent1.putExtra(Constants.ATTACHMENT_URL, intent.getStringExtra(Constants.ATTACHMENT_URL))
                startActivity(intent1)
            }
        } else {
            loadAnnouncements()
            val colorScheme = ContextCompat.getColor(this, R.color.checkBoxColor)
            dataBindingAnnouncement.announcementsSwipeRefresh.setColorSchemeColors(colorScheme)
            // Pull-to-refresh calls loadAnnouncements again.
            dataBindingAnnouncement.announcementsSwipeRefresh.setOnRefreshListener { loadAnnouncements() }
        }
        // Runs on both paths, after any title override from a notification.
        dataBindingAnnouncement.toolbar.courseTitleTxt.text = courseTitle
    }

    /**
     * Populate the list with Announcements received from API
     * @param announcementListBean AnnouncementListLMSBean
     */
    fun populateAnnouncements(announcementListBean: AnnouncementListLMSBean?) {
        // A null or empty result shows the no-info text, but an adapter is still built from that
        // same value below.
        if (announcementListBean == null || announcementListBean.isEmpty()) {
            dataBindingAnnouncement.noInfoTxt.visibility = View.VISIBLE
        } else {
            dataBindingAnnouncement.noInfoTxt.visibility = View.GONE
        }
        // Each call builds a new adapter and replaces the one on the list.
        announcementListAdapter = AnnouncementCanvasAdapter(this@CanvasAnnouncementActivity, announcementListBean,
            object : AnnouncementCanvasAdapter.AnnouncementItemListener {
                override fun onItemClicked(announcementItem: AnnouncementListLMSBean.AnnouncementListLMSItem) {
                    var attachmentName = ""
                    var attachmentURL = ""
                    // Only the last attachment survives the loop: with attachments A then B, the
                    // extras carry B's name and URL, and with an empty list both stay "".
                    for (i in announcementItem.attachments!!) {
                        attachmentName = i!!.displayName!!
                        attachmentURL = i.url!!
                    }
                    val intent1 = Intent(this@CanvasAnnouncementActivity, CanvasAnnouncementDetailsActivity::class.java)
                    intent1.putExtra(Constants.URL_FOR_IN_APP, announcementItem.htmlUrl)
                    intent1.putExtra(Constants.READ_STATUS, announcementItem.readState)
                    intent1.putExtra("CourseTitle", courseTitle)
                    // The id is sent as a string extra.
                    intent1.putExtra(Constants.ANNOUNCEMENT_ID, announcementItem.id.toString())
                    intent1.putExtra(Constants.COURSE_ID, courseId)
                    intent1.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
                    intent1.putExtra("MessageContent", announcementItem.message)
                    intent1.putExtra(Constants.IN_APP_TITLE, "Announcements")
                    intent1.putExtra(Constants.DATE, announcementItem.postedAt)
                    intent1.putExtra(Constants.ITEM_TITLE, announcementItem.title)
                    intent1.putExtra(Constants.ATTACHMENT_NAME, attachmentName)
                    intent1.putExtra(Constants.ATTACHMENT_URL, attachmentURL)
                    startActivity(intent1)
                }
            })
        dataBindingAnnouncement.announcementsListView.adapter = announcementListAdapter
    }

    fun loadAnnouncements() {
        val manager = LinearLayoutManager(this)
        dataBindingAnnouncement.announcementsListView.layoutManager = manager
        // ViewModelProvider returns the view model already stored for this activity on later
        // calls, so the factory is only used to create the first instance.
        announcementListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[AnnouncementsViewModelCanvasLMS::class.java]
        // Prefixes the stored token, so a stored value "abc" is sent as "Bearer abc".
        bearerAuthToken = "Bearer ".plus(CapellaKeyStore.getString(Constants.canvasAuthTokenKey)) ?: ""
        // Each call starts a new request and attaches a new observer, with 0 as the value passed
        // to ObserverDispatcher.
        announcementListViewModel.getAnnouncementListAPI(
            bearerAuthToken!!,
            courseId!!).observe(this@CanvasAnnouncementActivity, ObserverDispatcher(this@CanvasAnnouncementActivity, 0))
    }

    override fun onBackPressed() {
        // Finishes the activity directly without calling the superclass handler.
        this.finish()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A reload happens only when the flag is already true; a connected callback clears it to
        // null, dismisses the generic dialog and reloads. Every other callback sets it to true, so
        // a disconnect followed by a reconnect triggers one retry.
        if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            DialogUtils.releaseGenericDialog()
            loadAnnouncements()
        }
        else
            isNetworkFailedDueToConnectivity =  true
    }

    /**
     * The shared listener is cleared here, so this activity receives no connectivity callbacks
     * while it is paused.
     */
    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            // The receiver is unregistered through LocalBroadcastManager here, while onCreate
            // registered it with registerReceiver.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver!!)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the listener that onPause cleared, so connectivity callbacks resume.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // Reloads every time the activity comes back to the front, in addition to the load started
        // in onCreate.
        loadAnnouncements()
    }

    override fun onDestroy() {
        // Unregisters the receiver that onCreate registered with registerReceiver.
        connectivityReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }
}
