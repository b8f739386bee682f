package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.listeners.ActivityClickListener2
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityFormattedWebviewBinding
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences

/**
 * The formatted view of a discussion post or reply: the HTML body in FORMATTED_BODY shown in the
 * discussion page template.
 */
class FormatedWebViewActivity : BaseActivity() {

    lateinit var dataBindingFormattedWebView: ActivityFormattedWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val webView = dataBindingFormattedWebView.formatedWebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.useWideViewPort = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.textZoom = (resources.configuration.fontScale * 100).toInt()

        // Protocol-relative links and sources are forced to https
        val formattedBody = (intent.getStringExtra(Constants.FORMATTED_BODY) ?: "")
            .replace("href=\"//", "href=\"https://")
            .replace("href='//", "href='https://")
            .replace("src=\"//", "src=\"https://")
            .replace("src='//", "src='https://")
        val template = assets.open("html_wrapper_k5.html").bufferedReader().use { it.readText() }
        val html = template.replace("{\$CONTENT\$}", formattedBody).replace("{\$TITLE\$}", "")
        webView.loadDataWithBaseURL("", CanvasDiscussionUtils.createDiscussionTopicHtml(this, html), "text/html", "UTF-8", "")
        dataBindingFormattedWebView.formattedWebProgressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingFormattedWebView = ActivityFormattedWebviewBinding.inflate(layoutInflater)
        setContentView(dataBindingFormattedWebView.root)
        initWebView()
        dataBindingFormattedWebView.toolbarGeneric.genericTitleTxt.text = getString(R.string.formatted_view)
        dataBindingFormattedWebView.toolbarGeneric.backButtonImg.setImageResource(R.drawable.ic_close_black)
        dataBindingFormattedWebView.toolbarGeneric.backButtonLayout.contentDescription =
            getString(R.string.ada_formated_view_close_button) + getString(R.string.ada_button)
        dataBindingFormattedWebView.toolbarGeneric.backHeaderTxt.visibility = View.GONE
        dataBindingFormattedWebView.toolbarGeneric.backButtonLayout.setOnClickListener(ActivityClickListener2(this, 8))
        OmnitureTrack.trackState("discussion:post:formatted-view")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up)
    }

    override fun onBackPressed() {
        if (dataBindingFormattedWebView.formatedWebView.canGoBack()) {
            dataBindingFormattedWebView.formatedWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
    }
}
