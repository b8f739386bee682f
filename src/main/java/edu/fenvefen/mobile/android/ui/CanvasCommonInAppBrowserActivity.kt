/*
 * Runs an in-app web browser screen: it reads a start URL, title and routing flags from the
 * launching intent, then loads the page directly or first asks CanvasViewModel for a login
 * session. The nested InAppWebView client sends every link through one routing method: download
 * links go to an external viewer, mail links go to a mail chooser, and everything else reloads
 * inside the same CWebView. CanvasChromeClient answers page alerts, permission prompts and
 * file-upload requests. Toolbar and popup-menu taps, back handling and connectivity callbacks all
 * work on the one shared data-binding object. That object must be created in onCreate before any
 * other method touches it.
 */
package edu.fenvefen.mobile.android.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCanvasInAppBrowserBinding
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CWebView

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import app.listeners.ActivityActionClickListener4
import app.listeners.BrowserSessionObserver
import app.listeners.DialogClickListener2
import app.listeners.PermissionGrantRunnable
import app.listeners.WebViewConfirmClickListener

import handlers.BackButtonClickListener

/**
 * Acts as the click listener for the toolbar and popup menu, as a touch listener that records
 * finger-downs, and as the connectivity listener. The upload callback, camera photo path, last
 * history URL and touched flag are fields written by one callback and read by another.
 */
