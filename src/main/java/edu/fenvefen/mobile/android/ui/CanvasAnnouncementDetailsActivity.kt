/*
 * Shows one Canvas announcement. onCreate reads the title, date, body, read status and attachment
 * from the launching intent, fills the header, wraps the body in an HTML template from assets and
 * loads it into a WebView. When the WebView finishes a page, its client sends the read-status
 * request, and the progress bar stays up until the returned LiveData emits. The attachment row
 * opens a confirmation dialog whose listener reads attachmentUrl back from this activity. A
 * connectivity receiver is registered in onResume and unregistered in onPause, and its callbacks
 * set or clear isNetworkFailedDueToConnectivity.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityAnnouncementsDetailCanvasBinding
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class CanvasAnnouncementDetailsActivity : MenuActivity(), View.OnTouchListener,
    ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Both lateinit fields are assigned at the start of onCreate, before any click, WebView or
     * observer callback can read them.
     */
    lateinit var announcementViewModel: CanvasViewModel
    lateinit var dataBindingCanvasCommon: ActivityAnnouncementsDetailCanvasBinding
    var assignmentDescription: String? = null
    var announcementDetailsContent: String? = null
    var bearerAuthToken: String? = null
    var sessionUrlResponse: String? = null
    private var readStatus: String? = null
    private var connectivityReceiver: ConnectivityReceiver? = null
    var courseTitle: String? = null
    private var announcementId: String? = null
    private var courseId: String = ""
    private var fromDiscussion: Boolean? = false
    private var attachmentName: String = ""
    /**
     * Internal so AnnouncementDetailsEventListener can read it; it is empty when the intent has no
     * ATTACHMENT_URL.
     */
    internal var attachmentUrl: String = ""
    private val utf8Encoding = "UTF-8"

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingCanvasCommon = putContentView(R.layout.activity_announcements_detail_canvas,true) as ActivityAnnouncementsDetailCanvasBinding

        announcementViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application
            )
        )[CanvasViewModel::class.java]

        // The bar is shown here and hidden only by the read-status observer, though onPageStarted
        // shows it again.
        dataBindingCanvasCommon.commonWebProgressAnnouncementBar.visibility = View.VISIBLE
        val bearerToken =
            intent.getStringExtra(Constants.CANVAS_AUTH_TOKEN)
        courseTitle = this.intent.getStringExtra("CourseTitle") ?: ""
        readStatus = this.intent.getStringExtra(Constants.READ_STATUS)
        announcementId = this.intent.getStringExtra(Constants.ANNOUNCEMENT_ID) ?: ""
        courseId = this.intent.getStringExtra(Constants.COURSE_ID)?: ""
        attachmentUrl = this.intent.getStringExtra(Constants.ATTACHMENT_URL)?:""
        attachmentName = this.intent.getStringExtra(Constants.ATTACHMENT_NAME)?:""

        // The row appears only when a non-empty name was passed; otherwise its visibility comes
        // from the layout.
        if(attachmentName != ""){
            dataBindingCanvasCommon.attachmentLayout.visibility = View.VISIBLE
            dataBindingCanvasCommon.draftAttachmentLinkTxt.text = attachmentName
        }

        OmnitureTrack.trackState("canvas:announcements:detail")

        // Ask before opening the attachment outside the app
        dataBindingCanvasCommon.attachmentLayout.setOnClickListener {
            DialogUtils.showGenericAlertDialog(this, AnnouncementDetailsEventListener(this))
        }

        // Only the exact value "unread" shows the dot; null or any other status hides it.
        if (readStatus == "unread") {
            dataBindingCanvasCommon.blueDotImage.visibility = View.VISIBLE

        } else {
            dataBindingCanvasCommon.blueDotImage.visibility = View.GONE

        }

        assignmentDescription = intent.extras?.getString(Constants.URL_FOR_IN_APP) ?: ""
        // The list and the discussion screens pass the body as "MessageContent"; a notification
        // passes it as CANVAS_ANNOUNCEMENT_CONTENT.
        announcementDetailsContent = this.intent.getStringExtra("MessageContent")
            ?: this.intent.getStringExtra(Constants.CANVAS_ANNOUNCEMENT_CONTENT) ?: ""
        val announcementTitleFromCanvas = this.intent.getStringExtra(Constants.ITEM_TITLE)
        this.intent.getStringExtra(Constants.IN_APP_TITLE)
        // The ?: false covers a missing bundle, and getBoolean returns false for a missing key, so
        // this is never null.
        fromDiscussion = this.intent.extras?.getBoolean("FromDiscussion") ?: false
        val formattedEndDate = intent.extras?.getString(Constants.DATE)?.let {
            Util.getDateCanvasAPIsDateFormat(it)
        }
        // Coming from a discussion, the header just says back and rlView is hidden; otherwise it
        // shows the generic title and the course title.
        if (fromDiscussion == true) {
            dataBindingCanvasCommon.toolbarAnnouncement.backHeaderTxt.text =
                resources.getString(R.string.back)
            dataBindingCanvasCommon.rlView.visibility = View.GONE
        } else {
            dataBindingCanvasCommon.rlView.visibility = View.VISIBLE
            dataBindingCanvasCommon.toolbarAnnouncement.genericTitleTxt.text = resources.getString(R.string.announcement_details)
            dataBindingCanvasCommon.toolbarAnnouncement.courseTitleTxt.text = intent.extras?.getString("CourseTitle") ?: ""
        }


        dataBindingCanvasCommon.toolbarAnnouncement.backButtonLayout.setOnClickListener {
            finish()
        }

        // Screen readers hear the back-button label followed by the announcements label.
        dataBindingCanvasCommon.toolbarAnnouncement.backButtonLayout.contentDescription = "${resources.getString(
            R.string.ada_back_button
        )} ${getString(R.string.announcements)}"


         dataBindingCanvasCommon.titleTxtView.text = announcementTitleFromCanvas
        formattedEndDate?.let { dataBindingCanvasCommon.dateTxtView.text = it }
        dataBindingCanvasCommon.announcementDetailWebView.webViewClient = AnnouncementWebViewClient()

        val content = announcementDetailsContent
        if (content != null) {
            var urlBeforeContentLoad = ""
            // Protocol-relative links and sources are forced to https
            if (content.isNotBlank()) {
                urlBeforeContentLoad = content.replace("href=\"//", "href=\"https://")
                urlBeforeContentLoad = urlBeforeContentLoad.replace("href='//", "href='https://")
                urlBeforeContentLoad = urlBeforeContentLoad.replace("src=\"//", "src=\"https://")
                urlBeforeContentLoad = urlBeforeContentLoad.replace("src='//", "src='https://")
            }

            val iStream = assets.open("html_wrapper_k5.html")
            // use closes the reader, and with it the asset stream, after the whole template has
            // been read.
            val template = iStream.bufferedReader().use {
                it.readText()
            }
            // The body goes into the {$CONTENT$} slot, and {$TITLE$} is blanked while the title is
            // shown in titleTxtView.
            val html = template.replace("{\$CONTENT\$}", urlBeforeContentLoad)
                .replace("{\$TITLE\$}", "")

            // The base URL is empty, and the history URL is a data: URL that embeds the whole
            // page.
            dataBindingCanvasCommon.announcementDetailWebView
                .loadDataWithBaseURL(
                    "",
                    html, "text/html", utf8Encoding,
                    String.format(
                        "data:text/html; charset=%s, %s",
                        utf8Encoding, html
                    )
                )
        }
       dataBindingCanvasCommon.announcementDetailWebView.isVerticalScrollBarEnabled = false

        dataBindingCanvasCommon.announcementDetailWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // JavaScript and DOM storage are turned on for the loaded page; file and file-URL access
        // are turned off, while content access stays on.
        dataBindingCanvasCommon.announcementDetailWebView.settings.javaScriptEnabled = true
        dataBindingCanvasCommon.announcementDetailWebView.settings.domStorageEnabled = true
        dataBindingCanvasCommon.announcementDetailWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        dataBindingCanvasCommon.announcementDetailWebView.settings.builtInZoomControls = true
        dataBindingCanvasCommon.announcementDetailWebView.settings.setSupportZoom(true)
        // onTouch returns false, so the WebView still handles its own scrolling and zooming.
        dataBindingCanvasCommon.announcementDetailWebView.setOnTouchListener(this)
        dataBindingCanvasCommon.announcementDetailWebView.settings.useWideViewPort = true
        dataBindingCanvasCommon.announcementDetailWebView.settings.allowContentAccess = true
        dataBindingCanvasCommon.announcementDetailWebView.settings.allowFileAccess = false
        dataBindingCanvasCommon.announcementDetailWebView.settings.allowFileAccessFromFileURLs = false
        dataBindingCanvasCommon.announcementDetailWebView.settings.allowUniversalAccessFromFileURLs = false
        dataBindingCanvasCommon.announcementDetailWebView.settings.allowUniversalAccessFromFileURLs
        dataBindingCanvasCommon.Txt.visibility = View.GONE
    }

    /**
     * The token comes from CapellaKeyStore.getBearerToken applied to "Bearer " plus the loaded
     * private key; orEmpty turns a null result into "", so the !! on the next line cannot fail.
     */
    private fun callAnnouncementReadStatusAPI() {
        bearerAuthToken = CapellaKeyStore.getBearerToken(
            "Bearer "
                + CapellaKeyStore.loadPrivateKey(
                this@CanvasAnnouncementDetailsActivity
            )
        )
            .orEmpty()
        announcementViewModel.getAnnouncementReadStatus(
            bearerAuthToken!!,
            courseId, announcementId!!
        )
            .observe(this@CanvasAnnouncementDetailsActivity) {
                dataBindingCanvasCommon.commonWebProgressAnnouncementBar.visibility = View.GONE
            }
    }

    inner class AnnouncementWebViewClient : WebViewClient() {
        /**
         * The request runs each time a page finishes, including pages reached through links, since
         * those load in this same WebView.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            callAnnouncementReadStatusAPI()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            dataBindingCanvasCommon.commonWebProgressAnnouncementBar.visibility = View.VISIBLE
        }

        /**
         * Every link loads in this WebView, and returning true tells the WebView the navigation is
         * already handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    /**
     * Each resume registers a new receiver for CONNECTIVITY_ACTION, which onPause unregisters.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver =
            ConnectivityReceiver(dataBindingCanvasCommon.networkLayoutAnnouncement.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * Losing the connection sets the flag to true; a later reconnect resets it to null, not false,
     * and releases the generic dialog. A reconnect without a recorded failure does nothing.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            DialogUtils.releaseGenericDialog()
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onPause() {
        super.onPause()
        // The null check covers a pause that comes before any resume has created the receiver.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * Returning false never consumes the event, so the touch passes on to the WebView.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.action
        return false
    }
}
