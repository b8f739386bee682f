/*
 * Shows a discussion post's formatted body, passed in through the launching Intent, inside a
 * WebView styled as a closable sheet. onCreate sets the layout, then initWebView configures the
 * WebView, fills a bundled HTML template with the body and the activity title, runs the result
 * through CanvasDiscussionUtils and loads it. Closing through finish or back uses a slide-out-up
 * animation. onDestroy sets a preference flag and then asks the application to run its logout
 * check.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.ToolbarClickListener3

class CanvasDiscussionWebView : BaseActivity() {
    var message_id: String = ""
    var forum_id: String = ""
    var isInit = true
    // The views of canvas_webview (and its toolbar_generic), looked up by id.
    private val canvasWebView: WebView get() = findViewById(R.id.canvasWebView)
    /**
     * Each access repeats the lookup, so these only find views after setContentView has run in
     * onCreate.
     */
    private val formatedWebView: WebView get() = findViewById(R.id.formatedWebView)
    private val genericTitleTxt: TextView get() = findViewById(R.id.genericTitleTxt)
    private val backButtonImg: ImageView get() = findViewById(R.id.backButtonImg)
    private val backButtonLayout: LinearLayout get() = findViewById(R.id.backButtonLayout)
    private val backHeaderTxt: TextView get() = findViewById(R.id.backHeaderTxt)
    private val headerLineView: View get() = findViewById(R.id.headerLineView)
    companion object {
        // Exposes the value to Java callers as a static field rather than through a getter.
        @JvmField
        val DEFAULT_CODE = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        canvasWebView.settings.javaScriptEnabled = true
        canvasWebView.settings.domStorageEnabled = true
        canvasWebView.settings.builtInZoomControls = true
        canvasWebView.settings.displayZoomControls = false
        canvasWebView.settings.displayZoomControls = false
        canvasWebView.settings.useWideViewPort = true
        canvasWebView.settings.mediaPlaybackRequiresUserGesture = false
        // The system font scale becomes a percentage for textZoom, so a scale of 1.15 gives 115.
        var fontScale = (resources.configuration.fontScale * 100).toInt()
        canvasWebView.settings.textZoom = fontScale

        // The double-bang throws if the Intent carries no FORMATTED_BODY extra, so callers must
        // always supply it.
        var formattedBody = intent.getStringExtra(Constants.FORMATTED_BODY)!!
        // This local shadows the activity's title property and holds its current text for the
        // template.
        var title = title.toString()
        // A whitespace-only body becomes empty. Otherwise every https href or src value, in either
        // quote style, is rewritten to start with // instead, matching without regard to case.
        if (formattedBody.isBlank())
            formattedBody = ""
        else
            formattedBody = formattedBody.replace("href=\"https://", "href=\"//", true)
                .replace("href='https://", "href='//", true)
                .replace("src=\"https://", "src=\"//", true)
                .replace("src='https://", "src='//", true)


        // Fill the bundled HTML template's placeholders with the body and title
        val inputStream = assets.open("html_wrapper_k5.html")
        val html = inputStream.bufferedReader().use { it.readText() }
        // The escaped dollar signs make these literal {$CONTENT$} and {$TITLE$} markers, and every
        // occurrence is replaced.
        val finalTxt = html.replace("{\$CONTENT\$}", formattedBody)
        val finalTxt1 = finalTxt.replace("{\$TITLE\$}", title)
        val htmlData = CanvasDiscussionUtils.createDiscussionTopicHtml(this,finalTxt1)
        canvasWebView.loadDataWithBaseURL("",htmlData,"text/html", "UTF-8","")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.canvas_webview)
        // Must follow setContentView, because initWebView reaches the WebView through the id
        // lookups.
        initWebView()
        genericTitleTxt.text = getString(R.string.formatted_view)
        backButtonImg.setImageResource(R.drawable.ic_close_black)
        backButtonLayout.contentDescription =
            getString(R.string.ada_formated_view_close_button) + getString(R.string.ada_button)
        backHeaderTxt.visibility = View.GONE
        // Turns the toolbar's back area into the close control, with the close icon set above and
        // the back text hidden.
        backButtonLayout.setOnClickListener(ToolbarClickListener3(this, 4))
        headerLineView.setBackgroundColor(getColor(R.color.headerColor))
        OmnitureTrack.trackState("discussion:post:formatted-view")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up)
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's own history and only leaves the activity when
        // there is none.
        if (canvasWebView.canGoBack()) {
            canvasWebView.goBack()
        } else {
            overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The flag is written before the application's logout check runs.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Opens CommonWebViewActivity on the given URL with a fixed loading title, sliding it in from
     * below.
     */
    fun openInAppBrowser(context: Context, url: String) {
        val intent = Intent(context, CommonWebViewActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, "Formatted WebView Loading...")
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

}