class CanvasCommonInAppBrowserActivity : BaseActivity(), View.OnClickListener, View.OnTouchListener,
    ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * WebView client class to handle link clicks inside the in-app browser
     */
    class InAppWebView(private val activity: CanvasCommonInAppBrowserActivity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var inLoadUrl = url
            if (inLoadUrl.contains("http:", ignoreCase = true)) {
                inLoadUrl = inLoadUrl.replace("http:", "https:")
            }
            // Re-reads the title from the intent on every navigation so onPageFinished can fall
            // back to it. The !! throws if the activity was started with no extras. A missing
            // title key makes the text the four-letter string "null".
            activity.tilteText = activity.intent.extras!!.getString(Constants.IN_APP_TITLE).toString()

            // The page is left where it is, and the URL is handed to an external app only after
            // the confirmation popup calls confirm().
            if (inLoadUrl.contains("download?download_frd=true&verifier")) {
                Util.openBrowserWithConfirmationPopupNew(activity, object : EventListener {
                    override fun confirm() {
                        super.confirm()
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(i)
                    }
                })
                return true
            } else {
                // This branch returns after the chooser opens and the page reloads, so the loads
                // below do not run for mail links.
                if (inLoadUrl.startsWith("mailto:")) {
                    // MailTo.parse splits the mailto URL so that only its recipient part is put
                    // into the new SENDTO intent, both as the data URI and as the extra.
                    val values = MailTo.parse(url)
                    val recipients = values.to
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients)
                    intent.type = "text/plain"
                    intent.data = Uri.parse("mailto:" + values.to) // only email apps should handle this
                    try {
                        activity.startActivity(Intent.createChooser(intent, "Email:"))
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                    }
                    view.reload()
                    return true
                }

                // This load happens for media pages even when the user did not tap anything.
                if (inLoadUrl.contains("NonCourseMedia")) {
                    view.loadUrl(inLoadUrl)
                }

                // The hit test reports what was under the last tap. A link or an image inside a
                // link counts as a user navigation, as does the touched flag, and the progress bar
                // is shown for it.
                val hr = activity.findViewById<CWebView>(R.id.commonDetailWebView)!!.hitTestResult
                if (activity.touched || hr.type == WebView.HitTestResult.SRC_ANCHOR_TYPE || hr.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    activity.dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
                    view.loadUrl(inLoadUrl)
                }

                // Every non-download, non-mail URL reaches this load, whether or not a branch
                // above has already loaded it.
                view.loadUrl(inLoadUrl)
            }
            return true
        }

        /**
         * Records every URL that enters history, including redirects and reloads. The copy-link
         * and share actions in onClick read this value, not pageUrl.
         */
        override fun doUpdateVisitedHistory(view: WebView?, urlM: String?, isReload: Boolean) {
            Util.trace("History url : " + urlM)
            activity.lastHistoryUrl = urlM
            super.doUpdateVisitedHistory(view, urlM, isReload)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val handler = Handler(Looper.getMainLooper())
            // The bar is hidden two seconds after the page finishes rather than at once. A new
            // onPageStarted within that window shows it again, but the pending hide still runs.
            handler.postDelayed(
                Runnable {
                    activity.dataBindingCommonWebView.commonWebProgressBar.visibility = View.GONE
                }, 2000
            )

            try {
                if (view != null && view.title != null && activity.tilteText != null) {
                    // With no history entries the intent title is shown. Otherwise the page's own
                    // title is shortened by getTitle. The header is left unchanged if the WebView,
                    // its title or tilteText is null.
                    if (view.copyBackForwardList().size <= 0) {
                        activity.dataBindingCommonWebView.toolbar.headerTxt.text =
                            activity.tilteText
                    } else {
                        activity.dataBindingCommonWebView.toolbar.headerTxt.text =
                            activity.getTitle(view.title)
                    }
                }
                // The forward icon is greyed and its accessibility description changed whenever
                // there is no forward history. It is reset on every finished page because back
                // navigation can create forward history.
                if (!activity.dataBindingCommonWebView.commonDetailWebView.canGoForward()) {
                    activity.findViewById<ImageView>(R.id.forwordImg)!!.contentDescription =
                        activity.getString(R.string.ada_forward_not_available)
                    activity.findViewById<ImageView>(R.id.forwordImg)!!.setColorFilter(ContextCompat.getColor(activity, R.color.disabledGray), PorterDuff.Mode.SRC_IN)
                } else {
                    activity.findViewById<ImageView>(R.id.forwordImg)!!.contentDescription =
                        activity.getString(R.string.ada_finance_dashboard_forword_button)
                    activity.findViewById<ImageView>(R.id.forwordImg)!!.setColorFilter(ContextCompat.getColor(activity, R.color.text_grey_900), PorterDuff.Mode.SRC_IN)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        /**
         * Both the bar and the WebView are made visible here, because onCreate hides the WebView
         * when there is no URL.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            activity.dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
            activity.dataBindingCommonWebView.commonDetailWebView.visibility = View.VISIBLE
        }

        companion object {
            /**
             * default flag
             */
            const val DEFAULT_FLAG = 0
        }
    }

    /**
     * WebChromeClient class to add alert listener and perform action
     * when user click on alert
     *
     */
    private inner class CanvasChromeClient : WebChromeClient() {
        /**
         * Returning true tells WebView the alert is handled here. The JsResult is handed to both
         * button listeners, so either button can complete the script's pending alert.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult?): Boolean {
            AlertDialog.Builder(this@CanvasCommonInAppBrowserActivity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, WebViewConfirmClickListener(result))
                .setNegativeButton(android.R.string.cancel, DialogClickListener2(result, 0))
                .create()
                .show()
            return true
        }

        /**
         * Confirm and prompt dialogs keep WebView's default behaviour; only alerts get the custom
         * dialog.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return super.onJsConfirm(view, url, message, result)
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        /**
         * The request is passed to PermissionGrantRunnable on the UI thread, which decides how to
         * answer it.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            runOnUiThread(PermissionGrantRunnable(request, this@CanvasCommonInAppBrowserActivity))
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest) {
            super.onPermissionRequestCanceled(request)
        }

        override fun onShowFileChooser(
            mWebView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {

            // WebView allows only one pending chooser. An older callback still waiting is answered
            // with null, which cancels it, before the new one is stored for onActivityResult.
            if (null != uploadCallback) {
                uploadCallback!!.onReceiveValue(null)
            }
            uploadCallback = filePathCallback

            var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Without camera permission, the permission request is only fired, not awaited. The
            // camera option is then dropped from the chooser below.
            if (ContextCompat.checkSelfPermission(this@CanvasCommonInAppBrowserActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@CanvasCommonInAppBrowserActivity, arrayOf<String>(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 0
                )
                // With a null camera intent the chooser below offers only content pickers. The
                // user has to open the chooser again after granting the permission.
                takePictureIntent = null
            } else if (takePictureIntent!!.resolveActivity(packageManager) != null) {

                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File

                    Log.e("CanvasCommonInappBrowserActivity", "Unable to create Image File", ex)

                }

                // Continue only if the File was successfully created
                if (photoFile != null) {

                    // The authority string must match the FileProvider declared for the app.
                    // onActivityResult uses the same string to rebuild the URI from
                    // mCurrentPhotoPath.
                    val photoUri = FileProvider.getUriForFile(
                        this@CanvasCommonInAppBrowserActivity,
                        "edu.fenvefen.mobile.android.fileprovider", photoFile
                    )
                    // EXTRA_OUTPUT tells the camera app to write the full image into the prepared
                    // file. This is why a camera result comes back with no data intent.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

                } else {
                    takePictureIntent = null
                }
            }

            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "*/*"

            // An empty array rather than null is passed when there is no camera intent, so the
            // chooser simply shows no extra entries.
            val intentArray: Array<Intent?> = if (takePictureIntent != null) arrayOf(takePictureIntent) else arrayOfNulls(0)

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

            // The outcome arrives in onActivityResult with this same request code, where the
            // stored uploadCallback is finally answered.
            startActivityForResult(chooserIntent, fileChooserRequestCode)

            return true
        }

    }

    /**
     * Builds a name from "FileAndroid-" and a yyyyMMdd_HHmmss timestamp. createTempFile then
     * appends a unique suffix and ".jpg", so two photos in the same second still get different
     * files. An IOException is thrown to the caller, which then drops the camera option.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "FileAndroid-$timeStamp-"
        // This is the app's own pictures folder on external storage. If it is unavailable the
        // result is null, and createTempFile then uses the default temporary directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        // Remember the path so a captured photo can be returned in onActivityResult
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * The forward and menu buttons return early and so skip the closing line at the end. Every
     * other handled button falls through to it, which closes the popup menu after the action. An
     * unknown view id returns without touching the popup.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.refresh_img -> {
                OmnitureTrack.trackAction("common-in-app:refreshPage")
                // Clearing touched means link routing after the reload needs a fresh tap or an
                // anchor hit before it treats a load as user-driven.
                touched = false
                dataBindingCommonWebView.commonDetailWebView!!.reload()
            }

            R.id.forwordImg -> {
                // Nothing happens when there is no forward history, and the popup stays open in
                // that case.
                if (dataBindingCommonWebView.commonDetailWebView.canGoForward()) {
                    dataBindingCommonWebView.commonDetailWebView.goForward()
                    dataBindingCommonWebView.popupLayout.visibility = View.GONE
                    OmnitureTrack.trackAction("common-in-app:forward")
                }
                return
            }

            R.id.dotImage -> {
                OmnitureTrack.trackAction("common-in-app:menu-open")
                dataBindingCommonWebView.popupLayout.visibility = View.VISIBLE
                return
            }

            R.id.openBrowserTxt -> {
                OmnitureTrack.trackAction("common-in-app:openInBrowser")
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl))
                startActivity(i)
            }

            R.id.copyLintTxt -> {
                OmnitureTrack.trackAction("common-in-app:linkCopy")
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies lastHistoryUrl, the most recent history entry, so redirects followed
                // since the first load are reflected. The copied-URL string is also used as the
                // clip label.
                val clip = ClipData.newPlainText(resources.getString(R.string.copied_url), lastHistoryUrl)
                clipboard.setPrimaryClip(clip)
                Util.showCustomSnakeBar(this, resources.getString(R.string.copied_url), v, DEFAULT_FLAG)
            }

            // printWebView runs before the shared popup-closing step, so the popup closes once the
            // print request has been started.
            R.id.printTxt -> printWebView()

            R.id.shareTxt -> {
                OmnitureTrack.trackAction("common-in-app:shareLink")
                //Share show
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    lastHistoryUrl
                )
                sendIntent.type = "text/plain"
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }

            else -> return
        }
        // Reached only by the buttons whose branch does not return.
        dataBindingCommonWebView.popupLayout.visibility = View.GONE
    }

    /**
     * method to bind data to perform action  for common webview
     *
     * OnCreate method of [CanvasCommonInAppBrowserActivity]
     * it will call when this activity instance is first created.
     *
     * @param savedInstanceState bundle object
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be set first, because every later step and every callback reads
        // dataBindingCommonWebView.
        super.onCreate(savedInstanceState)
        dataBindingCommonWebView = DataBindingUtil.setContentView(this, R.layout.activity_canvas_in_app_browser)
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $authToken"
        // The !! makes the activity throw at start if it was launched with no extras at all.
        inAppUrl = intent.extras!!.getString(Constants.URL_FOR_IN_APP)
            // Some callers name the page by another key (module items, to-do, course overview).
            ?: listOf(Constants.CAPELLA_URL, Constants.REQUIRED_URL, Constants.CONTENT_URL, Constants.CANVAS_URL)
                .firstNotNullOfOrNull { intent.extras!!.getString(it) }
        // Missing boolean keys read as false, so a caller that sets none of these three flags gets
        // the login-session path.
        sessionLessUrl = intent.extras!!.getBoolean(Constants.SESSION_LESS_URL)
        inAppUrlFromAssignmentDetails = intent.extras!!.getBoolean(Constants.IN_APP_URL_FROM_ASSIGNMENT_DETAILS)
        inAppUrlFromDiscussionPost = intent.extras!!.getBoolean(Constants.IN_APP_URL_FROM_DISCUSSION_POST)
        dataBindingCommonWebView.refreshImg.setOnClickListener(this)
        dataBindingCommonWebView.forwordImg.setOnClickListener(this)
        dataBindingCommonWebView.toolbar.dotImage.setOnClickListener(this)
        dataBindingCommonWebView.openBrowserTxt.setOnClickListener(this)
        dataBindingCommonWebView.copyLintTxt.setOnClickListener(this)
        dataBindingCommonWebView.shareTxt.setOnClickListener(this)
        dataBindingCommonWebView.printTxt.setOnClickListener(this)
        // Any touch on the web content closes the popup menu, whatever the touch value is.
        dataBindingCommonWebView.commonDetailWebView.setTouchWatcher(object : CWebView.CWebTouch {
            override fun isTouch(touch: Boolean) {
                dataBindingCommonWebView.popupLayout.visibility = View.GONE
            }
        })
        if (intent.extras != null) {
            // Applies the same fallback idea as the URL: IN_APP_TITLE first, then the first
            // present key in order. If none is present, the header shows the literal text "null".
            tilteText = (intent.extras!!.getString(Constants.IN_APP_TITLE)
                ?: listOf(Constants.ITEM_TITLE, Constants.OTHER_TITLE, Constants.CONTENT_TITLE, Constants.TITLE)
                    .firstNotNullOfOrNull { intent.extras!!.getString(it) }).toString()
            dataBindingCommonWebView.toolbar.headerTxt.text = tilteText
        }
        dataBindingCommonWebView.toolbar.backButton.setOnClickListener(BackButtonClickListener(this, 1))
        dataBindingCommonWebView.toolbar.headerTxt.setOnClickListener(ActivityActionClickListener4(this, 0))
        // Offline, nothing is loaded and the empty-state view is not shown either. The network
        // layout handed to the receiver in onResume is what reflects the offline state.
        if (Util.isInternetOn(this)) {
            if (!inAppUrl.isNullOrEmpty()) {
                // Session-less URLs hide the menu and load directly. URLs from assignment details
                // or a discussion post also load directly but keep the menu. All other URLs go
                // through the session call instead.
                if (sessionLessUrl!!) {
                    dataBindingCommonWebView.toolbar.dotImage.visibility = View.GONE
                } else if (!inAppUrlFromAssignmentDetails!! && !inAppUrlFromDiscussionPost!!) {
                    dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
                    // The early return skips setting pageUrl and loadPageUrl here. Loading after
                    // the session response is left to the observer.
                    loadLoginSession()
                    return
                }
                pageUrl = inAppUrl
                dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
                loadPageUrl(inAppUrl!!)
            } else {
                // An absent or empty URL swaps the WebView for the empty-data view.
                dataBindingCommonWebView.emptyData.visibility = View.VISIBLE
                dataBindingCommonWebView.commonDetailWebView.visibility = View.GONE
            }
        }
    }

    /**
     * This method use to register the network listener handler
     */
    override fun onResume() {
        super.onResume()
        // Registered on every resume and unregistered in onPause, so the listener and receiver
        // only live while the screen is in the foreground.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingCommonWebView.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * This common method will be used to call session if and pass bearer token as param
     */
    fun loadLoginSession() {
        // The view model is scoped to this activity, so repeated calls reuse one CanvasViewModel.
        // Both bearerAuthToken and inAppUrl must be non-null here or the !! throws.
        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val viewModel = ViewModelProvider(this, ViewModelFactory(apiService, application)).get(
            CanvasViewModel::class.java
        )
        viewModel.getLoginSessionAPI(bearerAuthToken!!, inAppUrl!!).observe(this, BrowserSessionObserver(this, 0))
    }

    /**
     * Shortens a page title so that it fits the toolbar header
     *
     * @param pageTitle param title for in app browser
     * @return a [String] with the shortened title
     */
    fun getTitle(pageTitle: String): String {
        // Cuts to the last whole word within 25 characters. For example, "Introduction to Applied
        // Statistics" has 34 characters; its first 25 are "Introduction to Applied S", the last
        // space is at index 23, and the result is "Introduction to Applied...".
        var pageTitle = pageTitle
        val titleOne = pageTitle.substring(0, Math.min(25, pageTitle.length))
        val lastIndex = Math.max(0, Math.min(titleOne.length, titleOne.lastIndexOf(" ")))
        var subTitle = titleOne.substring(0, lastIndex)
        // Titles shorter than 25 characters, or with no space in their first 25 characters (the
        // index clamps to 0), are kept whole.
        if (!(subTitle == "") && pageTitle.length >= 25) pageTitle = "$subTitle..."
        // A cut that ends just before an en dash would leave " –..." at the end; that is collapsed
        // to "..." so the header does not end on a dangling dash.
        pageTitle = pageTitle.replace(" –...", "...")
        return pageTitle
    }

    /**
     * method to configure the custom webview and load the page url
     *
     * @param url page url to load
     */
    fun loadPageUrl(url: String) {
        // Installs fresh clients on every call, so the routing in InAppWebView and the alerts and
        // uploads in CanvasChromeClient apply from the first load on.
        dataBindingCommonWebView.commonDetailWebView.webViewClient = InAppWebView(this)
        dataBindingCommonWebView.commonDetailWebView.webChromeClient = CanvasChromeClient()
        dataBindingCommonWebView.commonDetailWebView.isVerticalScrollBarEnabled = false
        dataBindingCommonWebView.commonDetailWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = findViewById<CWebView>(R.id.commonDetailWebView)!!.settings
        dataBindingCommonWebView.commonDetailWebView.settings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.loadsImagesAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.saveFormData = true
        // Every load goes to the network and skips the HTTP cache, so refresh and back navigation
        // always fetch current content.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        dataBindingCommonWebView.commonDetailWebView.settings.builtInZoomControls = true
        dataBindingCommonWebView.commonDetailWebView.settings.displayZoomControls = false
        dataBindingCommonWebView.commonDetailWebView.settings.setSupportZoom(true)
        dataBindingCommonWebView.commonDetailWebView.settings.useWideViewPort = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        // File and content access stay on for the WebView itself, while scripts loaded from file
        // URLs may not read other files or other origins.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        dataBindingCommonWebView.commonDetailWebView.loadUrl(url)
    }

    /**
     * method to handle on activity result
     *
     * @param requestCode The request code passed to startActivityForResult
     * @param resultCode  The result code returned by the started activity
     * @param intent      The result data, if any
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        // Results for other request codes, or arriving with no pending upload, go to the base
        // class.
        if (requestCode == fileChooserRequestCode && uploadCallback != null) {
            var results: Array<Uri>? = null

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture writes to EXTRA_OUTPUT and returns no data intent, so the photo
                // is rebuilt from mCurrentPhotoPath. A picked file instead arrives as the intent's
                // data string.
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCurrentPhotoPath != null) {
                        results = arrayOf(
                            FileProvider.getUriForFile(
                                this,
                                "edu.fenvefen.mobile.android.fileprovider", File(mCurrentPhotoPath!!)
                            )
                        )
                    }
                } else {
                    val dataString = intent.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }
            // A cancelled or empty result sends null, which WebView treats as cancelling the
            // upload. The callback is cleared afterwards so it is never answered twice.
            uploadCallback!!.onReceiveValue(results)
            uploadCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }

    }

    /**
     * method to perform action when user hit back button from mobile
     *
     * use to update the [WebView.goBack]
     */
    override fun onBackPressed() {
        // Order matters: an open popup is closed first and consumes the press. Only after that is
        // the sign-on check run, and then history back or the default close.
        try {
            // if popup is open
            if (dataBindingCommonWebView.popupLayout.visibility == View.VISIBLE) {
                dataBindingCommonWebView.popupLayout.visibility = View.GONE
                return
            }

            //check if previous URL is the login url then press back pop the screen
            val previousUrl =
                dataBindingCommonWebView.commonDetailWebView.copyBackForwardList().getItemAtIndex(dataBindingCommonWebView.commonDetailWebView.copyBackForwardList().currentIndex - 1).url
            // When the previous page matches the sign-on host, going back would return to the
            // login page, so the screen finishes. If looking up the previous entry throws, for
            // example at the first history entry, the catch below swallows it.
            if (previousUrl.contains("https://sso3.school.example", ignoreCase = true)) {
                finish()
            }
        } catch (ignored: Throwable) {

        }
        // Goes back in WebView history when possible; otherwise the default back closes the
        // activity.
        if ((dataBindingCommonWebView.commonDetailWebView!!.canGoBack())
            && (dataBindingCommonWebView.commonDetailWebView!!.copyBackForwardList().size != 0)
        ) {
            dataBindingCommonWebView.commonDetailWebView!!.goBack()
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        // Records that the app left this screen before asking the application to check its logout
        // state.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
        dataBindingCommonWebView.commonDetailWebView.visibility = View.GONE
    }

    /**
     * method to move back in history
     *
     * use to update the [WebView.goBack]
     *
     * @param keyCode    code of the pressed key
     * @param event      key event
     * @return a [Boolean] with goBack()
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is passed to onBackPressed whenever history exists, so its popup and sign-on
        // checks run before any history navigation.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && dataBindingCommonWebView.commonDetailWebView!!.canGoBack()) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * This method will call when connection state change
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Starts with true, and becomes null only when the connection is back and a failure caused
        // by connectivity was recorded. For example, connected with a stored true gives null;
        // connected with false or null, or disconnected, gives true.
        var failedDueToConnectivity: Boolean? = true
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity()!!) {
            failedDueToConnectivity = null
        }
        setNetworkFailedDueToConnectivity(failedDueToConnectivity)
    }

    /**
     * This method remove the network listener
     */
    override fun onPause() {
        super.onPause()
        // The null check covers a pause that comes before any resume has created the receiver.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * method to record that the user touched the web view
     *
     * use to update the [MotionEvent.ACTION_DOWN] event call
     * otherwise ignore the event
     *
     * @param v use to for web view
     * @param event     touch event
     * @return a [Boolean] with false so the event is not consumed
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN sets the flag. Returning false leaves the event unconsumed, so the
        // WebView still scrolls and clicks normally.
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                touched = true
            }
        }
        return false
    }

    @RequiresApi(21)
    fun printWebView() {
        // The adapter renders the CWebView's current page, and the print service takes over from
        // there.
        val printManager = this.getSystemService(PRINT_SERVICE) as PrintManager
        val printAdapter = findViewById<CWebView>(R.id.commonDetailWebView)!!.createPrintDocumentAdapter("MyDocument")
        val jobName = "${getString(R.string.app_name)} InappBrowser"
        val builder = PrintAttributes.Builder()
        // Only the paper size is preset; the print dialog lets the user change it and the other
        // attributes.
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A5)
        val printJob = printManager.print(jobName, printAdapter, builder.build())
        if (printJob.isCompleted) {
            Toast.makeText(applicationContext, "Print Completed", Toast.LENGTH_LONG).show()
        } else if (printJob.isFailed) {
            Toast.makeText(applicationContext, "Print Failed", Toast.LENGTH_LONG).show()

        }
    }

    /**
     * Links the chooser started in onShowFileChooser with the branch in onActivityResult that
     * answers it.
     */
    private val fileChooserRequestCode = 1
    private var mCapturedImageURI: Uri? = null
    /**
     * Holds at most one pending WebView upload request between onShowFileChooser and
     * onActivityResult.
     */
    private var uploadCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set by createImageFile and read in onActivityResult. It keeps the last photo path until the
     * next capture overwrites it.
     */
    var mCurrentPhotoPath: String? = null
    /**
     * Updated from doUpdateVisitedHistory and used by copy-link and share.
     */
    private var lastHistoryUrl: String? = ""
    fun verifyStoragePermissions(activity: Activity, requestCode: Int): Boolean {
        // Check if we have write permission
        val permissionStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Check if we have read permission
        val permissionRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)

        return true
    }

    /**
     * Set by onTouch on a finger-down, cleared by refresh, and read by shouldOverrideUrlLoading to
     * decide whether a load is user-driven.
     */
    private var touched = false
    /**
     * Fallback header text. onCreate and every link navigation set it from the intent, and
     * onPageFinished uses it when history is empty.
     */
    var tilteText: String = ""
    /**
     * initialize activity binding
     */
    lateinit var dataBindingCommonWebView: ActivityCanvasInAppBrowserBinding

    /**
     * The variable declaring inAppUrl [inAppUrl]
     *
     * This variable use to get inApp url
     */
    private var inAppUrl: String? = ""

    /**
     * This class sets it in onCreate only on the direct-load path. The open-in-browser menu action
     * passes it to the external viewer.
     */
    var pageUrl: String? = ""

    private var authToken: String? = null

    /**
     * These three flags are filled from the intent in onCreate and choose between the direct load
     * and the session call.
     */
    private var sessionLessUrl: Boolean? = false

    private var inAppUrlFromAssignmentDetails: Boolean? = false
    private var inAppUrlFromDiscussionPost: Boolean? = false

    var refreshTokenAPIAlreadyCalled: Boolean? = false
    /**
     * Created anew on each resume around the network layout view, and unregistered on pause.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null

    /**
     * Built in onCreate as "Bearer " followed by the intent token, and sent by loadLoginSession
     * with the session request.
     */
    var bearerAuthToken: String? = null

    private val FILECHOOSER_RESULTCODE = 1
    val PERMISSION_REQUEST_CODE = 1000

    companion object {
        /**
         * default flag
         */
        const val DEFAULT_FLAG = 0
    }

    var filter = ArrayList<String>()
    var supressfilter = ArrayList<String>()
}
