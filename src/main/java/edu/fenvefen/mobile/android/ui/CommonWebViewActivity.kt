/*
 * onCreate reads the URL and title, wires the toolbar and popup-menu buttons to onClick, and
 * starts loadPingSignOn when online. Its LiveData result goes to an ActivityResourceObserver3, and
 * initWebView configures and loads the page with no cache and third-party cookies accepted.
 * CommonWebViewClient splits navigation: tapped links load in place, while other navigation sets a
 * cookie and continues in CookieSetCallback. isInitialLoad decides whether a reconnect restarts
 * the sign-on or reloads the page. The receiver lifecycle matches CommonDetailActivity, and finish
 * plays the slide-out that mirrors openLink's slide-in.
 */
package edu.fenvefen.mobile.android.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintManager
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.canvas.actions.CanvasActionClickHandler
import app.canvas.actions.NextMonthAndMenuClickListener
import app.listeners.ActivityResourceObserver3
import app.listeners.CookieSetCallback
import app.listeners.HideProgressRunnable
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCommonWebviewBinding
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
import edu.fenvefen.mobile.android.widgets.CWebView

/**
 * The app's in-app browser for campus web pages (news links, admissions, profile, contact us,
 * formatted posts). The page in URL_FOR_IN_APP loads once the Ping sign-on flow has run (flow id,
 * user code, token), under the title in IN_APP_TITLE; the toolbar menu offers forward, refresh,
 * copy, share, print and open in browser.
 */
