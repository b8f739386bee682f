/*
 * Shows one calendar event from values passed in the launching Intent: its title, course,
 * location, start and end times and description. onCreate reads every extra into fields first,
 * then fills the data-bound layout from those fields. A description that looks like HTML is
 * rendered by initWebView inside a bundled wrapper page and the plain text view is hidden;
 * otherwise the description is converted to text and shown directly. The toolbar dot, the edit
 * text and the delete text all route to onClick, which opens one Edit/Delete chooser.
 */
package edu.fenvefen.mobile.android.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.click.ActionClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.ActivityCanvasCalendarEventDetailsBinding
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.widgets.CWebView
import app.listeners.CanvasDialogClickListener
import app.listeners.HtmlConverter
import app.listeners3.ScheduleResultCallback

class CanvasCalendarEventDetailsActivity : MenuActivity(), View.OnClickListener {
    var eventEndDate: String? = null
    var eventAllDayDate: String? = null
    var eventAllDay: Boolean? = false
    var eventLocation: String? = null
    var courseTitle: String? = null
    var bearerAuthToken: String? = null
    lateinit var canvasViewModel: CanvasViewModel
    lateinit var dataBindingCalendarDetails: ActivityCanvasCalendarEventDetailsBinding
    var canvasAuthToken: String? = null
    var eventTitle: String? = null
    var userType: String? = null
    var eventDescription: String? = null
    var eventContextName: String? = null
    var eventStartDate: String? = null
    /**
     * These three ids are never null because onCreate falls back to an empty string when the extra
     * is absent.
     */
    var courseId: String = ""
    var eventCourseId: String = ""
    var eventItemId: String = ""
    /**
     * Replaced wholesale in onCreate from serialized extras; the empty maps remain only when the
     * Intent carries no extras bundle.
     */
    var courseHashMap: HashMap<String, String> = HashMap()
    var sectionHashMap: HashMap<String, String> = HashMap()
    var courseIndexHashMap: HashMap<Int, String> = HashMap()
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""
    var snakeDuration = 3000
    // The delete result (ActivityResourceObserver3 kind 0) passes these back as the snackbar.
    val snackbarMessage: String
        get() = successMsg
    val snackbarDuration: Int
        get() = snakeDuration
    var customCourseDetailsList: ArrayList<CustomCourseDetails>? = null

    var POST_TYPE = 0
    var POST_CONVERSATION = 2
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScheduleResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCalendarDetails =
            DataBindingUtil.setContentView(this, R.layout.activity_canvas_calendar_event_details)

        OmnitureTrack.trackAction("canvas:calendar:event-details")
        // Most string extras fall back to "" so later checks see empty text rather than null;
        // userType and canvasAuthToken are read without a fallback and may stay null.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        eventDescription = intent.getStringExtra("webview_content") ?: ""
        eventLocation = intent.getStringExtra("EventLocation") ?: ""
        eventStartDate = intent.getStringExtra("EventStartDate") ?: ""
        eventEndDate = intent.getStringExtra("EventEndDate") ?: ""
        eventAllDayDate = intent.getStringExtra("EventAlldaydDate") ?: ""
        // getBooleanExtra already returns a non-null value with the false default, so the elvis
        // branch is never taken.
        eventAllDay = intent.getBooleanExtra("AllDay",false) ?: false
        eventTitle = intent.getStringExtra("EventTitle") ?: ""
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""
        eventCourseId = intent.getStringExtra(Constants.EVENT_COURSE_ID) ?: ""
        eventItemId = intent.getStringExtra(Constants.EVENT_ITEM_ID) ?: ""
        userType = intent.extras?.getString("user_type")
        eventContextName = intent.extras?.getString("ContextName") ?: ""

