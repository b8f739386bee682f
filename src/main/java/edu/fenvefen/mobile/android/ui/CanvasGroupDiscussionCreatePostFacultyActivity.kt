/*
 * Screen for writing a reply or a new entry under a group discussion post: it shows the post being
 * answered, gives a rich text editor with a formatting toolbar, and starts an image attachment
 * upload. onCreate reads the intent extras into fields first. If the description holds HTML, it
 * renders that description in a WebView. If the device is online, it fills the header through
 * initCreateUi or initReplyUi, as chosen by the CREATE_ENTRY extra; if not, it shows the offline
 * layout. onResume and onPause register and unregister a connectivity receiver whose callback
 * reruns the same init once a lost connection returns. A camera or gallery result goes through
 * onActivityResult to uploadAttachment, which starts the first upload request and hands the file
 * to an observer.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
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
import edu.fenvefen.mobile.android.databinding.ActivityNewEntryFacultyCanvasBinding
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.URIPathHelper
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import listeners.EditorToolbarClickListener
import listeners.ScreenActionClickListener
import app.ui.callbacks.ClickDispatcher
import app.click.ActionClickListener2 as ViewActionDispatcher
import handlers.HeadingClickListener
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener4
import app.listeners.ActionClickListener5
import app.listeners.ActionClickListener7
import app.listeners.ActivityActionClickListener
import app.listeners.ActivityActionClickListener3
import app.listeners.ActivityActionClickListener4
import app.listeners.ActivityClickListener
import app.listeners.ActivityClickListener3
import app.listeners.ActivityClickListener4
import app.listeners.CanvasActionClickListener
import app.listeners.CanvasEditorClickListener
import app.listeners.DialogOptionClickListener2
import app.listeners.DiscussionActionClickListener
import app.listeners.DiscussionClickListener
import app.listeners.DispatchingClickListener
import app.listeners.EditorActionClickListener
import app.listeners.EditorActionClickListener2
import app.listeners.HtmlConverter
import app.listeners.MultiActionClickListener2
import app.listeners.MultiClickListener
import app.listeners.MultiClickListener2
import app.listeners.NavigationClickListener2
import app.listeners.RichEditorTextChangeListener
import app.listeners.ToolbarClickListener
import app.listeners.ToolbarClickListener2
import app.listeners.GroupPostFacultyUploadStepOneObserver
import app.listeners.ViewActionClickListener
import app.listeners.ViewClickDispatcher
import app.listeners.ViewClickDispatcher2
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import jp.wasabeef.richeditor.RichEditor
import okhttp3.OkHttpClient

class CanvasGroupDiscussionCreatePostFacultyActivity : BaseActivity(), View.OnTouchListener, TextWatcher, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Details of the post being answered, filled from intent extras in onCreate. The name, date
     * and description fall back to "" there, so after onCreate they hold a string even when the
     * extra is missing.
     */
    var topicDescription: String? = null
    var replyPostedName: String? = null
    var replyPostedDate: String? = null
    var replyPostedDescription: String? = null
    var avatarImageUrl: String? = null
    var courseTitle: String? = null

    /**
     * Request codes that onActivityResult compares against: 1 for a camera capture and 2 for a
     * gallery pick. A result with any other code is ignored.
     */
    val CAPTURE_IMAGE_REQUEST = 1
    val GALLERY_PICK_REQUEST = 2

    /**
     * photoFile and cameraFileName are read when a capture result arrives, so both must be set
     * before the camera is launched. createImageFile records the absolute path of each new temp
     * file in mCurrentPhotoPath.
     */
    var photoFile: File? = null
    var mCurrentPhotoPath: String? = null
    var cameraFileName: String? = null

    val client = OkHttpClient()
    var thumbnailUrl: String? = null
    var imageAttachStatus = false
    var postPending = false
    /**
     * Created anew in every onResume and unregistered in onPause; it is null only before the first
     * resume, which is why onPause checks it.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null
    var editor: RichEditor? = null
    var preview: TextView? = null

    /**
     * Assigned first thing in onCreate. Every UI method here reads it, so calling any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataBindingNewThread: ActivityNewEntryFacultyCanvasBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    var groupTopicId: String? = null
    var groupId: String? = null
    var topicId: String? = null
    var threadId: String? = null
    /**
     * Obtained inside uploadAttachment rather than in onCreate. ViewModelProvider returns the same
     * activity-scoped instance on each later upload.
     */
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS

    /**
     * Codes 0 to 3 separate thread create and draft from reply and draft; POST_TYPE starts at 0,
     * which equals POST_THREAD_CREATE.
     */
    var POST_TYPE: Int = 0
    var POST_THREAD_CREATE = 0
    var POST_THREAD_DRAFT = 1
    var POST_REPLY_THREAD = 2
    var POST_REPLY_DRAFT = 3
    var isRestoreCase: Boolean = false
    /**
     * Raw token from the extras; bearerAuthToken is the same value with a "Bearer " prefix, used
     * for the upload request.
     */
    private var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var courseId: String = ""
    var forumId: String = ""
    var subjectLine: String = ""
    var parentMessageId: String = ""
    var discussionTitle: String = ""
    var successMsg: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""
    var snakeDuration:Int = 3000

    /**
     * Set again from the CREATE_ENTRY extra each time the header UI is built, in onCreate and
     * after a reconnect.
     */
    var createEntry = false
    var oldSubjectText :String = ""
    var oldBodyText :String = ""

    /**
     * Configures the WebView, passes the description through CanvasDiscussionUtils, rewrites
     * protocol-relative links to https, injects the result into an HTML template from assets and
     * loads it. Scripts, DOM storage, zoom, file and content access and mixed content are enabled.
     * Cross-origin access from file URLs is switched off at the end of the settings block.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(discussionHtmlContent: String, webView:WebView) {

        // Each link navigation goes through the reloading client defined below.
        webView.webViewClient = ReloadingWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.allowUniversalAccessFromFileURLs
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.settings.allowFileAccess = true

        // These two lines run after the other settings, so both file-URL cross-access flags end up
        // false whatever was set above.
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false

        // The !! throws if the helper returns null. A blank result becomes "", so the template's
        // placeholder is then replaced with nothing.
        val updatedContent = CanvasDiscussionUtils.createDiscussionTopicHtml(this, discussionHtmlContent)
        val updatedBody = if (updatedContent!!.isBlank()) "" else updatedContent.replace("href=\"//", "href=\"https://").replace("href='//", "href='https://").replace("src=\"//", "src=\"https://").replace("src='//", "src='https://")
        // The template is read again on every call, and use closes the stream even if reading
        // fails. Every occurrence of the literal {$CONTENT$} is replaced; the backslashes only
        // stop Kotlin from treating $ as a template.
        val template: String = assets.open("html_wrapper_k5.html").bufferedReader(Charsets.UTF_8).use { it.readText() }
        val html = template.replace("{\$CONTENT\$}", updatedBody)
        String.format("data:text/html; charset=%s, %s", "utf-8", html)
        // The same empty string serves as the base URL and as the history URL.
        webView.loadDataWithBaseURL("", html, "text/html","utf-8", "")
    }

    /**
     * On each link tap it reloads the current page and then returns false, so the WebView itself
     * still goes on to load the requested URL.
     */
    inner class ReloadingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.reload()
            return false
        }
    }

    /**
     * Attached to the preview in onCreate. While a touch is in progress the parent is told not to
     * intercept, so the preview keeps the gesture instead of a scrolling ancestor. ACTION_MASK
     * removes the pointer index bits, for example 0x106, the second finger lifting, becomes 6.
     * Only ACTION_UP, value 1, lets the parent intercept again. Returning false leaves the event
     * for the preview's own handling.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.parent?.requestDisallowInterceptTouchEvent(true)
        var action = event?.action?.and(MotionEvent.ACTION_MASK)

        action?.let {
            if (it == MotionEvent.ACTION_UP) {
                v?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Mirrors onResume: the receiver is unregistered and the static listener cleared, so no
     * connectivity callbacks reach this activity while it is paused.
     */
    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /**
     * A new receiver bound to the network layout root is created and registered on every resume.
     * The static listener must point to this activity so onNetworkConnectionChanged is called.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingNewThread.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * TextWatcher callbacks are left empty; text changes in the editor are handled by the listener
     * set in onCreate.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    /**
     * The file size is sent as a decimal string, so 204800 becomes "204800". The content type is
     * always sent as image/jpeg, and the target folder is fixed. bearerAuthToken is set in
     * onCreate, so the !! holds after that. The observer gets the local path and name for the
     * steps that follow the first response. A new observer is attached on each call.
     */
    private fun uploadAttachment(filePath: String, fileName: String?, fileSize: Long?) {
        val fileSizeString: String? = fileSize.toString()
        val factory: ViewModelFactory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        messagesListViewModel = ViewModelProvider(this, factory).get(MessageslistViewModelCanvasLMS::class.java)
        messagesListViewModel.apply { uploadFileStepOneAPI(bearerAuthToken!!, courseId, fileName ?: "", fileSizeString.toString(), "image/jpeg", "my files/conversation attachments").observe(this@CanvasGroupDiscussionCreatePostFacultyActivity, GroupPostFacultyUploadStepOneObserver(this@CanvasGroupDiscussionCreatePostFacultyActivity, filePath, fileName)) }
    }

    /**
     * The name prefix comes from the pattern yyyyMMdd_HHmmss. createTempFile adds random digits
     * before ".jpg", so two captures in the same second still get distinct files. The directory is
     * the app's own Pictures folder on external storage. If that is null, createTempFile falls
     * back to the system temp directory. Failure to create the file surfaces as IOException.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "FileAndroid-$timeStamp-"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Uses the window token of the given view, so the view must be attached to a window for the
     * keyboard to close.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Undoes showProgressBar. Clearing FLAG_NOT_TOUCHABLE is what makes the screen respond to
     * touches again, so each show needs a matching hide. INVISIBLE keeps the bar's layout space.
     */
    fun hideProgressBar() {
        dataBindingNewThread.progressBar.visibility = View.INVISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Reads the ids again from the intent, fills the header for the post being answered and sets
     * the toolbar action for creating an entry. Unlike initReplyUi, it hides the whole header when
     * the description contains HTML, because onCreate shows the same description in the WebView
     * under the same check.
     */
    private fun initCreateUi() {
        dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
        OmnitureTrack.trackAction("course:discussions:post:reply")

        courseId = intent?.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent?.getStringExtra(Constants.CANVAS_TOPIC_ID) ?: ""
        threadId = intent?.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        parentMessageId = intent?.getStringExtra(Constants.PARENT_MESSAGE_ID) ?: ""
        dataBindingNewThread.replyPostDateTxt.text = replyPostedDate
        dataBindingNewThread.replyPostedNameTxt.text = replyPostedName
        val typeface = Typeface.createFromAsset(assets,"fonts/roboto_medium_italic.ttf")
        dataBindingNewThread.replyPostedNameTxt.typeface = typeface
        // Newlines become <br/> before conversion, because HTML treats a raw newline as plain
        // whitespace.
        dataBindingNewThread.replyTitle.text =
            if (replyPostedDescription != null) HtmlConverter.convert(
                replyPostedDescription?.replace(
                    "\n",
                    "<br/>"
                ) ?: "",
                0
            ) else ""

        dataBindingNewThread.newThreadToolbar.genericTitleTxt.text = getString(R.string.reply)

        dataBindingNewThread.newThreadToolbar.courseTitleTxt.text = courseTitle

        if (replyPostedDescription != null && Util.isHTMLFoundForFormattedView(replyPostedDescription)) {
            dataBindingNewThread.replyPostDateTxt.visibility= View.GONE
            dataBindingNewThread.replyPostedNameTxt.visibility=View.GONE
            dataBindingNewThread.userInitial.visibility=View.GONE
            dataBindingNewThread.userIconLayout.visibility=View.GONE
            dataBindingNewThread.replyTitle.visibility=View.GONE
        }

        else {
            dataBindingNewThread.replyPostDateTxt.visibility= View.VISIBLE
            dataBindingNewThread.replyPostedNameTxt.visibility=View.VISIBLE
            dataBindingNewThread.userInitial.visibility=View.VISIBLE
            dataBindingNewThread.userIconLayout.visibility=View.VISIBLE
            dataBindingNewThread.replyTitle.visibility=View.VISIBLE
        }

        // Both listener callbacks return false, so Glide goes on with its default handling: it
        // sets the loaded image, or the error or placeholder drawable, on the view. The circle
        // placeholder is shown while loading. avatarImageUrl is at least "" after onCreate, so the
        // !! holds there.
        Glide.with(dataBindingNewThread.userIconLayout).load(avatarImageUrl!!)
            .placeholder(R.drawable.ic_user_circle_36)
            .circleCrop().addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            }).into(dataBindingNewThread.userIconLayout)

        // An avatar URL containing "thumbnail" shows the image and hides the initials; any other
        // URL shows initials instead. For "alpha beta" the split gives ["alpha", "beta"] and the
        // initials "ab"; "plato" gives "p". A leading space gives ["", "bob"], and so "b". A
        // double space in "a  b" gives ["a", "", "b"], and so only "a".
        if (avatarImageUrl!!.contains("thumbnail")) {
            dataBindingNewThread.userInitial.visibility = View.INVISIBLE
            dataBindingNewThread.userIconLayout.visibility = View.VISIBLE
        } else {
            if (!replyPostedName.isNullOrEmpty()) {
                val nameSplit = replyPostedName?.split(" ")!!
                // second initial only when the name has more than one part
                val shortName = nameSplit[0].take(1) + (nameSplit.getOrNull(1)?.take(1) ?: "")
                dataBindingNewThread.userInitial.visibility = View.VISIBLE
                dataBindingNewThread.userIconLayout.visibility = View.INVISIBLE
                dataBindingNewThread.userInitial.text = shortName
            } else {
                dataBindingNewThread.userInitial.text = ""
            }
        }


        // The create button gets its click handler, built with this activity and the code 4.
        dataBindingNewThread.newThreadToolbar.createThreadImg.setOnClickListener(
            ActionClickListener4(
                this,
                4
            )
        )

    }

    /**
     * Same steps as initCreateUi except for three things. The header views keep whatever
     * visibility they already have, whether or not the description is HTML. The name is set before
     * the date. The toolbar button gets a different handler.
     */
    private fun initReplyUi() {
        dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE

        OmnitureTrack.trackAction("course:discussions:post:reply")

        courseId = intent?.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent?.getStringExtra(Constants.CANVAS_TOPIC_ID) ?: ""
        threadId = intent?.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        parentMessageId = intent?.getStringExtra(Constants.PARENT_MESSAGE_ID) ?: ""
        dataBindingNewThread.replyPostedNameTxt.text = replyPostedName
        val typeface = Typeface.createFromAsset(assets,"fonts/roboto_medium_italic.ttf")
        dataBindingNewThread.replyPostedNameTxt.typeface = typeface
        dataBindingNewThread.replyPostDateTxt.text = replyPostedDate
        dataBindingNewThread.replyTitle.text =
            if (replyPostedDescription != null) HtmlConverter.convert(
                replyPostedDescription?.replace(
                    "\n",
                    "<br/>"
                ) ?: "",
                0
            ) else ""

        dataBindingNewThread.newThreadToolbar.genericTitleTxt.text = getString(R.string.reply)

        dataBindingNewThread.newThreadToolbar.courseTitleTxt.text = courseTitle

        Glide.with(dataBindingNewThread.userIconLayout).load(avatarImageUrl!!)
            .placeholder(R.drawable.ic_user_circle_36)
            .circleCrop().addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            }).into(dataBindingNewThread.userIconLayout)

        if (avatarImageUrl!!.contains("thumbnail")) {
            dataBindingNewThread.userInitial.visibility = View.INVISIBLE
            dataBindingNewThread.userIconLayout.visibility = View.VISIBLE
        } else {
            if (!replyPostedName.isNullOrEmpty()) {
                val nameSplit = replyPostedName?.split(" ")!!
                // second initial only when the name has more than one part
                val shortName = nameSplit[0].take(1) + (nameSplit.getOrNull(1)?.take(1) ?: "")
                dataBindingNewThread.userInitial.visibility = View.VISIBLE
                dataBindingNewThread.userIconLayout.visibility = View.INVISIBLE
                dataBindingNewThread.userInitial.text = shortName
            } else {
                dataBindingNewThread.userInitial.text = ""
            }
        }

        dataBindingNewThread.newThreadToolbar.createThreadImg.setOnClickListener(DiscussionClickListener(
            this,
            4
        ))
    }



    /**
     * Items are listed in a fixed order, so the handler receives index 0 for take photo, 1 for
     * gallery and 2 for cancel. Reordering the array changes what each index means to that
     * handler.
     */
    fun showImagePickerDialog() {
        val options = arrayOf("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        builder.setItems(options, DialogOptionClickListener2(this, 1))
        builder.create().show()
    }

    /**
     * Besides showing the spinner, it makes the whole window ignore touches until hideProgressBar
     * clears the flag.
     */
    fun showProgressBar() {
        dataBindingNewThread.progressBar.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Posts to the UI thread, so it can be called from a background callback.
     */
    fun showMessage(message: String) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
    }

    /**
     * Only RESULT_OK with request code 1 or 2 goes on to an upload; cancellations and other codes
     * return early. A camera result relies on photoFile, and !! throws if it was never set. For a
     * gallery pick, a URI that URIPathHelper cannot map to a path ends the method silently. The
     * file name is the last path segment, so "/sdcard/DCIM/IMG_1.jpg" gives "IMG_1.jpg".
     * File.length returns 0 for a missing file.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var selectedImagePath = ""
        var imageFilename: String? = ""
        var fileSize = 0L
        if (resultCode == Activity.RESULT_OK && requestCode == CAPTURE_IMAGE_REQUEST) {
            selectedImagePath = photoFile!!.absolutePath
            imageFilename = cameraFileName
            fileSize = photoFile!!.length()
        } else if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_PICK_REQUEST) {
            val uriPathHelper = URIPathHelper()
            val filePath = data?.data?.let { uriPathHelper.getPath(this, it) } ?: return
            selectedImagePath = filePath
            imageFilename = File(selectedImagePath).name
            fileSize = File(selectedImagePath).length()
        } else {
            return
        }
        uploadAttachment(selectedImagePath, imageFilename, fileSize)
    }


    /**
     * The binding must be created first, since every later step reads it. Extras are then copied
     * into fields, the WebView is filled if the description is HTML, and the header UI is chosen
     * from the connectivity state. The editor is set up last, and every toolbar button is bound to
     * a click handler built from this activity and an integer code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingNewThread = DataBindingUtil.setContentView(this, R.layout.activity_new_entry_faculty_canvas)

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // A token "abc" gives "Bearer abc".
        bearerAuthToken = "Bearer $canvasAuthToken"
        topicTitle = intent.extras?.getString(Constants.ITEM_TITLE) ?: ""
        // intent.extras!! throws if the intent carries no extras at all. A missing
        // "MessageContent" key alone only leaves the field null.
        topicDescription = intent.extras!!.getString("MessageContent")
        groupTopicId = intent?.getStringExtra(Constants.CANVAS_GROUP_TOPIC_ID) ?: ""
        groupId = intent?.getStringExtra(Constants.CANVAS_GROUP_ID) ?: ""
        courseId = intent?.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        avatarImageUrl = intent.extras!!.getString("avatarImageUrl") ?: ""
        replyPostedName = intent?.getStringExtra(Constants.USER_GIVEN_NAME) ?: ""
        replyPostedDate = intent?.getStringExtra(Constants.REPLY_DATE) ?: ""
        replyPostedDescription = intent?.getStringExtra(Constants.REPLY_TOPIC_DESCRIPTION) ?: ""

        dataBindingNewThread.preview.setOnTouchListener(this)
        editor = dataBindingNewThread.editor
        preview = dataBindingNewThread.preview

        // When a back title is passed, it labels the back header. It is also appended to the
        // back-button accessibility string, so screen readers announce it.
        if(intent?.getStringExtra(Constants.BACK_TITLE) != null)
        {
            dataBindingNewThread.newThreadToolbar.backHeaderTxt.text = intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewThread.newThreadToolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button)+intent.getStringExtra(
                Constants.BACK_TITLE)
        }

        // replyPostedDescription was defaulted to "" above, so the !! inside this branch cannot
        // throw.
        if (Util.isHTMLFoundForFormattedView(replyPostedDescription)) {
            dataBindingNewThread.formattedWebView.visibility= View.VISIBLE
            initWebView(replyPostedDescription!!, dataBindingNewThread.formattedWebView)
        }

        dataBindingNewThread.newThreadToolbar.createThreadImg.visibility = View.VISIBLE

        dataBindingNewThread.newThreadToolbar.backButtonImg.setOnClickListener(
            ActivityClickListener3(
                this,
                6
            )
        )
        dataBindingNewThread.newThreadToolbar.backHeaderTxt.setOnClickListener(
            MultiClickListener(
                this,
                8
            )
        )

        // Connectivity is checked once, at creation. When offline, the header stays empty until
        // onNetworkConnectionChanged runs the init after a reconnect. That init also hides the
        // on-screen offline layout.
        if (Util.isDeviceOnline(this)) {
            dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
            if(intent?.getBooleanExtra(Constants.CREATE_ENTRY, false)==true) {
                createEntry=true
                initCreateUi()
            }
            else{
                createEntry=false
                initReplyUi()
            }
        } else {
            dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingNewThread.networkLayout.root.visibility = View.GONE
        }

        OmnitureTrack.trackState("canvas:discussions:post:reply")

        // The editor is 200 high with font size 22 and black text, and placeholder text shows
        // while it is empty. The text-change listener receives this activity.
        editor!!.apply {
            setEditorHeight(200)
            setEditorFontSize(22)
            setEditorFontColor(Color.BLACK)
            setPlaceholder("Insert text here...")

            setOnTextChangeListener(RichEditorTextChangeListener(this@CanvasGroupDiscussionCreatePostFacultyActivity))

        }

        // Undo, redo and the inline style buttons each get a separate handler instance with its
        // own integer code.
        dataBindingNewThread.actionUndo.setOnClickListener(MultiClickListener2(this, 4))
        dataBindingNewThread.actionRedo.setOnClickListener(ViewClickDispatcher(this, 2))
        dataBindingNewThread.actionBold.setOnClickListener(ActivityActionClickListener3(this, 4))
        dataBindingNewThread.actionItalic.setOnClickListener(DiscussionActionClickListener(this, 4))
        dataBindingNewThread.actionSubscript.setOnClickListener(ActionClickListener7(this, 3))
        dataBindingNewThread.actionSuperscript.setOnClickListener(ActivityClickListener4(this, 4))
        dataBindingNewThread.actionStrikethrough.setOnClickListener(ActionClickListener5(this, 4))
        dataBindingNewThread.actionUnderline.setOnClickListener(ClickDispatcher(this, 8))
        dataBindingNewThread.actionHeading1.setOnClickListener(ViewActionClickListener(this, 8))
        dataBindingNewThread.actionHeading2.setOnClickListener(CanvasActionClickListener(this, 5))
        dataBindingNewThread.actionHeading3.setOnClickListener(HeadingClickListener(this, 7))
        dataBindingNewThread.actionHeading4.setOnClickListener(ActivityActionClickListener4(this, 5))
        dataBindingNewThread.actionHeading5.setOnClickListener(ToolbarClickListener(this, 5))
        dataBindingNewThread.actionHeading6.setOnClickListener(EditorToolbarClickListener(this, 5))


        // Opens a circular swatch picker with black preselected. The chosen colour is applied by
        // the editor as the text colour of the current selection.
        dataBindingNewThread.actionTxtColor.setOnClickListener (object: View.OnClickListener {
            override fun onClick(v:View) {
                MaterialColorPickerDialog
                    .Builder(this@CanvasGroupDiscussionCreatePostFacultyActivity)
                    .setTitle("Pick Theme")
                    .setColorShape(ColorShape.CIRCLE)
                    .setColorSwatch(ColorSwatch._300)
                    .setDefaultColor(Color.BLACK)
                    .setColorListener { color, _ -> editor?.setTextColor(color) }
                    .show()
            }
        })

        // Same picker as the text colour button, but the chosen colour is applied as the text
        // background colour.
        dataBindingNewThread.actionBgColor.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MaterialColorPickerDialog
                    .Builder(this@CanvasGroupDiscussionCreatePostFacultyActivity)
                    .setTitle("Pick Theme")
                    .setColorShape(ColorShape.CIRCLE)
                    .setColorSwatch(ColorSwatch._300)
                    .setDefaultColor(Color.BLACK)
                    .setColorListener { color, _ -> editor?.setTextBackgroundColor(color) }
                    .show()
            }
        })

        // Indentation, alignment, list and insert buttons are wired the same way, one handler per
        // button.
        dataBindingNewThread.actionIndent.setOnClickListener(ScreenActionClickListener(this, 7))
        dataBindingNewThread.actionOutdent.setOnClickListener(DispatchingClickListener(this, 6))
        dataBindingNewThread.actionAlignLeft.setOnClickListener(ViewClickDispatcher2(this, 7))
        dataBindingNewThread.actionAlignCenter.setOnClickListener(ActivityActionClickListener(this, 8))
        dataBindingNewThread.actionAlignRight.setOnClickListener(ActionClickListener2(this, 7))
        dataBindingNewThread.actionBlockquote.setOnClickListener(ToolbarClickListener2(this, 4))
        dataBindingNewThread.actionInsertBullets.setOnClickListener(NavigationClickListener2(this, 6))
        dataBindingNewThread.actionInsertNumbers.setOnClickListener(CanvasEditorClickListener(this, 5))
        dataBindingNewThread.actionInsertImage.setOnClickListener(EditorActionClickListener(this, 4))
        dataBindingNewThread.actionInsertYoutube.setOnClickListener(ActionClickListener(this, 4))
        dataBindingNewThread.actionInsertAudio.setOnClickListener(ActivityClickListener(this, 6))
        dataBindingNewThread.actionInsertVideo.setOnClickListener(EditorActionClickListener2(this, 5))
        dataBindingNewThread.actionInsertLink.setOnClickListener(MultiActionClickListener2(this, 6))
        dataBindingNewThread.actionInsertCheckbox.setOnClickListener(ViewActionDispatcher(this, 4))

    }

    /**
     * A lost connection sets the inherited flag to true. A connected event only acts when that
     * flag is true: it resets the flag to null and rebuilds the header with the same
     * create-or-reply choice as onCreate. Later connected broadcasts therefore do not rebuild it
     * again until another disconnect is seen.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && this@CanvasGroupDiscussionCreatePostFacultyActivity.isNetworkFailedDueToConnectivity == true) {
            this@CanvasGroupDiscussionCreatePostFacultyActivity.isNetworkFailedDueToConnectivity =
                null
            if(intent?.getBooleanExtra(Constants.CREATE_ENTRY, false) == true) {
                createEntry=true
                initCreateUi()
            }
            else{
                createEntry=false
                initReplyUi()
            }

        } else if (!isConnected) {
            this@CanvasGroupDiscussionCreatePostFacultyActivity.isNetworkFailedDueToConnectivity = true
        }
    }

    /**
     * No-op, like the other two TextWatcher callbacks.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
