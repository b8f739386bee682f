/*
 * Shows a Canvas page in a WebView after trading a bearer token for a session URL. onCreate reads
 * the token, target URL and titles from the intent extras, builds a CanvasViewModel through
 * ViewModelFactory and observes getLoginSessionAPI. On success the observer stores the session URL
 * and calls initWebView, which sets up the WebView and loads that URL; on error it shows a
 * message. onCreate shows the progress bar, and ProgressWebViewClient shows or hides it as pages
 * start and finish. The observer writes sessionUrlResponse and initWebView reads it, so
 * initWebView has to run after the field is set.
 */
package edu.fenvefen.mobile.android.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCommonWebviewCanvasDetailBinding
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Utils
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * The activity is also the WebView's touch listener, which initWebView registers.
 */
class CanvasCommonWebDetailsActivity : MenuActivity(),View.OnTouchListener  {

    lateinit var dataBindingCanvasCommon: ActivityCommonWebviewCanvasDetailBinding
    var pagesWebUrl: String? = null
    var itemTitle: String? = null
    var inAppTitle: String? = null
    private var authToken: String? = null
    var bearerAuthToken: String? = null
    /**
     * Only the login-session observer writes this field, and initWebView reads it to pick the page
     * to load.
     */
    var sessionUrlResponse: String? = null
    lateinit var canvasViewModel: CanvasViewModel
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs on every successful session result, so it sets the client and settings again each time
     * before loading.
     */
    fun initWebView() {
        dataBindingCanvasCommon.studyWebView.webViewClient = ProgressWebViewClient()
        dataBindingCanvasCommon.studyWebView.isVerticalScrollBarEnabled = false

        dataBindingCanvasCommon.studyWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings: WebSettings = dataBindingCanvasCommon.studyWebView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        dataBindingCanvasCommon.studyWebView.getSettings().setBuiltInZoomControls(true)
        dataBindingCanvasCommon.studyWebView.getSettings().setDisplayZoomControls(false)
        dataBindingCanvasCommon.studyWebView.getSettings().setSupportZoom(true)
        dataBindingCanvasCommon.studyWebView.setOnTouchListener(this)
        dataBindingCanvasCommon.studyWebView.getSettings().setUseWideViewPort(true)
        webSettings.setAllowContentAccess(true)
        webSettings.setAllowFileAccess(false)
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.getAllowUniversalAccessFromFileURLs()
        // When no session URL has been received, the WebView stays blank.
        sessionUrlResponse?.let { dataBindingCanvasCommon.studyWebView.loadUrl(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCanvasCommon = putContentView(R.layout.activity_common_webview_canvas_detail, true) as ActivityCommonWebviewCanvasDetailBinding
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // For example, the token "abc" gives "Bearer abc". A missing token extra is appended as
        // the text "null", which gives "Bearer null".
        bearerAuthToken= StringBuilder().append("Bearer ").append(authToken).toString()
        dataBindingCanvasCommon.studyWebView.getSettings().setJavaScriptEnabled(true)
        // The !! throws if the intent carries no extras. If the URL extra is absent, the value
        // stays null and the !! on the session call below throws instead.
        pagesWebUrl = intent.extras!!.getString(Constants.URL_FOR_IN_APP)
        itemTitle = intent.extras?.getString(Constants.ITEM_TITLE)
        inAppTitle = intent.extras?.getString(Constants.IN_APP_TITLE)
        dataBindingCanvasCommon.studyTitle.text = itemTitle
        dataBindingCanvasCommon.toolbar.genericTitleTxt.text = inAppTitle
        dataBindingCanvasCommon.toolbar.backHeaderTxt.setOnClickListener { onBackPressed() }
        dataBindingCanvasCommon.toolbar.backHeaderTxt.contentDescription=resources.getString(R.string.ada_back_button)+" "+getString(R.string.studies)
        val apiInterface =  RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(apiInterface,application)
        canvasViewModel = ViewModelProvider(this,viewModelFactory).get(CanvasViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // it is active.
        canvasViewModel.getLoginSessionAPI(bearerAuthToken!!,pagesWebUrl!!).observe(this, Observer { result ->
            if (result.status == Status.SUCCESS) {
                sessionUrlResponse = result.data?.sessionUrl
                // A success without a session URL keeps the earlier value, so a page loads only if
                // a session URL is set.
                initWebView()
            } else if (result.status == Status.ERROR) {
                Utils.showMessage(this@CanvasCommonWebDetailsActivity, findViewById(R.id.home), result.message)
            }
        })
        // The bar stays visible until ProgressWebViewClient.onPageFinished hides it.
        dataBindingCanvasCommon.centerProgressBarCommonDetails.root.visibility = View.VISIBLE
    }

    inner class ProgressWebViewClient : WebViewClient() {
        /**
         * Returning true after loading the URL here keeps link navigation inside this WebView
         * rather than handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dataBindingCanvasCommon.centerProgressBarCommonDetails.root.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            dataBindingCanvasCommon.centerProgressBarCommonDetails.root.visibility = View.VISIBLE

        }
    }
    /**
     * Returning false leaves the event unconsumed, so the WebView still handles its own scrolling
     * and zoom gestures.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.action
        return false
    }
}
