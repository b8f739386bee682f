/*
 * Shows a group discussion topic or reply as HTML in a WebView. onCreate reads the titles from the
 * Intent, sets up a close-style toolbar, then calls initWebView. initWebView fills an asset
 * template with the message and the encoded title and loads the result. Back first walks the
 * WebView's history. finish adds a slide-out animation, and onDestroy sets a preference flag and
 * calls the application's validateOpenAMLogoutCase.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.CanvasWebviewBinding
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences

/**
 * The formatted view of a group discussion topic or reply: the HTML in "topicDescriptionMessage"
 * under the topic title ("topicTitle") and course title ("courseTitle").
 */
class CanvasWebViewActivity : BaseActivity() {

    lateinit var dataBindingCanvasWebView: CanvasWebviewBinding
    var topicTitle: String? = null
    var courseTitle: String? = null
    var authToken: String? = null

    /**
     * The lint suppression covers the JavaScript setting below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val webView = dataBindingCanvasWebView.canvasWebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.useWideViewPort = true
        // Follows the system font scale, for example a fontScale of 1.3 gives a textZoom of 130.
        webView.settings.textZoom = (resources.configuration.fontScale * 100).toInt()

        // Protocol-relative links and sources are forced to https
        val message = (intent.getStringExtra("topicDescriptionMessage") ?: "")
            .replace("href=\"//", "href=\"https://")
            .replace("href='//", "href='https://")
            .replace("src=\"//", "src=\"https://")
            .replace("src='//", "src='https://")
        // use closes the reader once the whole template is read.
        val template = assets.open("html_wrapper_k5.html").bufferedReader().use { it.readText() }
        // Only the title is HTML-encoded, so "A & B" becomes "A &amp; B"; the message is inserted
        // as markup.
        val html = template.replace("{\$CONTENT\$}", message).replace("{\$TITLE\$}", TextUtils.htmlEncode(topicTitle ?: ""))
        // The template-filled HTML passes through CanvasDiscussionUtils.createDiscussionTopicHtml
        // before loading, with an empty base URL and UTF-8 encoding.
        webView.loadDataWithBaseURL("", CanvasDiscussionUtils.createDiscussionTopicHtml(this, html), "text/html", "UTF-8", "")
        // Hidden right after loading is requested, not when the page finishes rendering.
        dataBindingCanvasWebView.formattedWebProgressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCanvasWebView = CanvasWebviewBinding.inflate(layoutInflater)
        setContentView(dataBindingCanvasWebView.root)
        topicTitle = intent.getStringExtra("topicTitle")
        courseTitle = intent.getStringExtra("courseTitle")
        authToken = intent.getStringExtra("authtoken")
        dataBindingCanvasWebView.toolbarGeneric.genericTitleTxt.text = topicTitle
        dataBindingCanvasWebView.toolbarGeneric.courseTitleTxt.text = courseTitle
        // The back button shows a close icon and no label, and tapping it finishes the activity.
        dataBindingCanvasWebView.toolbarGeneric.backButtonImg.setImageResource(R.drawable.ic_close_black)
        dataBindingCanvasWebView.toolbarGeneric.backHeaderTxt.visibility = View.GONE
        dataBindingCanvasWebView.toolbarGeneric.backButtonLayout.setOnClickListener { finish() }
        initWebView()
    }

    override fun finish() {
        super.finish()
        // Runs after every finish call on this activity, so closing through the toolbar gets the
        // slide-out-up exit animation.
        overridePendingTransition(0, R.anim.slide_out_up)
    }

    override fun onBackPressed() {
        // Back steps through pages opened inside the WebView before leaving the screen.
        if (dataBindingCanvasWebView.canvasWebView.canGoBack()) {
            dataBindingCanvasWebView.canvasWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Both the flag and the application call run before super.onDestroy.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
    }
}
