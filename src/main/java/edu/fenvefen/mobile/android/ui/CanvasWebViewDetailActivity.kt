/*
 * Shows HTML content passed in the launching intent inside a WebView and sends any link the reader
 * taps somewhere other than this page. onCreate sets up the toolbar and pull-to-refresh, then
 * calls loadHtmlContent when online. loadHtmlContent configures the WebView, cleans the content
 * and inserts it into an HTML template from assets. LinkInterceptWebViewClient sends mailto links
 * to an email chooser and every other link to CanvasCommonInAppBrowserActivity. onResume registers
 * a connectivity receiver and onPause unregisters it, so the two calls always come in pairs.
 */
package edu.fenvefen.mobile.android.ui

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCanvasWebDetailBinding
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util

/**
 * Shows the HTML content of a Canvas course item in a WebView.
 */


class CanvasWebViewDetailActivity : BaseActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Forwarded unchanged to the in-app browser and also used to build bearerAuthToken.
     */
    private var canvasAuthToken: String? = null
    private var pageTitle: String? = null
    private var contentName: String? = null
    var bearerAuthToken: String? = null
    var courseTitle: String? = null
    lateinit var dataBindingCommonWebView: ActivityCanvasWebDetailBinding
    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Used both as the encoding for loadDataWithBaseURL and inside the history URL string.
     */
    private val charsetName: String = "UTF-8"
    var filter: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingCommonWebView = DataBindingUtil.setContentView(this, R.layout.activity_canvas_web_detail)
        dataBindingCommonWebView.commonPullToRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.checkBoxColor))
        // The spinner is cleared at once, and content reloads only when online; each reload
        // repeats the full WebView setup.
        dataBindingCommonWebView.commonPullToRefresh.setOnRefreshListener {
            dataBindingCommonWebView.commonPullToRefresh.isRefreshing = false
            if (Util.isInternetOn(this)) {
                loadHtmlContent()
            }
        }

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        contentName = intent.extras?.getString(Constants.CONTENT_NAME)
        // If the token extra is missing, the null is interpolated, giving "Bearer null".
        bearerAuthToken = "Bearer $canvasAuthToken"
        // The !! throws if the activity was started with no extras at all.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""

        dataBindingCommonWebView.toolbar.backHeaderTxt.text = getString(R.string.back)
        dataBindingCommonWebView.toolbar.backButtonLayout.visibility = View.VISIBLE
        dataBindingCommonWebView.toolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button) + getString(R.string.back)
        dataBindingCommonWebView.toolbar.backButtonLayout.setOnClickListener { onBackPressed() }

        // The title extra is required; fromHtml strips markup for the toolbar, so "A &amp; B"
        // shows as "A & B".
        pageTitle = intent.extras?.getString(Constants.TITLE)!!
        dataBindingCommonWebView.toolbar.genericTitleTxt.text = HtmlCompat.fromHtml(pageTitle!!, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        dataBindingCommonWebView.toolbar.courseTitleTxt.text = courseTitle

        if (Util.isInternetOn(this)) {
            loadHtmlContent()
        }
    }

    fun loadHtmlContent() {
        with(dataBindingCommonWebView.webView) {
            // Both clients are replaced with new instances on every load, including refreshes.
            webViewClient = LinkInterceptWebViewClient()
            webChromeClient = JsAlertChromeClient()
            isVerticalScrollBarEnabled = false
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                allowContentAccess = true
                setAllowFileAccess(true)
                setAllowFileAccessFromFileURLs(false)
                setAllowUniversalAccessFromFileURLs(false)
                allowUniversalAccessFromFileURLs
            }
        }
        // A missing content extra throws here, while an empty one is handled just below.
        var fileContent = intent.extras!!.getString("webview_content")!!

        // Empty content becomes a heading that names contentName, so the page never renders blank.
        fileContent = fileContent.ifEmpty {
            "<h3> $contentName is not available for this Course!!</h3>"
        }
        // Removes the two-character text backslash-n, not real newline characters.
        fileContent = fileContent.replace("\\n", "")
        // Protocol-relative links and sources are forced to https
        var stringResources = (fileContent
                .replace("href=\"//", "href=\"https://")
                .replace("href='//", "href='https://")
                .replace("src=\"//", "src=\"https://")
                .replace("src='//", "src='https://")
                )

        // Local copy of the field, so the template gets the title as it is at load time.
        var pageTitle = pageTitle
        // Whitespace-only content is reduced to an empty string before it goes into the template.
        if (stringResources.isNullOrBlank()) {
            stringResources = ""
        }

        // The asset template has {$CONTENT$} and {$TITLE$} placeholders; use closes the reader and
        // the stream once the text is read.
        var inputStream = assets.open("html_wrapper_k5.html")
        var text = inputStream.bufferedReader().use { it.readText() }
        text = text.replace("{\$CONTENT\$}", stringResources).replace("{\$TITLE\$}", pageTitle
                ?: "")
        // The base URL is empty, and the history URL is a data: string that embeds the whole page
        // text.
        dataBindingCommonWebView.webView.loadDataWithBaseURL("", text, "text/html", charsetName,
                String.format("data:text/html; charset=%s, %s", charsetName, text))
    }


    /**
     * A new receiver is built and registered on each resume, and the static listener is pointed at
     * this activity; onPause undoes both.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingCommonWebView.networkLayout.root)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)
    }

    inner class JsAlertChromeClient : WebChromeClient() {

        /**
         * Returning true means the page's alert is handled here: OK confirms the JsResult and
         * Cancel cancels it.
         */
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            AlertDialog.Builder(this@CanvasWebViewDetailActivity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> result?.cancel() }
                    .create()
                    .show()
            return true
        }

    }

    inner class LinkInterceptWebViewClient : WebViewClient() {
        /**
         * Returns true for every URL, so the WebView never navigates away from the loaded content
         * itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            dataBindingCommonWebView.webView.stopLoading()
            var modifiedUrl: String = url
            if (url.contains("http:", true)) {
                modifiedUrl = url.replace("http://", "https://")
            }
            // Mail links open a chooser and then reload the page; a missing mail app only shows a
            // toast.
            if (modifiedUrl.contains("mailto:") || modifiedUrl.startsWith("mailto:")) {
                val mailTo: MailTo = MailTo.parse(modifiedUrl)
                val i = sendEmail(mailTo.to)
                i.data = Uri.parse("mailto:" + mailTo.to)
                try {
                    startActivity(Intent.createChooser(i, "Email:"))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(this@CanvasWebViewDetailActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                }
                view.reload()
            } else {
                openInInAppBrowser(modifiedUrl)
            }
            return true
        }
    }

    /**
     * Puts the address in EXTRA_EMAIL as a single string; the caller sets the mailto data URI.
     */
    private fun sendEmail(address: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        with(intent) {
            putExtra(Intent.EXTRA_EMAIL, address)
            type = "text/plain"
        }
        return intent
    }

    /**
     * Sets a preference flag and asks the application to check its logout case before normal
     * teardown.
     */
    override fun onDestroy() {
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
        // The WebView is hidden after super.onDestroy has run.
        dataBindingCommonWebView.webView.visibility = View.GONE
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // The flag clears to null only when the device is connected and the flag was true. Every
        // other event sets it true: a disconnect gives true, a reconnect gives null, and another
        // connect event gives true again.
        isNetworkFailedDueToConnectivity = if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
            null
        } else {
            true
        }
    }

    override fun onPause() {
        super.onPause()
        // Skipped if onResume never created a receiver; the field is not cleared after
        // unregistering.
        connectivityReceiver?.let {
            unregisterReceiver(it)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * Shortens titles for display. For example, a 40-character "Introduction to Nursing Research
     * Methods" is cut to 25 characters, then back to the last space, giving "Introduction to
     * Nursing...". With no space in the first 25 characters, the cut is empty and the full title
     * is returned. The last step turns " –..." into "...".
     */
    fun getTitle(pageTitle: String): String {

        val fieldContent = pageTitle.substring(0, pageTitle.length.coerceAtMost(25))
        val finalContent = fieldContent.substring(0, fieldContent.length.coerceAtMost(fieldContent.lastIndexOf(" ")).coerceAtLeast(0))
        return if (finalContent != "" && pageTitle.length >= 25) {
            "$finalContent..."
        } else {
            pageTitle
        }.replace(" –...", "...")
    }

    /**
     * This is used to open In app browse screen for open the canvas link content.
     *
     * @param link The link that needs to be opened
     */
    private fun openInInAppBrowser(link: String?) {
        // Tracked only when the title is exactly the lowercase string "syllabus".
        if (pageTitle == "syllabus") {
            OmnitureTrack.trackAction("canvas:syllabus:linkout")
        }
        // The in-app browser receives the link, this page's title and the Canvas token, and it
        // slides up over this screen.
        val intentForAccountScreen = Intent(applicationContext, CanvasCommonInAppBrowserActivity::class.java)
        intentForAccountScreen.apply {
            putExtra(Constants.URL_FOR_IN_APP, link)
            putExtra(Constants.IN_APP_TITLE, pageTitle)
            putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        }
        startActivity(intentForAccountScreen)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
}