        // Once an extras bundle exists, all four entries are required: a missing list fails the !!
        // and a missing map fails its cast to a non-null HashMap, both throwing.
        intent.extras?.let {
            customCourseDetailsList = it.getParcelableArrayList("CourseDetailsList")!!
            courseHashMap = it.getSerializable("HashMap") as HashMap<String, String>
            sectionHashMap = it.getSerializable("HashMapSection") as HashMap<String, String>
            courseIndexHashMap = it.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
        }

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // Built by string templating, so a missing token yields the literal text "Bearer null".
        bearerAuthToken = "Bearer $canvasAuthToken"

        // The dot menu shows for faculty, or when the context name contains the stored Canvas user
        // name ignoring case; in every other case it is hidden.
        if (userType == "faculty") {
            dataBindingCalendarDetails.toolbarCalendar.dotImage.visibility =
                View.VISIBLE
        } else if(eventContextName?.contains(CapellaKeyStore.authCanvasUserName ?: "", true) == true) {
            dataBindingCalendarDetails.toolbarCalendar.dotImage.visibility =
                View.VISIBLE
        } else {
            dataBindingCalendarDetails.toolbarCalendar.dotImage.visibility =
                View.GONE
        }
        // fromHtml on a plain literal returns the same words, so the title is simply "Event
        // Detail".
        dataBindingCalendarDetails.toolbarCalendar.genericTitleTxt.text =
            HtmlCompat.fromHtml("Event Detail", HtmlCompat.FROM_HTML_MODE_LEGACY)
                .toString()
        dataBindingCalendarDetails.toolbarCalendar.courseTitleTxt.text = courseTitle

        //Common for Html content
        if (Util.isHTMLFoundForFormattedView(eventDescription)) {
            dataBindingCalendarDetails.formattedWebViewCalendar.visibility = View.VISIBLE
            val discussionData: String = eventDescription!!
            val contentWebView: CWebView =
                dataBindingCalendarDetails.formattedWebViewCalendar
            initWebView(discussionData, contentWebView)
        }

        dataBindingCalendarDetails.toolbarCalendar.backHeaderTxt.text =
            getString(R.string.back)
        dataBindingCalendarDetails.toolbarCalendar.courseTitleTxt.text = courseTitle
        dataBindingCalendarDetails.toolbarCalendar.backButtonLayout.visibility =
            View.VISIBLE
        dataBindingCalendarDetails.toolbarCalendar.backButtonLayout.contentDescription =
            getString(R.string.ada_back_button) + getString(R.string.back)
        // The back button's clicks go to ActionClickListener with this activity and code 1.
        dataBindingCalendarDetails.toolbarCalendar.backButtonLayout.setOnClickListener(
            ActionClickListener(this, 1)
        )

        dataBindingCalendarDetails.eventTitle.text = eventTitle

        if (!eventContextName.isNullOrEmpty())
        {
            dataBindingCalendarDetails.calendarContextName.text = eventContextName
        }
        // All-day events show the preformatted all-day string as is; timed events convert each UTC
        // value to local AM/PM time, then into the discussion display format, and join them as
        // "start - end".
        if (eventAllDay == true) {
            dataBindingCalendarDetails.eventStartEndDate.text = eventAllDayDate
        } else {
            val startDate = Util.convertUtcToLocal(eventStartDate, Constants.DATE_FORMAT_AM_PM)
            val start = Util.convertDateLocalToCSTCanvasDiscussion(startDate)
            val localEndDate = Util.convertUtcToLocal(eventEndDate, Constants.DATE_FORMAT_AM_PM)
            val end = Util.convertDateLocalToCSTCanvasDiscussion(localEndDate)
            dataBindingCalendarDetails.eventStartEndDate.text = "$start - $end"
        }

        var eventDescriptionString: String? = ""
        if (eventDescription != null) {
            // Either branch turns each newline into <br/> so that line breaks are expressed as
            // HTML before HtmlConverter turns the markup into text.
            val description = if ((eventDescription!!.contains("\n")) && !eventDescription!!.contains(
                    "\n"
                )
            ) {
                eventDescription!!.replace("\n", "<br/>")
            } else {
                eventDescription!!.replace("\n", "<br/>")
            }
            eventDescriptionString =
                HtmlConverter.getHtmlToText(description, 0)
        }