class CommonWebViewActivity : BaseActivity(), View.OnClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Bound in onCreate; every handler and callback reads the views through it.
     */
    lateinit var dataBindingCommonWebView: ActivityCommonWebviewBinding
    lateinit var pingSSOViewModel: PingSSOViewModel
    var webUrl: String? = null
    /**
     * Also used as the print document name. It is empty when the intent has no title.
     */
    var tilteText: String = ""
    private var connectivityReceiver: ConnectivityReceiver? = null
    // Stays true until the web view starts loading a page
    private var isInitialLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCommonWebView = DataBindingUtil.setContentView(this, R.layout.activity_common_webview)
        webUrl = intent.getStringExtra(Constants.URL_FOR_IN_APP)
        tilteText = intent.getStringExtra(Constants.IN_APP_TITLE) ?: ""
        dataBindingCommonWebView.toolbar.headerTxt.text = tilteText
        // The menu popup starts hidden. dotImage shows it, and a page touch, a menu action or back
        // hides it again.
        dataBindingCommonWebView.popupLayout.visibility = View.GONE
        dataBindingCommonWebView.toolbar.backButton.setOnClickListener(CanvasActionClickHandler(this, 6))
        dataBindingCommonWebView.toolbar.headerTxt.setOnClickListener(NextMonthAndMenuClickListener(this, 8))
        dataBindingCommonWebView.toolbar.dotImage.setOnClickListener(this)
        dataBindingCommonWebView.refreshImg.setOnClickListener(this)
        dataBindingCommonWebView.forwordImg.setOnClickListener(this)
        dataBindingCommonWebView.openBrowserTxt.setOnClickListener(this)
        dataBindingCommonWebView.copyLintTxt.setOnClickListener(this)
        dataBindingCommonWebView.shareTxt.setOnClickListener(this)
        dataBindingCommonWebView.printTxt.setOnClickListener(this)
        // Any touch on the page closes the popup, whatever the reported flag is.
        dataBindingCommonWebView.commonDetailWebView.setTouchWatcher(object : CWebView.CWebTouch {
            override fun isTouch(touch: Boolean) {
                dataBindingCommonWebView.popupLayout.visibility = View.GONE
            }
        })
        // Offline or without a URL, loading waits for onNetworkConnectionChanged.
        if (Util.isInternetOn(this) && !webUrl.isNullOrEmpty()) {
            dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
            loadPingSignOn()
        }
        OmnitureTrack.trackState("in-app-browser")
    }

    /**
     * First step of the Ping sign-on; the next steps run in the observers and end in initWebView.
     */
    fun loadPingSignOn() {
        val factory = ViewModelFactoryPing(RetrofitClientPing.getAPIService(), application)
        // ViewModelProvider hands back the same view model on repeated calls, so a retry after a
        // reconnect only sends the request again.
        pingSSOViewModel = ViewModelProvider(this, factory).get(PingSSOViewModel::class.java)
        pingSSOViewModel.getInitialFlowIdAPI(
            NetworkConstants.RESPONSE_TYPE, CapellaKeyStore.getPingClientId() ?: "",
            "https://signon.school.example", NetworkConstants.PING_SCOPE, NetworkConstants.RESPONSE_MODE
        ).observe(this, ActivityResourceObserver3(this, 5))
    }

    /**
     * Sets the web view up and loads [webUrl].
     */
    fun initWebView() {
        val webView = dataBindingCommonWebView.commonDetailWebView
        webView.webViewClient = CommonWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        // Every load goes to the network, so a reload always fetches the page again and nothing is
        // served from cache while offline.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        // Together with the wide viewport, the page opens zoomed out to fit the screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // Cookies set by other domains are kept for this web view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webUrl?.let { webView.loadUrl(it) }
    }

    /**
     * Stops the page and frees the web view before the screen closes.
     */
    fun destroyWebView() {
        val webView = dataBindingCommonWebView.commonDetailWebView
        // The view is stopped and emptied before destroy(); after destroy() it can no longer be
        // used, so this must be the last call on it.
        webView.stopLoading()
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }

    inner class CommonWebViewClient : WebViewClient() {
        /**
         * Links tapped on the page load here; any other navigation leaves the app after the sign-on
         * cookie is set and the user confirms.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var newUrl = url
            if (newUrl.contains("http:", true)) {
                newUrl = newUrl.replace("http:", "https:")
            }
            // The hit test describes the element under the last touch. Anchor and image-anchor
            // types mean the user tapped a link, and any other navigation goes to the else branch.
            val hitTestResult = view.hitTestResult
            if (hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
                view.loadUrl(newUrl)
            } else {
                DialogUtils.setScreenNamePrefix("in-app-browser:link-out")
                // setCookie completes asynchronously, so the leave-app step lives in
                // CookieSetCallback, which receives the rewritten URL.
                CookieManager.getInstance().setCookie(
                    "https://signon.school.example",
                    Preferences.getValue(PreferenceKeys.PING_COOKIE_VALUE),
                    CookieSetCallback(this@CommonWebViewActivity, newUrl)
                )
            }
            // Returns true in both branches, so the web view never navigates by itself; in the
            // else branch the current page stays shown.
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
            // After the first page starts, later reconnects reload the page instead of restarting
            // the sign-on.
            isInitialLoad = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The bar is hidden a little after the page reports it has finished.
            Handler(Looper.getMainLooper()).postDelayed(HideProgressRunnable(this@CommonWebViewActivity), 2000)
        }
    }

    override fun onClick(v: View?) {
        val webView = dataBindingCommonWebView.commonDetailWebView
        when (v!!.id) {
            R.id.dotImage -> {
                // Returns early so the popup stays open. Every other known action falls through
                // and hides it, and unknown ids return without touching it.
                dataBindingCommonWebView.popupLayout.visibility = View.VISIBLE
                return
            }
            R.id.forwordImg -> {
                if (webView.canGoForward()) {
                    webView.goForward()
                }
            }
            R.id.refreshImg -> webView.reload()
            // Uses the page currently shown, falling back to the launch URL before any page has
            // loaded; copy and share follow the same rule.
            R.id.openBrowserTxt -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webView.url ?: webUrl)))
            R.id.copyLintTxt -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The same copied_url string serves as the clip label and the snackbar text.
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.copied_url), webView.url ?: webUrl))
                Util.showCustomSnakeBar(this, getString(R.string.copied_url), v, 0)
            }
            R.id.shareTxt -> {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_TEXT, webView.url ?: webUrl)
                sendIntent.type = "text/plain"
                // The system chooser is shown with no title.
                startActivity(Intent.createChooser(sendIntent, null))
            }
            R.id.printTxt -> {
                val printManager = getSystemService(PRINT_SERVICE) as PrintManager
                // The print job name is the app name plus " InappBrowser", and the document name
                // is the screen title.
                printManager.print("${getString(R.string.app_name)} InappBrowser", webView.createPrintDocumentAdapter(tilteText), null)
            }
            else -> return
        }
        dataBindingCommonWebView.popupLayout.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back works in this order: close the popup, then step back in history, then close the
        // screen.
        if (dataBindingCommonWebView.popupLayout.visibility == View.VISIBLE) {
            dataBindingCommonWebView.popupLayout.visibility = View.GONE
        } else if (dataBindingCommonWebView.commonDetailWebView.canGoBack()) {
            dataBindingCommonWebView.commonDetailWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            // Keyed on isInitialLoad, not on the view model, so the sign-on restarts until a page
            // has actually started loading.
            if (isInitialLoad) {
                dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
                loadPingSignOn()
            } else {
                dataBindingCommonWebView.commonDetailWebView.reload()
            }
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingCommonWebView.networkLayout.root)
        // Created and registered on each resume and removed in onPause.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        connectivityReceiver?.let {
            unregisterReceiver(it)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, including recreation, and is written before the application's
        // logout check runs.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so it replaces this screen's closing animation, mirroring the
        // slide_in_up used by ContactUsActivity.openLink.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up)
    }
}
