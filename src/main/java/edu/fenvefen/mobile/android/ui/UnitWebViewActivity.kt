/*
 * Shows either a web page from a URL extra or an HTML forum description in a WebView, inside the
 * MenuActivity frame. onCreate reads the extras and sets the title, the warning or the forum HTML;
 * when online it starts the sign-on flow through PingSSOViewModel. initWebView configures the
 * WebView and loads the URL. A ConnectivityReceiver is registered in onResume and removed in
 * onPause, and onNetworkConnectionChanged retries after a dropped connection. UnitWebViewClient
 * intercepts every navigation: anchor taps open GP2InAppBrowser, and other navigations first set
 * the stored sign-on cookie.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import callbacks.CookieCallback
import app.listeners.ResourceChangeObserver
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.click.ActivityClickListener

/**
 * Shows a URL or forum HTML content in a WebView.
 */
class UnitWebViewActivity : MenuActivity(), View.OnClickListener, View.OnTouchListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Assigned only in loadPingSignOn, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pingSSOViewModel: PingSSOViewModel
    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Filled from the URL_FOR_IN_APP extra in onCreate and null when that extra is absent;
     * initWebView dereferences it with !! for non-forum content.
     */
    private var url: String? = ""
    // Stays true until the WebView starts loading a page
    private var isInitialLoad = true
    private var pageLoaded = false
    /**
     * The last navigation URL seen by shouldOverrideUrlLoading, after its http-to-https rewrite.
     */
    private var currentUrlLoading = ""
    // The views of activity_unit_webview (and its toolbar_generic), looked up by id.
    private val commonDetailWebView: WebView get() = findViewById(R.id.commonDetailWebView)
    private val commonWebProgressBar: ProgressBar get() = findViewById(R.id.commonWebProgressBar)
    private val unitPullToRefresh: SwipeRefreshLayout get() = findViewById(R.id.unitPullToRefresh)
    private val boldOrangeTitle: TextView get() = findViewById(R.id.boldOrangeTitle)
    private val pageWarningMsg: View get() = findViewById(R.id.pageWarningMsg)
    private val noDescriptionText: TextView get() = findViewById(R.id.noDescriptionText)
    private val backButtonLayout: LinearLayout get() = findViewById(R.id.backButtonLayout)
    private val networkLayout: View get() = findViewById(R.id.networkLayout)

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Turns on JavaScript and DOM storage, disables caching and keeps universal file-URL access
     * off. Only non-forum content is loaded here; forum HTML is already loaded through loadData in
     * onCreate, so a forum page gets its settings but no second load.
     */
    fun initWebView() {
        val gp2WebView = (commonDetailWebView)

        gp2WebView.webViewClient = UnitWebViewClient()

        gp2WebView.isVerticalScrollBarEnabled = false
        gp2WebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        gp2WebView.setOnTouchListener(this)
        val webSettings = gp2WebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setDisplayZoomControls(false)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowUniversalAccessFromFileURLs
        webSettings.loadsImagesAutomatically = true
        // Compatibility mode lets the WebView load some insecure subresources on a secure page.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.setAllowContentAccess(true)
        webSettings.setAllowFileAccess(true)
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)

        if (!intent.getBooleanExtra(Constants.IS_FORUM_CONTENT, false)) {
            val url = this.url!!
            // Third-party cookies are accepted for this WebView before the load, so the sign-on
            // cookie can be sent with it.
            CookieManager.getInstance().setAcceptThirdPartyCookies(gp2WebView, true)
            gp2WebView.loadUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentChildView(R.layout.activity_unit_webview, true)

        commonDetailWebView.setOnTouchListener(this)

        // The title, warning and forum branches run only when an ORANGE_TITLE extra is present;
        // without it the layout keeps its default visibility.
        if (intent.extras != null) {
            val extras = intent.extras
            if (extras != null) {
                url = extras.getString(Constants.URL_FOR_IN_APP)
                if (intent.getStringExtra(Constants.ORANGE_TITLE) != null) {
                    backButtonLayout.contentDescription = getString(R.string.ada_back_button) + getString(R.string.back)
                    // The branches are checked in order, so the forum flag wins. For example, with
                    // IS_FORUM_CONTENT true and a non-empty URL, the forum HTML is shown,
                    // pull-to-refresh is disabled and no orange title appears.
                    when {
                        intent.getBooleanExtra(Constants.IS_FORUM_CONTENT, false) -> {
                            // A missing description becomes an empty string, so loadData shows a
                            // blank page instead of failing.
                            val content = intent.getStringExtra(Constants.FORUM_DESCRIPTION) ?: ""
                            commonDetailWebView.loadData(content, "text/html", "UTF-8")
                            unitPullToRefresh.isEnabled = false
                        }
                        !url.isNullOrEmpty() -> {
                            boldOrangeTitle.visibility = View.VISIBLE
                            boldOrangeTitle.text = intent.getStringExtra(Constants.ORANGE_TITLE)
                            pageWarningMsg.visibility = View.VISIBLE
                        }
                        else -> {
                            noDescriptionText.visibility = View.VISIBLE
                            commonWebProgressBar.visibility = View.GONE
                            unitPullToRefresh.isEnabled = false
                        }
                    }
                }
            }
        }
        // Offline, no sign-on starts here; onNetworkConnectionChanged starts it once a reconnect
        // follows a reported disconnect.
        if (Util.isInternetOn(this)) {
            commonWebProgressBar.visibility = View.VISIBLE
            loadPingSignOn()
        }

        backButtonLayout.setOnClickListener(ActivityClickListener(this, 7))
        OmnitureTrack.trackState("in-app-browser")
    }


    /**
     * isNetworkFailedDueToConnectivity is set to true on a disconnect and cleared to null on the
     * next connect, so each outage triggers one retry. If no page has started yet, the sign-on
     * flow restarts; otherwise the current page reloads.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity!!) {
            isNetworkFailedDueToConnectivity = null
            if (isInitialLoad) {
                commonWebProgressBar.visibility = View.VISIBLE
                loadPingSignOn()
            } else {
                commonDetailWebView.reload()
            }
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is static on ConnectivityReceiver; onPause sets it back to null, so
        // callbacks reach this activity only while it is resumed.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // A new receiver is created on every resume with networkLayout, and it is the one onPause
        // unregisters.
        connectivityReceiver = ConnectivityReceiver(networkLayout)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        Preferences.addBoolean(PreferenceKeys.BACKGROUND_STATE, false)
    }


    override fun onClick(view: View?) {

    }

    inner class UnitWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
            val extras = intent.extras
            // extras!! throws if the activity was started without extras.
            val title = extras!!.getString(Constants.IN_APP_TITLE)
            val cookieValue = Preferences.getValue(PreferenceKeys.PING_COOKIE_VALUE)
            var result = url
            if (result.contains("http:", true)) {
                result = result.replace("http:", "https:")
            }
            // The hit test describes the element last touched. A link or linked image opens
            // GP2InAppBrowser with the rewritten URL and IN_APP_TITLE. Any other navigation sets
            // the stored cookie value and hands the WebView and URL to CookieCallback, which runs
            // after the cookie is set.
            val hitTestResult = commonDetailWebView.hitTestResult
            if (hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                val intentToImage = Intent(this@UnitWebViewActivity, GP2InAppBrowser::class.java)
                intentToImage.putExtra(Constants.URL_FOR_IN_APP, result)
                intentToImage.putExtra(Constants.IN_APP_TITLE, title)
                startActivity(intentToImage)
                overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            } else {
                DialogUtils.setScreenNamePrefix("in-app-browser:link-out")
                CookieManager.getInstance().setCookie("https://signon.school.example", cookieValue, CookieCallback(webview, result))
            }
            currentUrlLoading = result
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            super.onPageStarted(view, url, favicon)
            commonWebProgressBar.visibility = View.VISIBLE
            // Clearing this switches onNetworkConnectionChanged from restarting sign-on to
            // reloading the page.
            isInitialLoad = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            commonWebProgressBar.visibility = View.GONE
            pageLoaded = true
        }
    }

    override fun onBackPressed() {
        // Walks back through the WebView history first; the activity closes only when no earlier
        // page remains.
        if (commonDetailWebView.canGoBack()) {
            commonDetailWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The preference is written before the application check so validateOpenAMLogoutCase can
        // read it.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val receiver = connectivityReceiver
        // The null check skips unregistering when onResume never created a receiver, which would
        // otherwise throw.
        if (receiver != null) {
            unregisterReceiver(receiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * ViewModelProvider returns the same view model for this activity on repeated calls, but each
     * call starts a new getInitialFlowIdAPI request and adds another observer. A missing client id
     * is passed as an empty string.
     */
    fun loadPingSignOn() {
        val apiService = RetrofitClientPing.getAPIService()
        val factory = ViewModelFactoryPing(apiService, application)
        pingSSOViewModel = ViewModelProvider(this, factory).get(PingSSOViewModel::class.java)
        pingSSOViewModel.getInitialFlowIdAPI(NetworkConstants.RESPONSE_TYPE, CapellaKeyStore.getPingClientId() ?: "", "https://signon.school.example", NetworkConstants.PING_SCOPE, NetworkConstants.RESPONSE_MODE).observe(this, ResourceChangeObserver(this, 2))
    }

    /**
     * Returns false for the WebView so it handles touches itself, and true for any other view so
     * the touch is consumed; v!! throws on a null view.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return v!!.id != R.id.commonDetailWebView
    }
}