        // A null or empty location shows the fixed "No Location Specified" text instead.
        val locationVisibilityFlag = eventLocation.isNullOrEmpty()
        dataBindingCalendarDetails.eventLocation.text =
            if (!locationVisibilityFlag) eventLocation else "No Location Specified"
        dataBindingCalendarDetails.eventDescription.text = eventDescriptionString

        // Hides the plain text view whenever the WebView above was filled, so the description is
        // not shown twice.
        if (eventDescription != null && Util.isHTMLFoundForFormattedView(eventDescription)) {
            dataBindingCalendarDetails.eventDescription.visibility = View.GONE
        } else {
            dataBindingCalendarDetails.eventDescription.visibility = View.VISIBLE
        }

        // All three views share this activity as listener, so each opens the same chooser in
        // onClick.
        dataBindingCalendarDetails.editTxt.setOnClickListener(this)
        dataBindingCalendarDetails.deleteTxt.setOnClickListener(this)
        dataBindingCalendarDetails.toolbarCalendar.dotImage.setOnClickListener(this)
    }

    /**
     * Configures the WebView for the event HTML and loads it inside the bundled wrapper page;
     * onCreate calls it only when the description looks like HTML.
     */
    fun initWebView(discussionHtmlContent: String, webView: WebView) {
        webView.webViewClient = ReloadWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        val settings = webView.settings
        settings.javaScriptEnabled = true

        // Enable storage which is also used by javascript
        settings.domStorageEnabled = true

        // Allows JavaScript to open windows automatically. This applies to the JavaScript function window.open()
        settings.javaScriptCanOpenWindowsAutomatically = true

        settings.pluginState = WebSettings.PluginState.ON
        @Suppress("DEPRECATION")
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)

        // Reads whether file-URL pages may access resources from any origin
        @Suppress("DEPRECATION")
        settings.allowUniversalAccessFromFileURLs

        // No caching
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        settings.loadsImagesAutomatically = true
        // Lets http resources referenced from the content load even when other parts of the page
        // use https.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.allowContentAccess = true
        // Local file access is turned off for the page, while content-provider access set just
        // above stays on.
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false

        //initialize discussion data and path to the webview to load
        val discussionData =
            CanvasDiscussionUtils.createDiscussionTopicHtml(this, discussionHtmlContent)
        val finalHtml =
            if (discussionData.isBlank())
                ""
            else
                discussionData
                    .replace("href=\"//", "href=\"https://")
                    .replace("href='//", "href='https://")
                    .replace("src=\"//", "src=\"https://")
                    .replace("src='//", "src='https://")

        // Reads the whole wrapper asset, closing the reader through use, and swaps its literal
        // {$CONTENT$} placeholder for the prepared HTML; the backslash keeps Kotlin from treating
        // $CONTENT as a template.
        val webContent = assets.open("html_wrapper_k5.html")
            .bufferedReader().use { it.readText() }.replace("{\$CONTENT\$}", finalHtml)
        // Loads the wrapped page with an empty base URL as text/html in UTF-8; the formatted
        // string is passed as the history URL.
        webView.loadDataWithBaseURL("", webContent, "text/html", "utf-8", "data:text/html; charset=%s, %s".format("utf-8", webContent))
    }
    inner class ReloadWebViewClient : WebViewClient() {
        /**
         * Every navigation request reloads the current page, and returning false still lets the
         * WebView go on to load the requested URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.reload()
            return false
        }
    }

    /**
     * The chooser is the same whichever view was clicked, because v is not read; item 0 is Edit
     * and item 1 is Delete.
     */
    override fun onClick(v: View?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        val items = arrayOf("Edit", "Delete")

        // The selected index goes to CanvasDialogClickListener along with this activity and code
        // 0.
        builder.setItems(items, CanvasDialogClickListener(this, 0))
        val dialog = builder.create()
        dialog.show()
    }

}
