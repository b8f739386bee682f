/*
 * Shows one web page inside the app, with the URL and both titles taken from the launching intent.
 * onCreate fills the titles and wires pull-to-refresh, then starts loadPingSignOn if the device is
 * online and a URL was given. That call's LiveData result goes to a ResponseObserver, and
 * initWebView later configures the web view and loads the page. DetailWebViewClient keeps
 * navigation in place and shows or hides the progress bar. A connectivity receiver is registered
 * in onResume and removed in onPause. When the network returns after a loss,
 * onNetworkConnectionChanged either starts the sign-on or reloads the page.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActivityClickListener4
import app.listeners.ResponseObserver
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCommonDetailBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing

/**
 * A campus detail page: the page in URL_FOR_IN_APP loads once the Ping sign-on flow has run, under
 * the item title in ITEM_TITLE and the screen title in IN_APP_TITLE.
 */
class CommonDetailActivity : BaseActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Bound in onCreate, and every other method reaches the views through it, so none of them may
     * run before setContentView.
     */
    lateinit var dataBindingCommonDetailWebview: ActivityCommonDetailBinding
    lateinit var pingSSOViewModel: PingSSOViewModel
    /**
     * A null or empty URL means onCreate never starts the sign-on, and initWebView loads nothing.
     */
    var webUrl: String? = null
    /**
     * A new receiver is created and registered on each onResume and unregistered in onPause, so
     * one registration is live while the screen is resumed.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCommonDetailWebview = DataBindingUtil.setContentView(this, R.layout.activity_common_detail)
        webUrl = intent.getStringExtra(Constants.URL_FOR_IN_APP)
        dataBindingCommonDetailWebview.studyTitle.text = intent.getStringExtra(Constants.ITEM_TITLE)
        dataBindingCommonDetailWebview.toolbar.genericTitleTxt.text = intent.getStringExtra(Constants.IN_APP_TITLE)
        dataBindingCommonDetailWebview.toolbar.backButtonLayout.setOnClickListener(ActivityClickListener4(this, 7))
        dataBindingCommonDetailWebview.commonPullToRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once; DetailWebViewClient's callbacks show the
            // progress bar for the reload instead.
            dataBindingCommonDetailWebview.commonPullToRefresh.isRefreshing = false
            dataBindingCommonDetailWebview.studyWebView.reload()
        }
        // If the device is offline or there is no URL, nothing loads until
        // onNetworkConnectionChanged reports a reconnect after a recorded loss.
        if (Util.isInternetOn(this) && !webUrl.isNullOrEmpty()) {
            dataBindingCommonDetailWebview.commonWebProgressBar.visibility = View.VISIBLE
            loadPingSignOn()
        }
    }

    /**
     * First step of the Ping sign-on; the next steps run in the observers and end in initWebView.
     */
    fun loadPingSignOn() {
        val factory = ViewModelFactoryPing(RetrofitClientPing.getAPIService(), application)
        // ViewModelProvider returns the same PingSSOViewModel for this activity on later calls, so
        // a repeated loadPingSignOn reuses it and only sends the request again. This assignment is
        // also what the isInitialized check on reconnect tests.
        pingSSOViewModel = ViewModelProvider(this, factory).get(PingSSOViewModel::class.java)
        // With no stored client id an empty string is sent. The observer is bound to this
        // activity's lifecycle, so results stop arriving once the activity is destroyed.
        pingSSOViewModel.getInitialFlowIdAPI(
            NetworkConstants.RESPONSE_TYPE, CapellaKeyStore.getPingClientId() ?: "",
            "https://signon.school.example", NetworkConstants.PING_SCOPE, NetworkConstants.RESPONSE_MODE
        ).observe(this, ResponseObserver(this, 6))
    }

    /**
     * The sign-on flow has ended with a Ping token; the page loads next.
     */
    fun onPingTokenRefreshed() {
        dataBindingCommonDetailWebview.commonWebProgressBar.visibility = View.GONE
    }

    /**
     * Sets the web view up and loads [webUrl].
     */
    fun initWebView() {
        val webView = dataBindingCommonDetailWebview.studyWebView
        // The client is installed before loadUrl, so the first load's start and finish callbacks
        // already drive the progress bar.
        webView.webViewClient = DetailWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.allowContentAccess = true
        // File access and file-URL access stay off while content access is on, so content URIs can
        // load but file URLs cannot.
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // A null URL leaves the web view empty.
        webUrl?.let { webView.loadUrl(it) }
    }

    inner class DetailWebViewClient : WebViewClient() {
        /**
         * Every link loads in this web view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            // Returning true after loading the URL here stops the web view from handling the
            // navigation on its own.
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            dataBindingCommonDetailWebview.commonWebProgressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dataBindingCommonDetailWebview.commonWebProgressBar.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Back steps through the web view's history first, and the activity closes only when no
        // earlier page is left.
        if (dataBindingCommonDetailWebview.studyWebView.canGoBack()) {
            dataBindingCommonDetailWebview.studyWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Acts only on a reconnect after a loss was recorded. Resetting the flag to null means
        // further "connected" broadcasts do not reload again.
        if (isConnected && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            // If the sign-on never started (for example, the device was offline in onCreate), it
            // starts now; otherwise the current page reloads.
            if (!::pingSSOViewModel.isInitialized && !webUrl.isNullOrEmpty()) {
                dataBindingCommonDetailWebview.commonWebProgressBar.visibility = View.VISIBLE
                loadPingSignOn()
            } else {
                dataBindingCommonDetailWebview.studyWebView.reload()
            }
        } else if (!isConnected) {
            // Records the loss so the next connected broadcast counts as a recovery.
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingCommonDetailWebview.networkLayout.root)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        connectivityReceiver?.let {
            unregisterReceiver(it)
            // The static listener is cleared only when a receiver exists, which pairs it with the
            // registration made in onResume.
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, including recreation after a configuration change, and is written
        // before the application's validateOpenAMLogoutCase is called.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
    }
}
