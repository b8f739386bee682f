/*
 * Lets the user write a rich-text entry or reply for a group discussion and post it. onCreate
 * reads the ids, the token and the replied-to post from the intent extras, and it sets up the
 * editor and its formatting toolbar. It then builds either the create or the reply UI, depending
 * on the CREATE_ENTRY extra. Each of those UIs wires the toolbar post button to
 * DiscussionsViewModelCanvasLMS; on success the activity returns RESULT_OK with a flag and
 * finishes. A connectivity receiver, live only between onResume and onPause, rebuilds the UI after
 * a lost connection returns, and the media pickers pass their result through onActivityResult to a
 * file-upload request.
 */
package edu.fenvefen.mobile.android.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.core.text.HtmlCompat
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
import com.google.android.material.snackbar.Snackbar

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
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import jp.wasabeef.richeditor.RichEditor

import okhttp3.OkHttpClient

class CanvasGroupDiscussionCreatePostActivity : BaseActivity(), View.OnTouchListener,
    TextWatcher, ConnectivityReceiver.ConnectivityReceiverListener {


    /**
     * The replied-to post's text, author, date and avatar, plus the course title, are filled from
     * intent extras in onCreate and shown in the header by initCreateUi and initReplyUi.
     */
    var topicDescription: String? = null
    var replyPostedName: String? = null
    var replyPostedDate: String? = null
    var replyPostedDescription: String? = null
    var avatarImageUrl: String? = null
    var courseTitle: String? = null
    /**
     * Request codes that onActivityResult matches. The image, audio and video pickers all use
     * GALLERY_PICK_REQUEST, so only the upload flags below tell them apart.
     */
    val CAPTURE_IMAGE_REQUEST: Int = 1
    val GALLERY_PICK_REQUEST: Int = 2
    /**
     * Read with !! in the camera branch of onActivityResult, so it must be non-null before a
     * CAPTURE_IMAGE_REQUEST result arrives.
     */
    var photoFile: File? = null
    var mCurrentPhotoPath: String? = null
    var cameraFileName: String? = null
    var thumbnailUrl: String? = null
    val client = OkHttpClient()
    /**
     * imageAttachStatus becomes true only when the upload request returns a response. The three
     * upload flags are set so that exactly one is true each time a picker is opened.
     */
    var imageAttachStatus = false
    var uploadImage = false
    var uploadVideo = false
    var uploadAudio = false
    /**
     * Set when the post button is tapped while the device is offline.
     */
    private var networkRetryPending = false
    private var connectivityReceiver: ConnectivityReceiver? = null
    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null
    /**
     * editor and preview are taken from the binding in onCreate. Toolbar handlers reach them with
     * ?. so a null editor turns a tap into a no-op.
     */
    var editor: RichEditor? = null
    var preview: TextView? = null
    var createEntry = false
    var doneTapped = false
    /**
     * Assigned first thing in onCreate; every other method reads it, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBindingNewThread: ActivityNewEntryCanvasBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    var courseId: String = ""
    /**
     * groupId and groupTopicId pick the group and topic that the post and reply requests target;
     * null values are sent as empty strings.
     */
    var groupTopicId: String? = null
    var groupId: String? = null
    var forumId: String = ""
    var topicId: String? = null
    var threadId: String? = null
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var subjectLine: String = ""
    var parentMessageId: String = ""
    var discussionTitle: String = ""
    var successMsg: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""
    /**
     * Passed to Snackbar.make as a custom duration in milliseconds, so messages stay visible for 3
     * seconds.
     */
    var snakeDuration = 3000
    var POST_TYPE = 0
    var POST_THREAD_CREATE: Int = 0
    var POST_THREAD_DRAFT: Int = 1
    var POST_REPLY_THREAD: Int = 2
    var POST_REPLY_DRAFT: Int = 3
    var isRestoreCase = false
    var oldSubjectText: String = ""
    var oldBodyText: String = ""
    /**
     * bearerAuthToken is the raw token with a "Bearer " prefix, for example "abc" gives "Bearer
     * abc". Every view-model call passes it with !!.
     */
    private var rawAuthToken: String? = null
    var bearerAuthToken: String? = null

    companion object {
        const val DEFAULT_STATE = 0
    }
   /**
    * Loads the replied-to post's HTML into the given web view. The HTML is built by
    * CanvasDiscussionUtils, protocol-relative URLs are rewritten, and the result is placed into an
    * asset template. Links clicked in the page are intercepted by ReloadWebViewClient. File access
    * is turned off, while JavaScript, DOM storage and mixed content are allowed.
    */
   fun initWebView(discussionHtmlContent: String, webView: WebView) {
        webView.webViewClient = ReloadWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.allowUniversalAccessFromFileURLs
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadsImagesAutomatically = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
       var discussionData = CanvasDiscussionUtils.createDiscussionTopicHtml(this, discussionHtmlContent)

       // Protocol-relative links and sources are forced to https
       discussionData = when {
           discussionData.isBlank() -> ""
           else -> discussionData.replace("href=\"//", "href=\"https://")
               .replace("href='//", "href='https://")
               .replace("src=\"//", "src=\"https://")
               .replace("src='//", "src='https://")
       }

       // The template is read fresh from assets on each call, and use closes the reader even if
       // readText throws.
       val unencodedHtml = assets.open("html_wrapper_k5.html").bufferedReader().use { it.readText() }
        // Case-sensitive literal replacement of the {$CONTENT$} token; if the template lacks the
        // token, the page shows the template unchanged.
        val content = unencodedHtml.replace("{\$CONTENT\$}",discussionData, false)

        val finalData = "data:text/html; charset=%s, %s".format("utf-8",content)
        // An empty base URL is passed with no history URL, so relative references in the content
        // have no base to resolve against.
        webView.loadDataWithBaseURL("", content, "text/html", "utf-8", null)
    }

   /**
    * Undoes what onResume did: the receiver is unregistered and the static listener is cleared, so
    * no connectivity callbacks reach a paused activity.
    */
   override fun onPause() {
        super.onPause()
        val receiver = connectivityReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

   /**
    * A new receiver is created and registered on every resume, and the matching unregister happens
    * in onPause. The receiver gets the binding's network banner view, which exists because
    * onCreate always runs before onResume.
    */
   override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingNewThread.networkLayout.root)
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)
    }

   /**
    * After a disconnect has set isNetworkFailedDueToConnectivity to true, the next connected
    * callback clears the flag and rebuilds the create or reply UI. When the device starts offline,
    * this is the only way the UI gets built.
    */
   override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            if (intent.getBooleanExtra(Constants.CREATE_ENTRY, false)) {
                createEntry = true
                initCreateUi()
            } else {
                createEntry = false
                initReplyUi()
            }
        } else if (!isConnected) {
            // Any disconnect records the failure, so a later reconnect triggers the rebuild above.
            isNetworkFailedDueToConnectivity = true
        }
    }

    /**
     * The TextWatcher callbacks do nothing; editor changes reach the preview through the editor
     * listener set in onCreate.
     */
    override fun afterTextChanged(s: Editable?) {
    }

   override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * uploadAttachment in conversation api upload attachments using presigned url received from  uploadfilestepOne API
     * @param filePath
     * @param fileName
     * @param fileSize
     */
   private fun uploadAttachment(filePath: String?, fileName: String?, fileSize: Long?) {
        // A null size becomes the text "null", because toString is called on a nullable Long.
        val fileSizeText = fileSize.toString()
        // The MIME type comes from the lower-cased file extension, e.g. "clip.MP4" gives "mp4" and
        // then "video/mp4". An unknown or missing extension, including a null path, falls back to
        // "image/jpeg".
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(File(filePath ?: "").extension.lowercase()) ?: "image/jpeg"
        val category = "my files/conversation attachments"
        // ViewModelProvider returns the same instance for this activity on later calls, so
        // repeated uploads share one view model.
        messagesListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)
        )[MessageslistViewModelCanvasLMS::class.java]

        // Only the first upload step is requested here, and the observer only records whether a
        // response came back. The observer is bound to this activity's lifecycle and stops
        // receiving once the activity is destroyed.
        messagesListViewModel.uploadFileStepOneAPI(
            bearerAuthToken!!,
            courseId,
            fileName ?: "",
            fileSize = fileSizeText,
            fileType = mimeType,
            folderPath = category
        ).observe(this) { uploadResponse ->
            if (uploadResponse != null && filePath != null) {
                // Success needs both a response and a non-null path; anything else hides the
                // progress bar and shows the failure message.
                imageAttachStatus = true
            } else {
                hideProgressBar()
                showMessage(Constants.FAILURE)
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory and records its absolute path
     * in mCurrentPhotoPath. The name is "FileAndroid-", a timestamp, "-", random digits from
     * createTempFile, then ".jpg". If getExternalFilesDir returns null, createTempFile uses the
     * system temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "FileAndroid-" + timeStamp + '-'
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,
            ".jpg", /* suffix */
            storageDir    /* directory */
        ).apply {
            mCurrentPhotoPath = absolutePath
        }
    }

    /**
     * Closes the soft keyboard for the window that holds the given view.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager: InputMethodManager =
            view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hide progressbar
     *
     */
    fun hideProgressBar() {
        // Changes only visibility and leaves FLAG_NOT_TOUCHABLE alone; the post observers clear
        // that flag themselves right after calling this.
        dataBindingNewThread.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Init create thread screen when user clicks add discussion
     *
     */
   private fun initCreateUi() {
       dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
        OmnitureTrack.trackAction("course:discussions:post:reply")
        // Re-reads the ids from the intent on each call, so a rebuild after reconnecting sees the
        // same values as the first build.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent.getStringExtra(Constants.CANVAS_TOPIC_ID) ?: ""
        threadId = intent.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        parentMessageId = intent.getStringExtra(Constants.PARENT_MESSAGE_ID) ?: ""
       dataBindingNewThread.replyPostDateTxt.text = replyPostedDate
       dataBindingNewThread.replyPostedNameTxt.text = replyPostedName
        val typeface: Typeface = Typeface.createFromAsset(
            assets,
            "fonts/roboto_medium_italic.ttf"
        )
       dataBindingNewThread.replyPostedNameTxt.typeface = typeface
        // Every newline becomes <br/> before HTML parsing, so plain line breaks survive; a null
        // description shows an empty header.
        val spannedResponse = replyPostedDescription?.let {
            HtmlCompat.fromHtml(
                if (it.contains("\n") && !it.contains(
                        "\n"
                    )
                ) it else it.replace("\n", "<br/>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } ?: ""
       dataBindingNewThread.replyTitle.text = spannedResponse

       dataBindingNewThread.newThreadToolbar.genericTitleTxt.text = getString(R.string.reply)
       dataBindingNewThread.newThreadToolbar.courseTitleTxt.text = courseTitle

        val description = replyPostedDescription
        // When the description is HTML, the formatted web view filled in onCreate shows it
        // instead, so the plain-text author, date, avatar and body views are hidden.
        if (description != null && Util.isHTMLFoundForFormattedView(description)) {
           dataBindingNewThread.replyPostDateTxt.visibility = View.GONE
           dataBindingNewThread.replyPostedNameTxt.visibility = View.GONE
           dataBindingNewThread.userInitial.visibility = View.GONE
           dataBindingNewThread.userIconLayout.visibility = View.GONE
           dataBindingNewThread.replyTitle.visibility = View.GONE
        } else {
           dataBindingNewThread.replyPostDateTxt.visibility = View.VISIBLE
           dataBindingNewThread.replyPostedNameTxt.visibility = View.VISIBLE
           dataBindingNewThread.userInitial.visibility = View.VISIBLE
           dataBindingNewThread.userIconLayout.visibility = View.VISIBLE
           dataBindingNewThread.replyTitle.visibility = View.VISIBLE
        }

       // The !! holds because onCreate stores "" when the extra is missing. Both listener methods
       // return false, so Glide still shows the drawable or the placeholder itself.
       Glide.with(dataBindingNewThread.userIconLayout).load(avatarImageUrl!!)
            .placeholder(R.drawable.ic_user_circle_36).circleCrop()
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(dataBindingNewThread.userIconLayout)

        // A URL containing "thumbnail" is treated as a real picture. Any other URL shows initials
        // in place of the image.
        when (avatarImageUrl!!.contains("thumbnail")) {
            true -> {
               dataBindingNewThread.userInitial.visibility = View.INVISIBLE
               dataBindingNewThread.userIconLayout.visibility = View.VISIBLE
            }
            false -> {
                // An empty or null name blanks the initials text and leaves the visibility
                // unchanged.
                if (replyPostedName == null || replyPostedName?.isEmpty() == true) {
                   dataBindingNewThread.userInitial.text = ""
                } else {
                    // The name is split on single spaces: "Ada Lovelace" gives "AL", "Plato" gives
                    // "P", and "Ada  Lovelace" with two spaces gives "A", because the second token
                    // is empty.
                    val strFirstName = replyPostedName?.split(" ")!![0]
                    val strLastName = replyPostedName?.split(" ")!!.getOrElse(1) { "" }
                    val strFirstCharacterInFirstName = strFirstName.take(1)
                    val strFirstCharacterInLastName = strLastName.take(1)
                   dataBindingNewThread.userInitial.visibility = View.VISIBLE
                   dataBindingNewThread.userIconLayout.visibility = View.INVISIBLE
                   dataBindingNewThread.userInitial.text =
                        strFirstCharacterInFirstName + strFirstCharacterInLastName
                }
            }
        }
       // Focus moves to the button and the keyboard closes before the post is sent, so the editor
       // content is settled before its HTML is read.
       dataBindingNewThread.newThreadToolbar.createThreadImg.setOnClickListener { view ->
           dataBindingNewThread.newThreadToolbar.createThreadImg.requestFocus()
           hideKeyboard(view)
           // Connectivity is checked again at tap time, because it may have changed since the UI
           // was built.
           if (Util.isDeviceOnline(this@CanvasGroupDiscussionCreatePostActivity)) {
               // showProgressBar also makes the window untouchable until the observer below clears
               // the flag.
               showProgressBar()
               val html: String = dataBindingNewThread.editor.html.orEmpty()
               // Disabled while the request is in flight, so a second tap cannot send a duplicate
               // post.
               dataBindingNewThread.newThreadToolbar.createThreadImg.isEnabled = false
               discussionsViewModelCanvas =
                   ViewModelProvider(
                       this,
                       ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)
                   )[DiscussionsViewModelCanvasLMS::class.java]
               // Posts the editor HTML as a new entry in the group topic. A null result is treated
               // as failure.
               discussionsViewModelCanvas.postEntryAtGroupList(
                   bearerAuthToken!!,
                   groupId ?: "",
                   groupTopicId ?: "",
                   html
               ).observe(this) { discussionItem ->
                   hideProgressBar()
                   window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                   dataBindingNewThread.newThreadToolbar.createThreadImg.isEnabled = true
                   if (discussionItem != null) {
                       // The caller gets RESULT_OK with IS_CREATE_THREAD set, so it can tell a new
                       // entry apart from a reply.
                       setResult(RESULT_OK, Intent().putExtra(Constants.IS_CREATE_THREAD, true))
                       finish()
                   } else {
                       // On failure the button is already enabled again, so the user can retry
                       // while the editor keeps its content.
                       showMessage(Constants.FAILURE)
                   }
               }
           } else {
               // Offline taps send nothing; they only set the flag and show the network error.
               networkRetryPending = true
               showMessage(Constants.NETWORK_ERROR)
           }
       }
    }

    /**
     * Init create reply screen when user clicks +Reply
     *
     */
   private fun initReplyUi() {
       dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
        OmnitureTrack.trackAction("course:discussions:post:reply")
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent.getStringExtra(Constants.CANVAS_TOPIC_ID) ?: ""
        threadId = intent.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        parentMessageId = intent.getStringExtra(Constants.PARENT_MESSAGE_ID) ?: ""
       dataBindingNewThread.replyPostedNameTxt.text = replyPostedName
        val typeface: Typeface = Typeface.createFromAsset(
            assets,
            "fonts/roboto_medium_italic.ttf"
        )
       dataBindingNewThread.replyPostedNameTxt.typeface = typeface
       dataBindingNewThread.replyPostDateTxt.text = replyPostedDate
        val spannedResponse = replyPostedDescription?.let {
            HtmlCompat.fromHtml(
                if (it.contains("\n") && !it.contains(
                        "\n"
                    )
                ) it else it.replace("\n", "<br/>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } ?: ""
       dataBindingNewThread.replyTitle.text = spannedResponse

       dataBindingNewThread.newThreadToolbar.genericTitleTxt.text = getString(R.string.reply)
       dataBindingNewThread.newThreadToolbar.courseTitleTxt.text = courseTitle

       Glide.with(dataBindingNewThread.userIconLayout).load(avatarImageUrl!!)
            .placeholder(R.drawable.ic_user_circle_36).circleCrop()
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(dataBindingNewThread.userIconLayout)

        // The same rule as in initCreateUi: a "thumbnail" URL shows the image, any other URL shows
        // initials built from the first two space-separated words of the name.
        when (avatarImageUrl!!.contains("thumbnail")) {
            true -> {
               dataBindingNewThread.userInitial.visibility = View.INVISIBLE
               dataBindingNewThread.userIconLayout.visibility = View.VISIBLE
            }
            false -> {
                if (replyPostedName == null || replyPostedName?.isEmpty() == true) {
                   dataBindingNewThread.userInitial.text = ""
                } else {
                    val strFirstName = replyPostedName?.split(" ")!![0]
                    val strLastName = replyPostedName?.split(" ")!!.getOrElse(1) { "" }
                    val strFirstCharacterInFirstName = strFirstName.take(1)
                    val strFirstCharacterInLastName = strLastName.take(1)
                   dataBindingNewThread.userInitial.visibility = View.VISIBLE
                   dataBindingNewThread.userIconLayout.visibility = View.INVISIBLE
                   dataBindingNewThread.userInitial.text =
                        strFirstCharacterInFirstName + strFirstCharacterInLastName
                }
            }
        }

       dataBindingNewThread.newThreadToolbar.createThreadImg.setOnClickListener { view ->
           dataBindingNewThread.newThreadToolbar.createThreadImg.requestFocus()
           hideKeyboard(view)
           if (Util.isDeviceOnline(this@CanvasGroupDiscussionCreatePostActivity)) {
               showProgressBar()
               val html: String = dataBindingNewThread.editor.html.orEmpty()
               dataBindingNewThread.newThreadToolbar.createThreadImg.isEnabled = false
               discussionsViewModelCanvas =
                   ViewModelProvider(
                       this,
                       ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)
                   )[DiscussionsViewModelCanvasLMS::class.java]
               // Sends threadId in addition to the group and topic ids, so the HTML is posted as a
               // reply under that thread; a missing id is sent as "".
               discussionsViewModelCanvas.postReplyAtGroupList(
                   bearerAuthToken!!,
                   groupId ?: "",
                   groupTopicId ?: "",
                   threadId ?: "",
                   html
               ).observe(this) { discussionItem ->
                   hideProgressBar()
                   window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                   dataBindingNewThread.newThreadToolbar.createThreadImg.isEnabled = true
                   if (discussionItem != null) {
                       // IS_REPLY_THREAD marks the result as a reply rather than a new entry.
                       setResult(RESULT_OK, Intent().putExtra(Constants.IS_REPLY_THREAD, true))
                       finish()
                   } else {
                       showMessage(Constants.FAILURE)
                   }
               }
           } else {
               networkRetryPending = true
               showMessage(Constants.NETWORK_ERROR)
           }
       }
    }

    /**
     * Show progressbar
     *
     */
    fun showProgressBar() {
        // FLAG_NOT_TOUCHABLE blocks all input to the window while the request runs; a caller that
        // shows the bar must clear the flag again.
        dataBindingNewThread.progressBar.visibility = View.VISIBLE
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Show message either success or failure of api response
     *
     * @param message
     */
    fun showMessage(message: String) {
        // runOnUiThread allows calls from any thread; on the main thread it runs the block at
        // once.
        runOnUiThread {
            Snackbar.make(dataBindingNewThread.root, message, snakeDuration).show()
        }

    }

    /**
     * Both result branches require RESULT_OK; a cancelled picker or camera uploads nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CAPTURE_IMAGE_REQUEST) {
            // The camera branch relies on photoFile and cameraFileName having been set before the
            // capture started.
            uploadAttachment(photoFile!!.absolutePath, cameraFileName, photoFile!!.length())
        } else if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_PICK_REQUEST) {
            // Resolves the picked content URI to a file path; if there is no data or no path, the
            // method returns without uploading.
            val uriPathHelper = URIPathHelper()
            val filePath = data?.data?.let { uriPathHelper.getPath(this, it) } ?: return
            val aFile = File(filePath)
            val fileName = aFile.name
            uploadAttachment(filePath, fileName, aFile.length())
        }
    }

    /**
     * Sets the content view first, since everything after it reads the binding. It then loads
     * state from intent extras and builds the create or reply UI when online. Last, it configures
     * the editor and binds each toolbar button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingNewThread =
            DataBindingUtil.setContentView(this, R.layout.activity_new_entry_canvas)

        val jwtToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
         rawAuthToken = jwtToken
        val bearerToken = "Bearer "
        bearerAuthToken = bearerToken + jwtToken

        topicTitle = intent.extras?.getString(Constants.ITEM_TITLE) ?: ""
        // intent.extras must be non-null here; the !! throws otherwise. Later extras fall back to
        // "" when missing.
        topicDescription = intent.extras!!.getString("MessageContent")
        groupTopicId = intent.getStringExtra(Constants.CANVAS_GROUP_TOPIC_ID) ?: ""
        groupId = intent.getStringExtra(Constants.CANVAS_GROUP_ID) ?: ""
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        avatarImageUrl = intent.extras!!.getString("avatarImageUrl") ?: ""
        replyPostedName = intent.getStringExtra(Constants.USER_GIVEN_NAME) ?: ""
        replyPostedDate = intent.getStringExtra(Constants.REPLY_DATE) ?: ""
        replyPostedDescription = intent.getStringExtra(Constants.REPLY_TOPIC_DESCRIPTION) ?: ""

       // The touch listener on the preview keeps parent views from stealing its scroll gestures;
       // see onTouch.
       dataBindingNewThread.preview.setOnTouchListener(this)
        editor = dataBindingNewThread.editor
        preview = dataBindingNewThread.preview

        // A BACK_TITLE extra labels the back header and is added to the back button's
        // accessibility description.
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
           dataBindingNewThread.newThreadToolbar.backHeaderTxt.text =
                intent.getStringExtra(Constants.BACK_TITLE)
           dataBindingNewThread.newThreadToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) +
                        intent.getStringExtra(Constants.BACK_TITLE)
        }
        // An HTML description is rendered in the formatted web view; initCreateUi then hides the
        // plain-text header views.
        if (Util.isHTMLFoundForFormattedView(replyPostedDescription)) {
           dataBindingNewThread.formattedWebView.visibility = View.VISIBLE
            initWebView(replyPostedDescription!!, dataBindingNewThread.formattedWebView)
        }
        dataBindingNewThread.newThreadToolbar.createThreadImg.visibility = View.VISIBLE

       // The back image and the back header text behave the same: both dispatch back and close the
       // keyboard.
       dataBindingNewThread.newThreadToolbar.backButtonImg.setOnClickListener { view ->
            onBackPressedDispatcher.onBackPressed()
            hideKeyboard(view)
        }
       dataBindingNewThread.newThreadToolbar.backHeaderTxt.setOnClickListener { view ->
            onBackPressedDispatcher.onBackPressed()
            hideKeyboard(view)
        }
        // When online, the offline panel is hidden and the mode is chosen from CREATE_ENTRY. When
        // offline, no mode UI is built, and the on-screen offline panel is shown instead of the
        // banner.
        if (Util.isDeviceOnline(this)) {
           dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
            if (intent.getBooleanExtra(Constants.CREATE_ENTRY, false)) {
                createEntry = true
                initCreateUi()
            } else {
                createEntry = false
                initReplyUi()
            }
        } else {
           dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.VISIBLE
           dataBindingNewThread.networkLayout.root.visibility = View.GONE
        }


        OmnitureTrack.trackState("canvas:discussions:post:reply")

        // Editor height 200, font size 22, black text and a placeholder prompt. Each text change
        // is copied into the preview.
        editor!!.setEditorHeight(200)
        editor!!.setEditorFontSize(22)
        editor!!.setEditorFontColor(Color.BLACK)
        editor!!.setPlaceholder("Insert text here...")
        editor!!.setOnTextChangeListener { text -> preview?.text = text }


       // Each formatting button applies its style to the current selection in the editor; heading
       // buttons pass levels 1 to 6.
       dataBindingNewThread.actionUndo.setOnClickListener { p0 -> editor?.undo() }
       dataBindingNewThread.actionRedo.setOnClickListener { p0 -> editor?.redo() }
       dataBindingNewThread.actionBold.setOnClickListener { p0 -> editor?.setBold() }
       dataBindingNewThread.actionItalic.setOnClickListener { p0 -> editor?.setItalic() }
       dataBindingNewThread.actionSubscript.setOnClickListener { p0 -> editor?.setSubscript() }
       dataBindingNewThread.actionSuperscript.setOnClickListener { p0 -> editor?.setSuperscript() }
       dataBindingNewThread.actionStrikethrough.setOnClickListener { p0 -> editor?.setStrikeThrough() }
       dataBindingNewThread.actionUnderline.setOnClickListener { p0 -> editor?.setUnderline() }
       dataBindingNewThread.actionHeading1.setOnClickListener { p0 -> editor?.setHeading(1) }
       dataBindingNewThread.actionHeading2.setOnClickListener { p0 -> editor?.setHeading(2) }
       dataBindingNewThread.actionHeading3.setOnClickListener { p0 -> editor?.setHeading(3) }
       dataBindingNewThread.actionHeading4.setOnClickListener { p0 -> editor?.setHeading(4) }
       dataBindingNewThread.actionHeading5.setOnClickListener { p0 -> editor?.setHeading(5) }
       dataBindingNewThread.actionHeading6.setOnClickListener { p0 -> editor?.setHeading(6) }
       // Both colour buttons open the same circular 300-swatch picker with black as default; one
       // applies the chosen colour to the text, the other to the text background.
       dataBindingNewThread.actionTxtColor.setOnClickListener {
           MaterialColorPickerDialog
                .Builder(this@CanvasGroupDiscussionCreatePostActivity)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(Color.BLACK)
                .setColorListener { color, _ -> editor?.setTextColor(color) }
                .show()
        }
       dataBindingNewThread.actionBgColor.setOnClickListener {
           MaterialColorPickerDialog
                .Builder(this@CanvasGroupDiscussionCreatePostActivity)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(Color.BLACK)
                .setColorListener { color, _ -> editor?.setTextBackgroundColor(color) }
                .show()
        }
       dataBindingNewThread.actionIndent.setOnClickListener { p0 -> editor?.setIndent() }
       dataBindingNewThread.actionOutdent.setOnClickListener { p0 -> editor?.setOutdent() }
       dataBindingNewThread.actionAlignLeft.setOnClickListener { p0 -> editor?.setAlignLeft() }
       dataBindingNewThread.actionAlignCenter.setOnClickListener { p0 -> editor?.setAlignCenter() }
       dataBindingNewThread.actionAlignRight.setOnClickListener { p0 -> editor?.setAlignRight() }
       dataBindingNewThread.actionBlockquote.setOnClickListener { p0 -> editor?.setBlockquote() }
       dataBindingNewThread.actionInsertBullets.setOnClickListener { p0 -> editor?.setBullets() }
       dataBindingNewThread.actionInsertNumbers.setOnClickListener { p0 -> editor?.setNumbers() }
       // Sets imageAttachStatus to false and makes uploadImage the only true upload flag, then
       // opens the image picker. The result comes back under GALLERY_PICK_REQUEST.
       dataBindingNewThread.actionInsertImage.setOnClickListener { p0 ->
            imageAttachStatus = false
            uploadImage = true
            uploadVideo = false
            uploadAudio  = false
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                GALLERY_PICK_REQUEST
            )
        }
       dataBindingNewThread.actionInsertYoutube.setOnClickListener { p0 -> editor?.insertYoutubeVideo("https://www.youtube.com/embed/") }
       // The audio picker shares GALLERY_PICK_REQUEST, so only uploadAudio marks this pick as
       // audio.
       dataBindingNewThread.actionInsertAudio.setOnClickListener { p0 ->
            imageAttachStatus = false
            uploadImage = false
            uploadVideo = false
            uploadAudio = true
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI),
                GALLERY_PICK_REQUEST
            )
        }
       // The video picker follows the same pattern: uploadVideo is the only true flag, and the
       // result goes through the same gallery branch.
       dataBindingNewThread.actionInsertVideo.setOnClickListener {
            imageAttachStatus = false
            uploadImage = false
            uploadVideo = true
            uploadAudio = false
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
                GALLERY_PICK_REQUEST
            )
        }
       dataBindingNewThread.actionInsertLink.setOnClickListener { p0 -> editor?.insertLink("http://demo-site.example", "Demo Site") }
       dataBindingNewThread.actionInsertCheckbox.setOnClickListener { p0 -> editor?.insertTodo() }
    }

    /**
     * Stops the parent from intercepting touches while the preview is pressed, and allows it again
     * on ACTION_UP. The and(255) keeps only the action bits, so pointer-index bits cannot hide
     * ACTION_UP. Returning false lets the preview handle the event itself.
     */
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        p0?.parent?.requestDisallowInterceptTouchEvent(true)
        when (p1?.action?.and(255)) {
            MotionEvent.ACTION_UP -> {
                p0?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    // Reloads the current page whenever the web view is asked to follow a link

    inner class ReloadWebViewClient : WebViewClient() {

        /**
         * Returning true means the web view never loads the requested url itself; reload only
         * redraws the page it already has.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.reload()
            return true
        }
    }
}
