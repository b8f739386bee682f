/*
 * Shows one Canvas calendar to-do item, reading its title, date, description, course ids and
 * course maps from the launching intent and filling the toolbar and fields in onCreate. A
 * description that the HTML check accepts is wrapped by CanvasDiscussionUtils, placed into an
 * asset template and shown in a WebView. Any other description is shown as converted text in a
 * TextView. The edit label, delete label and toolbar menu icon all open the same Edit/Delete
 * chooser, whose choice goes to DeleteTodoDialogListener. onCreate assigns the binding and fields
 * that onClick and the listeners work with, so it must run first.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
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

import app.canvas.actions.NextMonthAndMenuClickListener
import app.listeners.ActivityResultHandler2
import app.listeners.DeleteTodoDialogListener
import app.listeners.HtmlConverter

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.ActivityCanvasCalendarTodoDetailsBinding
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel

/**
 * Detail screen that implements View.OnClickListener itself, so one onClick serves every clickable
 * view it registers.
 */
class CanvasCalendarToDoDetailsActivity : MenuActivity(), View.OnClickListener {
    companion object {
        const val RESULT_CODE_DO = 0
        const val ZERO_VALUE = 0
    }

    lateinit var dataBindingCalendarDetails: ActivityCanvasCalendarTodoDetailsBinding
    lateinit var canvasViewModel: CanvasViewModel
    var courseTitle: String? = null
    var bearerAuthToken: String? = null
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""
    var snakeDuration = 3000
    var POST_TYPE = 0
    var POST_CONVERSATION = 2
    var customCourseDetailsList: ArrayList<CustomCourseDetails>? =
        null
    var canvasAuthToken: String? = null
    var courseId = ""
    var todoCourseId = ""
    var todoCourseSection = ""
    var todoItemId = ""
    var toDoTitle: String? = null
    var toDoDate: String? = null
    var todoDescription: String? = null
    var courseIdMap = HashMap<String, String>()
    var sectionMap = HashMap<String, String>()
    var courseIndexMap = HashMap<Int, String>()
    /**
     * Registered as a field initializer, so it runs during construction, before the activity is
     * started, as the AndroidX result API requires; results go to ActivityResultHandler2 built
     * with this activity and 1.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler2(
                this, 1
            )::onActivityResult
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCalendarDetails = DataBindingUtil.setContentView(
            this@CanvasCalendarToDoDetailsActivity, R.layout.activity_canvas_calendar_todo_details
        )
        OmnitureTrack.trackAction("canvas:calendar:todo-details")
        // orEmpty turns any missing string extra into "" instead of null, so these fields are
        // non-null after onCreate.
        courseId = intent.getStringExtra(Constants.COURSE_ID).orEmpty()
        todoCourseId = intent.getStringExtra(Constants.TODO_COURSE_ID).orEmpty()
        todoCourseSection = intent.getStringExtra(Constants.TODO_COURSE_SECTION).orEmpty()
        todoItemId = intent.getStringExtra(Constants.TODO_ITEM_ID).orEmpty()
        todoDescription =
            intent.getStringExtra("webview_content").orEmpty()
        toDoDate = intent.getStringExtra("ToDoDate").orEmpty()
        toDoTitle = intent.getStringExtra("ToDoTitle").orEmpty()
        courseTitle =
            intent.extras?.getString("CourseTitle").orEmpty()

        // With no extras at all the maps keep their empty defaults; with extras present, a missing
        // list fails the !! and a missing map fails its non-null cast, each with an exception.
        intent.extras?.run {
            customCourseDetailsList = (getParcelableArrayList<CustomCourseDetails>("CourseDetailsList"))!!
            courseIdMap = getSerializable("HashMap") as HashMap<String, String>
            sectionMap =
                getSerializable("HashMapSection") as HashMap<String, String>
            courseIndexMap = getSerializable("HashMapCourseIndex") as HashMap<Int, String>
        }
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The header is built by string templating, so a null token appears as the text null after
        // "Bearer ".
        bearerAuthToken = "Bearer $canvasAuthToken"
        dataBindingCalendarDetails.toolbarCalendar.dotImage.visibility = View.VISIBLE
        dataBindingCalendarDetails.toolbarCalendar.genericTitleTxt.text =
            HtmlCompat.fromHtml("Todo", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        dataBindingCalendarDetails.toolbarCalendar.courseTitleTxt.text = courseTitle

        if (Util.isHTMLFoundForFormattedView(todoDescription)) {
            dataBindingCalendarDetails.formattedWebViewCalendar.visibility = View.VISIBLE
            initWebView(
                todoDescription!!,
                dataBindingCalendarDetails.formattedWebViewCalendar
            )
        }

        dataBindingCalendarDetails.toolbarCalendar.backHeaderTxt.text = getString(R.string.back)
        dataBindingCalendarDetails.toolbarCalendar.backButtonLayout.visibility = View.VISIBLE
        dataBindingCalendarDetails.toolbarCalendar.backButtonLayout.contentDescription =
            (
                    getString(R.string.ada_back_button) + getString(
                        R.string.back
                    )
                    )
        dataBindingCalendarDetails.toolbarCalendar.backButtonLayout.setOnClickListener(
            NextMonthAndMenuClickListener(
                this@CanvasCalendarToDoDetailsActivity, 1
            )
        )

        dataBindingCalendarDetails.toDoTitle.text = toDoTitle
        // The stored UTC date is first turned into local time in the AM/PM format, and that text
        // is then passed to the discussion date converter for display.
        dataBindingCalendarDetails.toDoDate.text =
            Util.convertDateLocalToCSTCanvasDiscussion(
                Util.convertUtcToLocal(
                    toDoDate, Constants.DATE_FORMAT_AM_PM
                )
            )

        val description = todoDescription
        // Newlines become <br/> before conversion so that line breaks survive HTML parsing; for
        // example "a\nb" becomes "a<br/>b".
        dataBindingCalendarDetails.toDoDescription.text =
            if (description != null) HtmlConverter.convert(description.replace("\n", "<br/>"), 0) else ""

        // Hides the TextView whenever the WebView renders the description, so the content is never
        // shown twice.
        if (todoDescription != null && Util.isHTMLFoundForFormattedView(todoDescription)) {
            dataBindingCalendarDetails.toDoDescription.visibility = View.GONE
        } else {
            dataBindingCalendarDetails.toDoDescription.visibility = View.VISIBLE
        }
        // All three views send their clicks to this activity's onClick.
        dataBindingCalendarDetails.editTxt.setOnClickListener(this)
        dataBindingCalendarDetails.deleteTxt.setOnClickListener(this)
        dataBindingCalendarDetails.toolbarCalendar.dotImage.setOnClickListener(this)
    }

    /**
     * Configures the WebView, wraps the content through CanvasDiscussionUtils, makes
     * protocol-relative URLs use https, puts the result into the asset template and loads it. A
     * blank wrapped result leaves the template's slot empty.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(discussionHtmlContent: String, webView: WebView) {
        webView.webViewClient = ReloadingWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webSettings.allowUniversalAccessFromFileURLs
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.loadsImagesAutomatically = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        val htmlContent = CanvasDiscussionUtils.createDiscussionTopicHtml(
            this@CanvasCalendarToDoDetailsActivity, discussionHtmlContent
        )

        // Protocol-relative links and sources are forced to https
        val updatedHtml =
            if (htmlContent.isBlank()) "" else htmlContent.replace("href=\"//", "href=\"https://")
                .replace("href='//", "href='https://")
                .replace("src=\"//", "src=\"https://")
                .replace("src='//", "src='https://")

        // The template is read from assets each time it is needed, and every {$CONTENT$} in it is
        // replaced; a template without that marker would show no item content.
        val wrapperFileName = "html_wrapper_k5.html"
        val templateHtml = assets.open(wrapperFileName).bufferedReader().use { it.readText() }
        val finalHtml = templateHtml.replace("{\$CONTENT\$}", updatedHtml)

        // The base URL is empty and the final argument is the history URL, here a data: URL
        // holding the same page.
        webView.loadDataWithBaseURL(
            "", finalHtml, "text/html", "utf-8",
            String.format("data:text/html; charset=%s, %s", "utf-8", finalHtml)
        )
    }

    override fun onClick(v: View?) {
        // The !! means a null view throws instead of being ignored.
        val viewId = v!!.id
        // This screen's toolbar (toolbar_messages) names its menu icon dotImage; dot_image is the
        // event toolbar's icon, which this screen does not have. The edit and delete labels open
        // the same chooser, as on the event details screen.
        if (viewId == R.id.dotImage || viewId == R.id.editTxt || viewId == R.id.deleteTxt) {
            // setItems hands the chosen index to the listener, so Edit is 0 and Delete is 1;
            // reordering the array changes what each index means.
            val builder = AlertDialog.Builder(this@CanvasCalendarToDoDetailsActivity)
            builder.setTitle("Choose an item")
            val items = arrayOf("Edit", "Delete")
            builder.setItems(items, DeleteTodoDialogListener(this@CanvasCalendarToDoDetailsActivity))
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * For any link the page tries to open, this client reloads the current page and then returns
     * false, so the WebView also goes on to load the requested URL.
     */
    inner class ReloadingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.reload()
            return false
        }
    }
}
