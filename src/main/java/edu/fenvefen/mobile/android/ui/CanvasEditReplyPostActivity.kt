/*
 * Shows a screen for writing a reply to a discussion post. onCreate reads the auth token, course,
 * group and reply details from the launching intent, sets up a rich text editor, and binds each
 * toolbar button to a listener object built from this activity and a number. When the device is
 * online, initReplyUi fills the reply header (poster name, date, avatar or initials, preview
 * text). When it is offline, an offline layout is shown instead, and initReplyUi runs later from
 * onNetworkConnectionChanged. Images come from the camera or the gallery through onActivityResult,
 * which passes the file path, name and size to uploadAttachment; that method starts the first
 * upload step on a view model and observes it with an UploadStepObserver.
 */
package edu.fenvefen.mobile.android.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.github.dhaval2404.colorpicker.model.ColorSwatch

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityNewEntryCanvasBinding
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.URIPathHelper
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import java.io.File
import java.util.Date

import jp.wasabeef.richeditor.RichEditor

import app.ui.callbacks.ClickDispatcher
import app.ui.clicks.ActivityActionHandler
import app.ui.clicks.ActivityClickHandler
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener6
import app.listeners.ActionClickListener8
import app.listeners.ActivityActionClickListener
import app.listeners.ActivityActionClickListener4
import app.listeners.ActivityClickListener
import ui.click.ActivityClickListener as HeadingOneClickListener
import app.listeners.ActivityClickListener2
import app.listeners.ActivityClickListener3
import app.listeners.CanvasActionClickListener
import app.listeners.CanvasClickListener
import app.listeners.CanvasEditorClickListener
import app.listeners.DispatchingClickListener
import app.listeners.EditorActionClickListener
import app.listeners.EditorActionClickListener2
import app.listeners.MultiActionClickListener
import app.listeners.MultiActionClickListener2
import app.listeners.MultiClickListener
import app.listeners.NavigationClickListener2
import app.listeners.TextChangeListener
import app.listeners.ToolbarClickListener
import app.listeners.ToolbarClickListener3
import app.listeners.UploadStepObserver
import app.listeners.ViewActionClickListener
import app.listeners.ViewClickDispatcher2
import app.listeners.ViewClickDispatcher3
import routers.ActionClickRouter

import okhttp3.OkHttpClient

/**
 * Serves three roles for its own views: touch listener for the preview text, a TextWatcher whose
 * three callbacks do nothing, and the listener that ConnectivityReceiver notifies about network
 * changes.
 */
class CanvasEditReplyPostActivity : BaseActivity(), View.OnTouchListener, TextWatcher, ConnectivityReceiver.ConnectivityReceiverListener {
    companion object {
        /**
         * Both constants are 0. UNSET_VALUE is the starting value of POST_TYPE and
         * POST_THREAD_CREATE.
         */
        const val UNSET_VALUE = 0
        const val DEFAULT_INDEX = 0
    }


