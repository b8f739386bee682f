/*
 * Runs a sign-on flow inside a web view and trades the resulting OAuth code for a Canvas access
 * token. onCreate reads course data and display flags from the launching intent, wires the toolbar
 * and popup controls, and starts the Ping request while the device is online. Once the web client
 * is attached, it decides every navigation. A redirect carrying a code starts the token request, a
 * deny URL closes the screen, and any other URL is loaded only after the stored sign-on cookie is
 * set. A connectivity receiver is registered in onResume and removed in onPause, so network
 * callbacks reach this screen only while it is in front.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActivityResourceObserver3
import app.listeners.CourseDetailsObserver
import app.listeners.ResourceObserver2
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.api.APIInterfacePing
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCanvasLoginInAppBrowserBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import edu.fenvefen.mobile.android.widgets.CWebView

/**
 * Implements View.OnClickListener for the toolbar and popup items, and the receiver's listener
 * interface for network changes.
 */
class CanvasLoginInAppBrowserActivity : BaseActivity(), View.OnClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener {

    lateinit var pingSSOViewModel: PingSSOViewModel
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    lateinit var dataBindingCommonWebView: ActivityCanvasLoginInAppBrowserBinding
    /**
     * Replaced by a new instance on every onResume. It stays null until the first onResume, which
     * lets onPause skip unregistering.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    var tilteText: String = ""
    /**
     * Nullable because getString returns null when the extra is absent. No fallback to an empty
     * string is applied.
     */
    var inAppUrl: String? = ""
    var canvasCourseId: String = ""
    var canvasCourseName: String = ""
    var courseSection: String = ""
    var courseType: String = ""
    var launchSource: String = ""
    var canvasCourseList = ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem>()
    /**
     * These three maps keep their empty defaults unless the intent supplies a serialized map under
     * the matching key.
     */
    var courseHashMap = HashMap<String, String>()
    var courseSectionHashMap = HashMap<String, String>()
    var courseIndexHashMap = HashMap<Int, String>()
    var refreshTokenAPIAlreadyCalled: Boolean? = false
    var instructorName: String = ""
    var instructorProfileImage: String = ""
    var filter = java.util.ArrayList<String>()
    var supressfilter = java.util.ArrayList<String>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingCommonWebView = DataBindingUtil.setContentView(
            this,
            R.layout.activity_canvas_login_in_app_browser
        )
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("HashMap")) {
                // An unchecked cast: a value under this key that is not a map throws
                // ClassCastException here.
                courseHashMap = intent.extras!!.getSerializable("HashMap") as HashMap<String, String>
            }
            if (intent.extras!!.containsKey("HashMapSection")) {
                courseSectionHashMap = intent.extras!!.getSerializable("HashMapSection") as HashMap<String, String>
            }
            if (intent.extras!!.containsKey("HashMapCourseIndex")) {
                courseIndexHashMap = intent.extras!!.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
            }

        }
        // Each of these three reads is guarded by hasExtra and falls back to an empty string when
        // the extra holds null.
        if (intent.hasExtra(Constants.CANVAS_COURSE_ID))
            canvasCourseId = intent.extras!!.getString(Constants.CANVAS_COURSE_ID) ?: ""
        if (intent.hasExtra(Constants.CANVAS_COURSE_NAME))
            canvasCourseName = intent.extras!!.getString(Constants.CANVAS_COURSE_NAME) ?: ""
        if (intent.hasExtra("Navigation"))
            launchSource = intent.extras!!.getString("Navigation") ?: ""
        // From here on, the reads require an extras bundle, because of the !!. A missing key gives
        // null, which the elvis turns into an empty string.
        courseSection = intent.extras!!.getString("CourseSection") ?: ""
        courseType = intent.extras!!.getString("CourseType") ?: ""
        inAppUrl = intent.extras!!.getString(Constants.URL_FOR_IN_APP)
        instructorName = intent.extras!!.getString(Constants.INSSTRUCTOR_NAME) ?: ""
        instructorProfileImage =
            intent.extras!!.getString(Constants.INSTRUCTOR_PROFILE_IMAGE) ?: ""

        // All six views route to onClick, which matches the clicked view by its id.
        dataBindingCommonWebView.forwordImg.setOnClickListener(this)
        dataBindingCommonWebView.refreshImg.setOnClickListener(this)
        dataBindingCommonWebView.openBrowserTxt.setOnClickListener(this)
        dataBindingCommonWebView.copyLintTxt.setOnClickListener(this)
        dataBindingCommonWebView.shareTxt.setOnClickListener(this)
        dataBindingCommonWebView.printTxt.setOnClickListener(this)

        // Any touch on the web view hides the popup menu, whether the flag is true or false.
        dataBindingCommonWebView.commonDetailWebView.setTouchWatcher(object :
            CWebView.CWebTouch {
            override fun isTouch(touch: Boolean) {
                dataBindingCommonWebView.popupLayout.visibility = View.GONE
            }
        })

        if (intent.extras != null) {
            // toString on a null String gives the text "null", so a missing title shows "null" in
            // the toolbar.
            tilteText = intent.extras!!.getString(Constants.IN_APP_TITLE).toString()

            dataBindingCommonWebView.toolbar.genericTitleTxt.text = tilteText

        }

        // Finishes at once, without clearing cookies or walking back through web history.
        dataBindingCommonWebView.toolbar.backButtonLayout.setOnClickListener {
            finish()
        }

        dataBindingCommonWebView.toolbar.genericTitleTxt.setOnClickListener {
            // Cookies are cleared and the web view torn down before the back handling runs.
            destroyWebView()
            onBackPressed()
        }

        if (Util.isInternetOn(this)) {
            // Hidden again by the web client's onPageFinished once a page completes.
            dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
            val apiService: APIInterfacePing =
                RetrofitClientPing.getAPIService()

            val pingViewModelFactory =
                ViewModelFactoryPing(
                    apiService, application
                )
            // ViewModelProvider scopes the instance to this activity, so it survives configuration
            // changes.
            pingSSOViewModel =
                ViewModelProvider(this, pingViewModelFactory)[PingSSOViewModel::class.java]
            // The page loads only after the Ping flow: ResourceObserver2 sends the stored
            // credentials for the flow ID, and MultiResourceObserver (kind 1) then attaches
            // CanvasLoginWebViewClient and loads the page. With no connection, nothing is loaded.
            pingSSOViewModel.getInitialFlowIdAPI(
                NetworkConstants.RESPONSE_TYPE,
                CapellaKeyStore.pingClientId ?: "", "https://signon.campus.example",
                NetworkConstants.PING_SCOPE, NetworkConstants.RESPONSE_MODE
            ).observe(this, ResourceObserver2(this, 3))
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            dataBindingCommonWebView.refreshImg.id -> {
                OmnitureTrack.trackAction("common-in-app:refreshPage")
                dataBindingCommonWebView.commonDetailWebView.reload()
                dataBindingCommonWebView.popupLayout.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        // The receiver is bound to the network banner view, and its registration is undone in
        // onPause.
        connectivityReceiver = ConnectivityReceiver(dataBindingCommonWebView.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // If disconnected, the flag becomes true. If connected and the previous flag was true, it
        // becomes null. If connected and the flag was anything else, it becomes true.
        val stateToSet = if (isConnected) {
            when (isNetworkFailedDueToConnectivity()) {
                true -> null
                else -> true
            }
        } else true

        setNetworkFailedDueToConnectivity(stateToSet)
    }

    /**
     * Removes all cookies and releases the web view.
     */
    fun destroyWebView() {
        // The null callbacks mean results are ignored. flush runs last so the emptied cookie store
        // is persisted.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().removeSessionCookies(null)
        CookieManager.getInstance().flush()
        // Any failure during teardown is printed and swallowed, so callers always continue.
        try {
            dataBindingCommonWebView.commonDetailWebView.clearHistory()
            findViewById<CWebView>(R.id.commonDetailWebView).clearCache(true)
            // Blanking the page and pausing come before destroy, because a WebView must not be
            // used after destroy().
            dataBindingCommonWebView.commonDetailWebView.loadUrl("about:blank")
            dataBindingCommonWebView.commonDetailWebView.onPause()
            dataBindingCommonWebView.commonDetailWebView.removeAllViews()
            dataBindingCommonWebView.commonDetailWebView.destroyDrawingCache()
            dataBindingCommonWebView.commonDetailWebView.pauseTimers()
            dataBindingCommonWebView.commonDetailWebView.destroy()

        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Every finish path, including the deny redirect, uses the slide-out-up exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up)
    }

    /**
     * Exchanges the OAuth authorization code for a Canvas access token.
     */
    private fun setUpAccessTokenAPIViewModel(oAuthTokenCode: String) {
        val canvasViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    RetrofitClientCanvasLMS.getAPIService(),
                    application
                )
            )[CanvasViewModel::class.java]

        // The redirect address passed here has the same host that isCanvasOAuthRedirect accepts.
        // The client secret is dereferenced with !!, so a missing secret throws
        // NullPointerException.
        canvasViewModel.getCanvasAccessTokenAPI(
            "authorization_code",
            CapellaKeyStore.authCanvasClientId ?: "",
            CapellaKeyStore.authCanvasClientSecret!!,
            "https://courseroom.campus.example/",
            oAuthTokenCode
        ).observe(this, ActivityResourceObserver3(this, 4))
    }

    /**
     * Loads the course by its SIS id once the Canvas tokens are saved (ActivityResourceObserver3
     * kind 4); CourseDetailsObserver then opens the course menu.
     */
    fun navigateToCourseMenu(courseId: String?, startDate: String?, primaryInstructorId: String?) {
        // The stored access token is sent, or an empty string if none exists. A null courseId also
        // becomes an empty string. The five literal arguments pass through unchanged.
        canvasCourseListViewModel = ViewModelProvider(
            this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[CanvasCourseListViewModel::class.java]
        canvasCourseListViewModel.getCanvasSingleCourse(
            CapellaKeyStore.authCanvasAccessToken ?: "",
            "sections",
            "total_students",
            "syllabus_body",
            "total_scores",
            "teachers",
            courseId ?: ""
        ).observe(this, CourseDetailsObserver(this, primaryInstructorId, startDate))
    }

    /**
     * True only for https, the fixed host (compared case-insensitively) and a present code
     * parameter. For example, an http URL or one with no code query returns false. A null host
     * fails the comparison instead of throwing.
     */
    private fun isCanvasOAuthRedirect(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.scheme.equals("https", true) &&
                uri.host.equals("courseroom.campus.example", true) &&
                uri.getQueryParameter("code") != null
    }

    /**
     * courseId must not be null because of the !!. The observer ignores the fetched course and, on
     * each emission, stores only the instructor values passed in.
     */
    fun loadCanvasCourse(courseId: String?, instructorProfileImage: String?, instructorName: String?) {
        val apiService: APIInterface = RetrofitClientCanvasLMS.getAPIService()

        val viewModelFactory = ViewModelFactory(apiService, application)
        canvasCourseListViewModel =
            ViewModelProvider(this, viewModelFactory)[CanvasCourseListViewModel::class.java]

        canvasCourseListViewModel.getCanvasSingleCourse(
            CapellaKeyStore.authCanvasAccessToken ?: "",
            "sections",
            "total_students",
            "syllabus_body",
            "total_scores",
            "teachers",
            courseId!!
        ).observe(this) {
            this.instructorName = instructorName ?: ""
            this.instructorProfileImage = instructorProfileImage ?: ""
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // A visible popup absorbs the back press; nothing else happens on that press.
        if (dataBindingCommonWebView.popupLayout.visibility == View.VISIBLE) {
            dataBindingCommonWebView.popupLayout.visibility = View.GONE
        } else {
            try {
                // Reads the history entry just before the current one. With no earlier entry the
                // lookup fails, and the throwable is caught and printed, so back handling
                // continues.
                val index =
                    dataBindingCommonWebView.commonDetailWebView.copyBackForwardList()
                        .getItemAtIndex(
                            dataBindingCommonWebView.commonDetailWebView.copyBackForwardList().currentIndex - 1
                        ).url
                // finish does not return from this method, so the goBack or default back below
                // still runs.
                if (index.contains("https://sso3.campus.example", true))
                    finish()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            // Steps back in web history while possible; otherwise the default back behaviour
            // applies.
            if (dataBindingCommonWebView.commonDetailWebView.canGoBack() && dataBindingCommonWebView.commonDetailWebView.copyBackForwardList().size != 0) {
                dataBindingCommonWebView.commonDetailWebView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // The preference is written before the application-level check runs.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
        dataBindingCommonWebView.commonDetailWebView.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Runs only when onResume created a receiver. Clearing the static listener stops
        // connectivity callbacks while paused.
        connectivityReceiver?.let {
            unregisterReceiver(it)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /**
     * Declared inner so it can reach the binding and the activity's methods.
     */
    inner class CanvasLoginWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The progress bar is hidden right away and again 2000 ms later. The delayed pass is
            // wrapped in try, so a failure there is only printed.
            Handler(Looper.getMainLooper()).postDelayed(
                {

                    try {
                        dataBindingCommonWebView.commonWebProgressBar.visibility = View.GONE
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                }, 2000
            )
            dataBindingCommonWebView.commonWebProgressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every navigation start shows the progress bar and makes the web view visible.
            dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
            dataBindingCommonWebView.commonDetailWebView.visibility = View.VISIBLE

        }
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Read on every navigation, but used only in the final branch.
            val cookieString = Preferences.getValue(PreferenceKeys.PING_COOKIE_VALUE)
            // The OAuth redirect carries the authorization code after "code="
            if (url.contains("code=") && isCanvasOAuthRedirect(url)) {
                // Takes everything after the first "code=". For example, "?code=abc" yields "abc".
                val oAuthTokenCode: String = url.split("code=")[1]

                setUpAccessTokenAPIViewModel(oAuthTokenCode)
            } else if (url.contains("login/oauth2/deny")) {
                finish()
            } else {
                // Sets the stored cookie for the sign-on origin, then loads the URL in the
                // callback, so the load starts only after the cookie is stored.
                CookieManager.getInstance().setCookie(
                    "https://signon.campus.example",
                    cookieString
                ) { view.loadUrl(url) }
            }

            // Returning true in all three branches stops the web view from loading the URL itself.
            // The code redirect and the deny URL are never displayed.
            return true
        }
    }
}