    var topicDescription: String? = null
    var replyPostedName: String? = null
    var replyPostedDate: String? = null
    var replyPostedDescription: String? = null
    var avatarImageUrl: String? = null
    var courseTitle: String? = null
    var editReplyMessage: String? = null
    /**
     * Set by createImageFile when openCamera launches the camera, and restored in onCreate from
     * the saved state, so onActivityResult can still find the captured image if the activity was
     * recreated while the camera app was in front.
     */
    var photoFile: File? = null
    /**
     * Absolute path of the last file made by createImageFile; the same path that photoFile holds
     * right after a capture starts.
     */
    var mCurrentPhotoPath: String? = null
    /**
     * Name of photoFile, used as the upload file name for camera captures and kept across
     * recreation like photoFile.
     */
    var cameraFileName: String? = null
    var thumbnailUrl: String? = null
    var imageAttachStatus: Boolean = false
    var uploadImage: Boolean = false
    var uploadVideo: Boolean = false
    var uploadAudio: Boolean = false
    var isImageChooserShown: Boolean = false
    /**
     * A new receiver is created on every onResume and unregistered in onPause; it stays null until
     * the first onResume.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null


    var richEditor: RichEditor? = null
    /**
     * Read-only alias for richEditor, so it is null until onCreate assigns the binding's editor.
     */
    val editor: RichEditor?
        get() = richEditor
    var previewText: TextView? = null
    var createEntry: Boolean = false
    lateinit var dataBindingNewThread: ActivityNewEntryCanvasBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    var topicId: String? = null
    var threadId: String? = null
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var POST_TYPE: Int = UNSET_VALUE
    var POST_THREAD_CREATE: Int = UNSET_VALUE
    /**
     * Reads and writes POST_TYPE directly, so both names always hold the same value.
     */
    var postType: Int
        get() = POST_TYPE
        set(value) {
            POST_TYPE = value
        }
    /**
     * Read-only view of POST_THREAD_CREATE.
     */
    val postThreadCreate: Int
        get() = POST_THREAD_CREATE
    var isRestoreCase: Boolean = false
    /**
     * The token exactly as it arrives in the intent extras, before the Bearer prefix is added.
     */
    private var rawAuthToken: String? = null
    /**
     * Built in onCreate as "Bearer " plus rawAuthToken. Kotlin string concatenation turns a null
     * token into the text "null", so this field is never null once onCreate has run.
     */
    var bearerAuthToken: String? = null
    /**
     * Set in onCreate and set again from the same extra in initReplyUi; it becomes an empty string
     * when the extra is absent.
     */
    var courseId: String = ""
    var groupTopicId: String = ""
    var groupId: String = ""
    var forumId: String = ""
    var subjectLine: String = ""
    var parentMessageId: String = ""
    var discussionTitle: String = ""
    var successMsg: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""
    var snakeDuration: Int = 3000


    /**
     * POST_THREAD_DRAFT, POST_REPLY_THREAD and POST_REPLY_DRAFT hold 1, 2 and 3, which are
     * distinct from the UNSET_VALUE of 0.
     */
    var POST_THREAD_DRAFT: Int = 1
    var POST_REPLY_THREAD: Int = 2
    var POST_REPLY_DRAFT: Int = 3
    var oldSubjectText: String = ""
    var oldBodyText: String = ""
    /**
     * Request codes that onActivityResult matches. A camera result uses 1 and a gallery pick uses
     * 2; any other code is ignored there.
     */
    val CAPTURE_IMAGE_REQUEST = 1
    val GALLERY_PICK_REQUEST = 2
    /**
     * Read-only access to the gallery request code, so the code that starts the picker and
     * onActivityResult agree on the value.
     */
    val galleryPickRequest: Int
        get() = GALLERY_PICK_REQUEST

    /**
     * Requests the camera permission, or launches the camera to capture an image once it is granted
     */
    fun openCamera() {

        // When CAMERA is not granted, this branch only asks for camera and storage permission
        // under request code 0 and does not launch the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        } else {
            val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            var outputUri: Uri
            // resolveActivity returns null when no installed app handles image capture; in that
            // case only a toast is shown.
            if (takeIntent.resolveActivity(packageManager) != null) {

                try {
                    // createImageFile can throw, for example when the pictures directory cannot be
                    // written. The catch below shows the exception text as a toast instead of
                    // crashing.
                    photoFile = createImageFile()
                    cameraFileName = photoFile!!.name

                    photoFile?.also {

                        // A FileProvider content URI lets the camera app write into this app's
                        // private pictures directory. The authority string must match a provider
                        // declared in the manifest, or getUriForFile throws.
                        outputUri = FileProvider.getUriForFile(
                                this,
                                "edu.fenvefen.mobile.android.fileprovider",
                                it
                        )
                        takeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)

                        // The camera writes the full image to outputUri, so onActivityResult reads
                        // the file through photoFile rather than from the returned intent.
                        startActivityForResult(takeIntent, CAPTURE_IMAGE_REQUEST)
                    }
                } catch (e: Exception) {
                    Toast.makeText(baseContext, e.toString(), Toast.LENGTH_LONG).show()
                }

            } else {
                Toast.makeText(baseContext, "Null", Toast.LENGTH_LONG).show()
            }
        }
    }

    val client = OkHttpClient()

    /**
     * Renders discussion HTML in the given WebView. It builds the topic HTML, rewrites
     * protocol-relative links and sources to https, puts the result into the html_wrapper_k5.html
     * asset, and loads it with scrollbars off and zoom on.
     */
    @SuppressLint("SetJavaScriptEnabled", "GetSetUsageDetector")
    fun initWebView(discussionHtmlContent: String, webView: WebView) {
        // Assign WebView Client to the current (class extends WebViewClientClass)
        // This will prevent new window from opening when user tap on any link within page
        webView.webViewClient = ReloadingWebViewClient()
        // Hides the vertical scrollbar; horizontal scrolling and zoom stay available through the
        // zoom settings below.
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // JavaScript and DOM storage are enabled so scripts inside the wrapper and the content can
        // run and keep state.
        webView.settings.apply {
            // Enable Java Script for current WebView object
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setPluginState(WebSettings.PluginState.ON)
        }
        webView.apply {
            settings.setBuiltInZoomControls(true)
            settings.setSupportZoom(true)
        }
        webView.settings.apply {
            allowUniversalAccessFromFileURLs
            // LOAD_NO_CACHE makes each resource load from the network.
            // MIXED_CONTENT_COMPATIBILITY_MODE lets some http resources load inside https content.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowContentAccess = true
            allowFileAccess = true
            // Pages loaded from file URLs may not read other files or other origins; the content
            // itself is loaded from a string, not a file.
            this.allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        var data = CanvasDiscussionUtils.createDiscussionTopicHtml(this, discussionHtmlContent)
        // Protocol-relative links and sources are turned into https ones
        data = if (data.isBlank()) "" else data
                .replace("href=\"//", "href=\"https://")
                .replace("href='//", "href='https://")
                .replace("src=\"//", "src=\"https://")
                .replace("src='//", "src='https://")
        // The wrapper is read from the app's assets on every call, and use closes the reader even
        // if reading fails.
        val replies_content_base_html = assets.open("html_wrapper_k5.html").bufferedReader().use { it.readText() }
        // The escaped dollar signs make the search text the literal {$CONTENT$}; each occurrence
        // of it is replaced with the processed content.
        val html =  replies_content_base_html.replace("{\$CONTENT\$}", data)

        with(webView) {
            // The base URL is empty, and the history URL is a data: URL built from the same html.
            loadDataWithBaseURL(
                    "",
                    html,
                    "text/html",
                    "utf-8",
                    String.format("data:text/html; charset=%s, %s", "utf-8", html)
            )
        }
    }

    /**
     * Saves only the camera file path and name, under the keys that onCreate reads back, so a
     * capture can finish after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString("photoFilePath", it.absolutePath) }
        cameraFileName?.let { outState.putString("cameraFileName", it) }
    }

    /**
     * Unregisters only when onResume created a receiver, and clears the static listener so this
     * paused activity no longer gets network callbacks.
     */
    override fun onPause() {
        super.onPause()
        if (null != connectivityReceiver) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * Needs dataBindingNewThread from onCreate. The receiver gets the network banner's root view,
     * and CONNECTIVITY_ACTION broadcasts reach it until onPause.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingNewThread.networkLayout.root)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun afterTextChanged(p0: Editable?) {
        // ignored
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // ignored
    }

    /**
     * Starts only the first upload step: it gets the Canvas API service, obtains the view model
     * through ViewModelFactory, and observes the step's result for this activity's lifecycle.
     * Later steps are left to UploadStepObserver, which receives the file path, the name and the
     * step number 1.
     */
    private fun uploadAttachment(filePath: String, fileName: String?, fileSize: Long?) {

        // The MIME type and destination folder are fixed and are the same for camera and gallery
        // files.
        val uploadType =  "image/jpeg"
        val folderName =  "my files/conversation attachments"
        // Callers always pass a Long, so this gives digits such as "204800" for a file of 204800
        // bytes.
        val size = fileSize.toString()

        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(apiService, application)
        // ViewModelProvider returns the view model already stored for this activity when there is
        // one, so repeated uploads share one MessageslistViewModelCanvasLMS.
        messagesListViewModel = ViewModelProvider(this, viewModelFactory).get(MessageslistViewModelCanvasLMS::class.java)

        // bearerAuthToken is set in onCreate, so the non-null assertion holds after creation. A
        // null file name is sent as an empty string.
        messagesListViewModel.uploadFileStepOneAPI(bearerAuthToken!!, courseId, fileName ?: "", size, uploadType, folderName).observe(this, UploadStepObserver(this, filePath, fileName, 1))
    }

    /**
     * Extension usable only inside this class; it asks the input method manager to hide the
     * keyboard attached to this view's window.
     */
    fun View.hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Creates a new image file using date and time
     *
     * @return the new image file
     * @throws IOException
     */
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // createTempFile adds a unique number between this prefix and ".jpg", so two captures in
        // the same second still get different files.
        val fileName = "FileAndroid-" + timeStamp + "-"

        // The file goes in the app-specific external pictures directory, which matches the path
        // the FileProvider must expose for openCamera.
        val imageFile = File.createTempFile(fileName, ".jpg", getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES))
        mCurrentPhotoPath = imageFile.absolutePath

        return imageFile
    }

    /**
     * Hides progress dialog and allow touch handling.
     */
    /** The first upload step is running. */
    fun onUploadLoading() {
        // Shows the spinner and blocks touches until onUploadError, or whatever later step calls
        // hideProgress.
        showProgress()
    }

    /** The first upload step failed. */
    fun onUploadError() {
        hideProgress()
    }

    /**
     * Reverses showProgress: it hides the bar and clears FLAG_NOT_TOUCHABLE so the window accepts
     * touches again.
     */
    fun hideProgress() {
        dataBindingNewThread.progressBar.visibility = View.INVISIBLE
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Fills the reply header from fields set in onCreate and rereads four intent ids. It is called
     * from onCreate when online and again from onNetworkConnectionChanged after a reconnect, so
     * every step here must be safe to repeat.
     */
    private fun initReplyUi() {
        dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
        OmnitureTrack.trackAction("course:discussions:post:reply")
        courseId = intent.getStringExtra(Constants.COURSE_ID)  ?: ""
        topicId =  intent.getStringExtra(Constants.CANVAS_TOPIC_ID) ?: ""
        threadId = intent.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        parentMessageId = intent.getStringExtra(Constants.PARENT_MESSAGE_ID) ?: ""
        dataBindingNewThread.replyPostedNameTxt.text = replyPostedName
        val userNameFontFontFace = Typeface.createFromAsset(assets, "fonts/roboto_medium_italic.ttf")
        dataBindingNewThread.replyPostedNameTxt.typeface = userNameFontFontFace
        dataBindingNewThread.replyPostDateTxt.text = replyPostedDate
        dataBindingNewThread.preview.text = editReplyMessage
        dataBindingNewThread.newThreadToolbar.genericTitleTxt.text = getString(R.string.reply)
        dataBindingNewThread.newThreadToolbar.courseTitleTxt.text = courseTitle
        // onCreate turns a missing avatar URL into an empty string, so the non-null assertion
        // holds. Both listener callbacks return false, which lets Glide handle failure and success
        // in its normal way.
        Glide.with(dataBindingNewThread.userIconLayout)
                .load(avatarImageUrl!!)
                .placeholder(R.drawable.ic_user_circle_36)
                .circleCrop()
                .addListener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                        return false
                    }
                })
                .into(dataBindingNewThread.userIconLayout)

        /***
         * When the avatar URL is a thumbnail show the image,
         * otherwise show the user initials.
         */
        if (avatarImageUrl!!.contains("thumbnail", ignoreCase = false)) {
            dataBindingNewThread.userInitial.visibility = View.INVISIBLE
            dataBindingNewThread.userIconLayout.visibility = View.VISIBLE
        } else {
            if(!replyPostedName.isNullOrEmpty()) {
                // Builds initials from the first two space-separated words. For example, "Jo Ray
                // Lin" gives "J" and "R", so "JR". A single word "Jo" gives only "J", because
                // getOrNull(1) is null and becomes an empty last name.
                val firstName = replyPostedName?.split(" ")!!.get(0)
                val lastName = replyPostedName?.split(" ")!!.getOrNull(1) ?: ""
                val firstLetterFirstName = firstName.substring(0, 1)
                val firstLetterLastName = lastName.take(1)
                dataBindingNewThread.userInitial.visibility = View.VISIBLE
                dataBindingNewThread.userIconLayout.visibility = View.INVISIBLE
                dataBindingNewThread.userInitial.text = firstLetterFirstName + firstLetterLastName
            }else{
                // Only the text is cleared here; the visibility of the initials and icon views is
                // left as it was.
                dataBindingNewThread.userInitial.text = ""
            }

        }
        // Set again on each initReplyUi run, replacing the previous listener on the create button.
        dataBindingNewThread.newThreadToolbar.createThreadImg.setOnClickListener(MultiActionClickListener(this, 2))
    }


    /**
     * Method to show progress dialog.
     */
    fun showProgress() {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches until hideProgress clears it.
        dataBindingNewThread.progressBar.visibility = View.VISIBLE // Disables touch while progress is showing
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Acts only on RESULT_OK for the two known request codes. A cancelled capture or pick, or any
     * other request code, uploads nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lateinit var filePath:String
        var fileName:String?
        var fileSize:Long = 0L

        when (requestCode) {
            CAPTURE_IMAGE_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    // photoFile is set by openCamera or restored in onCreate, so it survives
                    // recreation during the capture.
                    filePath = photoFile!!.absolutePath
                    fileName = cameraFileName

                    val photoFileCamera = File(filePath)
                    // File.length returns 0 if the file does not exist, so a missing file is
                    // uploaded with size 0 rather than throwing.
                    fileSize = photoFileCamera.length()

                    uploadAttachment(filePath, fileName, fileSize)

                }
            }
            GALLERY_PICK_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uriPathHelper = URIPathHelper()
                    // Returns without uploading when the intent carries no URI or URIPathHelper
                    // cannot resolve it to a path.
                    filePath = data?.data?.let { uriPathHelper.getPath(this, it) } ?: return
                    fileName = File(filePath).name

                    val photoFileGallery = File(filePath)
                    fileSize = photoFileGallery.length()

                    uploadAttachment(filePath, fileName, fileSize)

                }
            }
        }
    }

    /**
     * Restores the camera state, binds the layout, reads the intent extras, shows either the reply
     * header or the offline layout, configures the editor, and then binds a listener to each
     * toolbar button; the binding must exist before anything else touches views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the keys written in onSaveInstanceState, so a camera result arriving after
        // recreation still finds its file.
        savedInstanceState?.getString("photoFilePath")?.let { photoFile = File(it) }
        savedInstanceState?.getString("cameraFileName")?.let { cameraFileName = it }
        dataBindingNewThread = DataBindingUtil.setContentView(this, R.layout.activity_new_entry_canvas)
        rawAuthToken = intent?.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer " + rawAuthToken
        topicTitle = intent.extras?.getString(Constants.ITEM_TITLE) ?: ""
        // Non-null assertion: the launching intent must carry extras, or this line throws. The
        // message content itself may be null.
        topicDescription =  intent.extras!!.getString("MessageContent")
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        groupTopicId = intent.getStringExtra(Constants.CANVAS_GROUP_TOPIC_ID) ?: ""
        groupId = intent.getStringExtra(Constants.CANVAS_GROUP_ID) ?: ""
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        avatarImageUrl = intent.extras!!.getString("avatarImageUrl") ?: ""
        replyPostedName = intent.getStringExtra(Constants.USER_GIVEN_NAME) ?: ""
        replyPostedDate = intent.getStringExtra(Constants.REPLY_DATE) ?: ""
        replyPostedDescription = intent.getStringExtra(Constants.REPLY_TOPIC_DESCRIPTION) ?: ""
        editReplyMessage = intent.getStringExtra("MessageTitle") ?: ""
        /* Lets the preview scroll inside its scrolling parent */
        dataBindingNewThread.preview.setOnTouchListener(this)
        richEditor = dataBindingNewThread.editor
        previewText = dataBindingNewThread.preview
        // Header UI setup
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewThread.newThreadToolbar.backHeaderTxt.text = intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewThread.newThreadToolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE)
        }

        dataBindingNewThread.newThreadToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingNewThread.newThreadToolbar.backButtonImg.setOnClickListener(ActionClickListener8(this, 5))
        dataBindingNewThread.newThreadToolbar.backHeaderTxt.setOnClickListener(CanvasActionClickListener(this, 4))
        // When offline, initReplyUi is skipped and the on-screen offline layout stays visible
        // until onNetworkConnectionChanged reports a reconnect.
        if (Util.isDeviceOnline(this)) {
            dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
            initReplyUi()
        } else {
            dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingNewThread.networkLayout.root.visibility = View.GONE
        }
        // The editor's height, font size, color and placeholder are set before listeners are
        // attached.
        richEditor!!.setEditorHeight(200)
        richEditor!!.setEditorFontSize(22)
        richEditor!!.setEditorFontColor(Color.BLACK)
        richEditor!!.setPlaceholder("Insert text here...")

        // The change listener gets this activity and the number 1, like the toolbar listeners
        // below, which each take this activity and a number.
        richEditor!!.setOnTextChangeListener(TextChangeListener(this, 1))

        // action on undo button click
        dataBindingNewThread.actionUndo.setOnClickListener(CanvasEditorClickListener(this, 3))

        // action on redo button click
        dataBindingNewThread.actionRedo.setOnClickListener(EditorActionClickListener(this, 2))

        // action on bold button click
        dataBindingNewThread.actionBold.setOnClickListener(ActionClickListener(this, 2))

        // action on italic button click
        dataBindingNewThread.actionItalic.setOnClickListener(ActivityClickListener(this, 4))

        // action on subscript button click
        dataBindingNewThread.actionSubscript.setOnClickListener(EditorActionClickListener2(this, 3))

        // action on superscript button click
        dataBindingNewThread.actionSuperscript.setOnClickListener(MultiActionClickListener2(this, 4))

        // action on strikethrough button click
        dataBindingNewThread.actionStrikethrough.setOnClickListener(CanvasClickListener(this, 5))

        // action on underline button click
        dataBindingNewThread.actionUnderline.setOnClickListener(ViewClickDispatcher3(this, 3))




        // action on heading1 button click
        dataBindingNewThread.actionHeading1.setOnClickListener(HeadingOneClickListener(this, 4))

        // action on heading2 button click
        dataBindingNewThread.actionHeading2.setOnClickListener(ActivityClickHandler(this, 5))

        // action on heading3 button click
        dataBindingNewThread.actionHeading3.setOnClickListener(ActivityActionHandler(this, 4))

        // action on heading4 button click
        dataBindingNewThread.actionHeading4.setOnClickListener(ActionClickListener6(this, 4))

        // action on heading5 button click
        dataBindingNewThread.actionHeading5.setOnClickListener(ActivityClickListener2(this, 4))

        // action on heading6 button click
        dataBindingNewThread.actionHeading6.setOnClickListener(ToolbarClickListener3(this, 5))

        // action to open MaterialPicker to choose colors
        dataBindingNewThread.actionTxtColor.setOnClickListener { MaterialColorPickerDialog
                .Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(Color.BLACK)
                .setColorListener { color, _ -> richEditor!!.setTextColor(color) }
                .show()}

        // action to open MaterialPicker to choose colors for background
        dataBindingNewThread.actionBgColor.setOnClickListener { MaterialColorPickerDialog
                .Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(Color.BLACK)
                .setColorListener { color, _ -> richEditor!!.setTextBackgroundColor(color) }
                .show()}

        // action on indent button click
        dataBindingNewThread.actionIndent.setOnClickListener(ActivityClickListener3(this, 5))

        // action on outdent button click
        dataBindingNewThread.actionOutdent.setOnClickListener(ClickDispatcher(this, 7))

        // action on align left button click
        dataBindingNewThread.actionAlignLeft.setOnClickListener(ViewActionClickListener(this, 7))

        // action to align center button click
        dataBindingNewThread.actionAlignCenter.setOnClickListener(ActionClickRouter(this, 6))

        // action on align right button click
        dataBindingNewThread.actionAlignRight.setOnClickListener(ActivityActionClickListener4(this, 4))

        // action on blockquote button click
        dataBindingNewThread.actionBlockquote.setOnClickListener(ToolbarClickListener(this, 3))

        // action on insert bullets button click
        dataBindingNewThread.actionInsertBullets.setOnClickListener(listeners.EditorToolbarClickListener(this, 4))

        // action on insert numbers button click
        dataBindingNewThread.actionInsertNumbers.setOnClickListener(listeners.ScreenActionClickListener(this, 6))

        // action on insert image button click
        dataBindingNewThread.actionInsertImage.setOnClickListener(DispatchingClickListener(this, 5))

        // action on insert youtube video button click
        dataBindingNewThread.actionInsertYoutube.setOnClickListener(ViewClickDispatcher2(this, 6))

        // action on insert audio button click
        dataBindingNewThread.actionInsertAudio.setOnClickListener(MultiClickListener(this, 6))

        // action on insert video button click
        dataBindingNewThread.actionInsertVideo.setOnClickListener(ActivityActionClickListener(this, 6))

        // action on insert link button click
        dataBindingNewThread.actionInsertLink.setOnClickListener(ActionClickListener2(this, 5))

        // action on insert checkbox button click
        dataBindingNewThread.actionInsertCheckbox.setOnClickListener(NavigationClickListener2(this, 4))

    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // initReplyUi reruns only on a connected event that follows one that set the flag to true.
        // A disconnected event sets it to true. For example: disconnected (null to true), then
        // connected (true to null, UI rebuilt).
        if (isConnected && (null != isNetworkFailedDueToConnectivity) && isNetworkFailedDueToConnectivity == true) {
            // Cleared before initReplyUi, so a second connected event in a row does not rebuild
            // the header again.
            isNetworkFailedDueToConnectivity = null
            initReplyUi()
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // ignored
    }

    /**
     * While a finger is down on the preview, the parent may not intercept the gesture, so the
     * preview scrolls instead of the enclosing scroll view. On ACTION_UP, interception is allowed
     * again.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null) {
            v.parent?.requestDisallowInterceptTouchEvent(true)
        }
        // ACTION_MASK removes the pointer index bits, so the match works for multi-touch events
        // too.
        when (event?.action?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_UP -> v?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the view's own touch handling run as well.
        return false
    }
    /**
     * Used by initWebView for link taps. It reloads the current page and returns false, which
     * tells the WebView to load the tapped URL itself inside this view instead of handing it to
     * another app.
     */
    inner class ReloadingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.reload()
            return false
        }
    }
}
