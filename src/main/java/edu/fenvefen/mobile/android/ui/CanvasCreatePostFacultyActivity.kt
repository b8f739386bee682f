/*
 * An Android screen where faculty write a rich-text discussion post, either a new entry or a
 * reply, and attach files. onCreate reads the intent extras, sets up the rich editor and wires
 * every toolbar button. When the device is online it also calls initPostUi, which fills the header
 * and picks the submit listener. When offline it shows a placeholder, and
 * onNetworkConnectionChanged builds the post UI once the connection returns. An attachment goes
 * from the chooser dialog to the camera or file picker, then to onActivityResult and on to
 * uploadAttachment. The progress helpers block touches until a matching hide call, and the
 * connectivity receiver lives only between onResume and onPause.
 */
package edu.fenvefen.mobile.android.ui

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
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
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

import app.canvas.actions.CalendarAndEditorClickListener
import app.canvas.actions.CanvasActionClickHandler
import app.canvas.actions.CanvasToolbarClickHandler
import app.canvas.actions.ExpandCollapseClickListener
import app.canvas.actions.NextMonthAndMenuClickListener
import app.canvas.actions.NextWeekAndEditorClickListener
import app.listeners.ActionClickListener4
import app.listeners.ActionClickListener5
import app.listeners.ActionClickListener6
import app.listeners.ActionClickListener8
import app.listeners.ActionClickListener9
import app.listeners.ActivityActionClickListener2
import app.listeners.ActivityActionClickListener3
import app.listeners.ActivityClickListener2
import app.listeners.ActivityClickListener3
import app.listeners.ActivityClickListener4
import app.listeners.CanvasActivityListener
import app.listeners.CanvasClickActionListener
import app.listeners.CanvasCreatePostFacultyAttachDialogListener
import app.listeners.ClickActionHandler
import app.listeners.ClickDispatcher
import app.listeners.DiscussionActionClickListener
import app.listeners.DiscussionClickListener
import app.listeners.MultiActionClickListener
import app.listeners.ToolbarClickListener3
import app.listeners.ToolbarClickListener4
import app.listeners.ToolbarClickListener5
import app.listeners.UploadStepOneObserver
import app.listeners.ViewActionClickListener
import app.listeners.ViewClickDispatcher3
import app.listeners.YoutubeInsertClickListener
import app.ui.clicks.ActivityActionHandler
import app.ui.clicks.ActivityClickHandler
import app.click.ActionClickListener as HeadingThreeClickListener
import app.click.MultiActionClickListener as HeadingFiveClickListener
import app.ui.callbacks.ClickDispatcher as SuperscriptClickDispatcher

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import jp.wasabeef.richeditor.RichEditor

import okhttp3.OkHttpClient

/**
 * The faculty editor for a course discussion: a new entry on the topic (CREATE_ENTRY) or a reply to
 * the entry in CANVAS_THREAD_ID, with the faculty toolbar and a file attachment (camera or any file)
 * sent through the three-step upload. A posted entry or reply returns RESULT_OK with the snackbar
 * message to the thread.
 */
class CanvasCreatePostFacultyActivity : BaseActivity(), View.OnTouchListener,
    ConnectivityReceiver.ConnectivityReceiverListener {

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_INT = 0
    }

    /**
     * Header texts taken from the intent in onCreate. All but topicDescription fall back to ""
     * when their extra is absent; topicDescription stays null.
     */
    var topicDescription: String? = null
    var replyPostedName: String? = null
    var replyPostedDate: String? = null
    var replyPostedDescription: String? = null
    var avatarImageUrl: String? = null
    var courseTitle: String? = null
    var topicTitle: String? = null

    // Request codes of the camera and the file picker of the attach dialog
    val cameraRequestCode = 1
    val pickFileRequestCode = 2
    /**
     * onActivityResult dereferences this with !! when a camera result arrives, so it must be
     * assigned before the camera is launched.
     */
    var cameraImageFile: File? = null
    var cameraImageName: String? = null
    /**
     * Set by createImageFile to the absolute path of the temp file it creates.
     */
    var mCurrentPhotoPath: String? = null
    var thumbImageUrl: String? = null
    var uploadStatus = false
    /**
     * A single client held for the activity's lifetime, so requests made through it can share its
     * connection pool.
     */
    val okHttpClient = OkHttpClient()

    /**
     * Replaced with a new receiver on each onResume and unregistered in onPause.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    private var canvasAuthToken: String? = null
    /**
     * Built in onCreate as "Bearer " followed by the token extra, before any upload can start;
     * uploadAttachment passes it on.
     */
    var bearerAuthToken: String? = null
    var richEditor: RichEditor? = null
    var preview: TextView? = null
    /**
     * editor and postEditor are read-only aliases of richEditor, so every caller works on the same
     * editor instance.
     */
    val editor: RichEditor?
        get() = richEditor
    val postEditor: RichEditor?
        get() = richEditor

    /**
     * False by default, which means reply mode. It is read from CREATE_ENTRY only when the post UI
     * is built: online in onCreate, or on reconnection. isReply and replyScreen are both its
     * negation.
     */
    var createEntry = false
    val isReply: Boolean
        get() = !createEntry
    val replyScreen: Boolean
        get() = !createEntry

    lateinit var dataBindingNewThread: ActivityNewEntryFacultyCanvasBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var courseId: String = ""
    var topicId: String? = null
    var threadId: String? = null
    var parentMessageId: String? = null

    /**
     * The messages start empty. snackbarMessage exposes successMsg.
     */
    var successMsg: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""
    /**
     * Passed straight to Snackbar.make as a custom duration, so 3000 shows the bar for three
     * seconds.
     */
    var snakeDuration = 3000
    val defaultSnakeType = 0
    var snakeType = defaultSnakeType
    val snackbarMessage: String
        get() = successMsg
    val snackbarDuration: Int
        get() = snakeDuration

    /**
     * Set while an entry or a reply is being submitted; the submit listeners and the result
     * observers name it differently.
     */
    var submitInProgress = false
    /**
     * doneTapped and isPostInProgress both read and write submitInProgress, so setting any one of
     * the three names changes all of them.
     */
    var doneTapped: Boolean
        get() = submitInProgress
        set(value) {
            submitInProgress = value
        }
    var isPostInProgress: Boolean
        get() = submitInProgress
        set(value) {
            submitInProgress = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every later step reads views through dataBindingNewThread.
        dataBindingNewThread = DataBindingUtil.setContentView(this, R.layout.activity_new_entry_faculty_canvas)

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $canvasAuthToken"
        topicTitle = intent.extras?.getString(Constants.ITEM_TITLE) ?: ""
        topicDescription = intent.extras?.getString("MessageContent")
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""
        avatarImageUrl = intent.extras?.getString("avatarImageUrl") ?: ""
        // Name, date and description of the post being answered; they default to "" so the header
        // code below never sees null.
        replyPostedName = intent.getStringExtra(Constants.USER_GIVEN_NAME) ?: ""
        replyPostedDate = intent.getStringExtra(Constants.REPLY_DATE) ?: ""
        replyPostedDescription = intent.getStringExtra(Constants.REPLY_TOPIC_DESCRIPTION) ?: ""

        // onTouch keeps the preview's parent from intercepting the gesture until the finger lifts.
        dataBindingNewThread.preview.setOnTouchListener(this)
        richEditor = dataBindingNewThread.editor
        preview = dataBindingNewThread.preview

        // The back title sets the header text and is also appended to the accessibility label of
        // the back button.
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewThread.newThreadToolbar.backHeaderTxt.text = intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewThread.newThreadToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE)
        }
        // The formatted web view is shown and loaded only when Util accepts the description as
        // HTML. initPostUi hides the plain header views under the same test.
        if (Util.isHTMLFoundForFormattedView(replyPostedDescription)) {
            dataBindingNewThread.formattedWebView.visibility = View.VISIBLE
            initWebView(replyPostedDescription!!, dataBindingNewThread.formattedWebView)
        }
        dataBindingNewThread.newThreadToolbar.createThreadImg.visibility = View.VISIBLE
        // The back arrow and the back title text each get their own listener object.
        dataBindingNewThread.newThreadToolbar.backButtonImg.setOnClickListener(NextWeekAndEditorClickListener(this, 2))
        dataBindingNewThread.newThreadToolbar.backHeaderTxt.setOnClickListener(ActivityClickListener4(this, 2))

        // Only an online start reads CREATE_ENTRY and builds the post UI. Offline, the full-screen
        // offline layout is shown and the network banner hidden, and the UI is built later by
        // onNetworkConnectionChanged.
        if (Util.isDeviceOnline(this)) {
            dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
            createEntry = intent.getBooleanExtra(Constants.CREATE_ENTRY, false)
            initPostUi()
        } else {
            dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingNewThread.networkLayout.root.visibility = View.GONE
        }
        OmnitureTrack.trackState("canvas:discussions:post:reply")

        // Editor setup runs whether or not the device is online, so the editor is ready before the
        // post UI appears.
        richEditor!!.setEditorHeight(200)
        richEditor!!.setEditorFontSize(22)
        richEditor!!.setEditorFontColor(Color.BLACK)
        richEditor!!.setPlaceholder("Insert text here...")
        richEditor!!.setOnTextChangeListener(CanvasActivityListener(this))

        // Each formatting button gets a listener built from this activity and an integer. The
        // image and audio buttons both receive ClickDispatcher(this, 1).
        dataBindingNewThread.actionUndo.setOnClickListener(ActivityActionHandler(this, 3))
        dataBindingNewThread.actionRedo.setOnClickListener(ActionClickListener6(this, 3))
        dataBindingNewThread.actionBold.setOnClickListener(ActivityClickListener2(this, 3))
        dataBindingNewThread.actionItalic.setOnClickListener(ToolbarClickListener3(this, 3))
        dataBindingNewThread.actionSubscript.setOnClickListener(ActivityClickListener3(this, 3))
        dataBindingNewThread.actionSuperscript.setOnClickListener(SuperscriptClickDispatcher(this, 5))
        dataBindingNewThread.actionStrikethrough.setOnClickListener(ViewActionClickListener(this, 4))
        dataBindingNewThread.actionUnderline.setOnClickListener(ActionClickListener5(this, 1))
        dataBindingNewThread.actionHeading1.setOnClickListener(DiscussionClickListener(this, 0))
        dataBindingNewThread.actionHeading2.setOnClickListener(ActionClickListener4(this, 1))
        dataBindingNewThread.actionHeading3.setOnClickListener(HeadingThreeClickListener(this, 3))
        dataBindingNewThread.actionHeading4.setOnClickListener(CanvasClickActionListener(this, 2))
        dataBindingNewThread.actionHeading5.setOnClickListener(HeadingFiveClickListener(this, 3))
        dataBindingNewThread.actionHeading6.setOnClickListener(ClickActionHandler(this, 2))
        // Text color and background color use the same picker setup, defaulting to black with the
        // 300 swatch. Only the editor call applied to the chosen color differs.
        dataBindingNewThread.actionTxtColor.setOnClickListener {
            MaterialColorPickerDialog
                .Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(Color.BLACK)
                .setColorListener { color, _ -> richEditor?.setTextColor(color) }
                .show()
        }
        dataBindingNewThread.actionBgColor.setOnClickListener {
            MaterialColorPickerDialog
                .Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(Color.BLACK)
                .setColorListener { color, _ -> richEditor?.setTextBackgroundColor(color) }
                .show()
        }
        dataBindingNewThread.actionIndent.setOnClickListener(CanvasActionClickHandler(this, 2))
        dataBindingNewThread.actionOutdent.setOnClickListener(NextMonthAndMenuClickListener(this, 4))
        dataBindingNewThread.actionAlignLeft.setOnClickListener(CanvasToolbarClickHandler(this, 2))
        dataBindingNewThread.actionAlignCenter.setOnClickListener(CalendarAndEditorClickListener(this, 4))
        dataBindingNewThread.actionAlignRight.setOnClickListener(ExpandCollapseClickListener(this, 3))
        dataBindingNewThread.actionBlockquote.setOnClickListener(ActivityActionClickListener2(this, 2))
        dataBindingNewThread.actionInsertBullets.setOnClickListener(ToolbarClickListener5(this, 1))
        dataBindingNewThread.actionInsertNumbers.setOnClickListener(ToolbarClickListener4(this, 1))
        dataBindingNewThread.actionInsertImage.setOnClickListener(ClickDispatcher(this, 1))
        dataBindingNewThread.actionInsertYoutube.setOnClickListener(ActionClickListener9(this, 3))
        dataBindingNewThread.actionInsertAudio.setOnClickListener(ClickDispatcher(this, 1))
        dataBindingNewThread.actionInsertVideo.setOnClickListener(MultiActionClickListener(this, 1))
        dataBindingNewThread.actionInsertLink.setOnClickListener(ViewClickDispatcher3(this, 2))
        dataBindingNewThread.actionInsertCheckbox.setOnClickListener(ActivityClickHandler(this, 3))
    }

    /**
     * Fills the header with the post being answered (topic or entry) and wires the submit: a new
     * entry or a reply, as the CREATE_ENTRY extra says.
     */
    private fun initPostUi() {
        // Hidden again here because this method also runs on reconnection, after onCreate has
        // shown the offline layout.
        dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
        OmnitureTrack.trackAction("course:discussions:post:reply")
        // The ids default to "" when their extras are missing.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent.getStringExtra(Constants.CANVAS_TOPIC_ID) ?: ""
        threadId = intent.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        parentMessageId = intent.getStringExtra(Constants.PARENT_MESSAGE_ID) ?: ""
        dataBindingNewThread.replyPostDateTxt.text = replyPostedDate
        dataBindingNewThread.replyPostedNameTxt.text = replyPostedName
        dataBindingNewThread.replyPostedNameTxt.typeface =
            Typeface.createFromAsset(assets, "fonts/roboto_medium_italic.ttf")
        // Newlines become <br/> because HTML collapses plain line breaks; "a\nb" then shows on two
        // lines. A null description leaves the text empty.
        dataBindingNewThread.replyTitle.text = replyPostedDescription?.let {
            HtmlCompat.fromHtml(it.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } ?: ""
        dataBindingNewThread.newThreadToolbar.genericTitleTxt.text =
            getString(if (createEntry) R.string.new_thread else R.string.reply)
        dataBindingNewThread.newThreadToolbar.courseTitleTxt.text = courseTitle

        // When the formatted web view already shows the description, the plain header views are
        // hidden so it does not appear twice.
        if (replyPostedDescription != null && Util.isHTMLFoundForFormattedView(replyPostedDescription)) {
            dataBindingNewThread.replyPostDateTxt.visibility = View.GONE
            dataBindingNewThread.replyPostedNameTxt.visibility = View.GONE
            dataBindingNewThread.userInitial.visibility = View.GONE
            dataBindingNewThread.userIconLayout.visibility = View.GONE
            dataBindingNewThread.replyTitle.visibility = View.GONE
        }

        // The avatar loads with a placeholder and a circle crop. Both listener callbacks return
        // false, so Glide keeps its default handling and still sets the image or placeholder on
        // the view.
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

        // A URL containing "thumbnail" shows the avatar image. Otherwise the initials come from
        // the first letters of the first two words, so "Mary Ann Smith" gives "MA" and a single
        // word gives one letter. A leading space yields an empty first word, so its letter is "".
        if (avatarImageUrl!!.contains("thumbnail")) {
            dataBindingNewThread.userInitial.visibility = View.INVISIBLE
            dataBindingNewThread.userIconLayout.visibility = View.VISIBLE
        } else if (!replyPostedName.isNullOrEmpty()) {
            val names = replyPostedName!!.split(" ")
            dataBindingNewThread.userInitial.visibility = View.VISIBLE
            dataBindingNewThread.userIconLayout.visibility = View.INVISIBLE
            dataBindingNewThread.userInitial.text = names[0].take(1) + names.getOrElse(1) { "" }.take(1)
        } else {
            // With no thumbnail and no name, the initial is cleared but neither view's visibility
            // changes.
            dataBindingNewThread.userInitial.text = ""
        }

        // The submit listener is chosen from createEntry: one class for a new entry, another for a
        // reply.
        dataBindingNewThread.newThreadToolbar.createThreadImg.setOnClickListener(
            if (createEntry) DiscussionActionClickListener(this, 1) else ActivityActionClickListener3(this, 0)
        )
    }

    /**
     * Renders HTML in the given web view with JavaScript and DOM storage on, file access off, and
     * no cache, so content is always fetched from the network.
     */
    fun initWebView(discussionHtmlContent: String, webView: WebView) {
        webView.webViewClient = ReloadingWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadsImagesAutomatically = true
        webView.settings.allowFileAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        val content = CanvasDiscussionUtils.createDiscussionTopicHtml(this, discussionHtmlContent)
            .replace("href=\"//", "href=\"https://").replace("src=\"//", "src=\"https://")
        // The asset wrapper holds the literal placeholder {$CONTENT$}, written with Kotlin's \$
        // escapes, which is replaced by the discussion HTML.
        val html = assets.open("html_wrapper_k5.html").bufferedReader().use { it.readText() }
            .replace("{\$CONTENT\$}", content)
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null)
    }

    /**
     * On a link tap it reloads the current content and then returns false, so the WebView itself
     * still goes on to load the tapped URL.
     */
    inner class ReloadingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.reload()
            return false
        }
    }

    /** The attachment chooser: take a photo or pick a file. */
    fun onViewClicked() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        // The listener receives the tapped index: 0 is Take Photo, 1 is Choose File and 2 is
        // Cancel.
        builder.setItems(
            arrayOf("Take Photo", "Choose File", "Cancel"),
            CanvasCreatePostFacultyAttachDialogListener(this)
        )
        builder.create().show()
    }

    /** Asks for a YouTube link and embeds it in the post. */
    fun onPostActionClick() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Create a youtube Link")
        // The typed link reaches YoutubeInsertClickListener through this EditText when OK is
        // pressed; Cancel just closes the dialog.
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT
        builder.setView(input)
        builder.setPositiveButton("OK", YoutubeInsertClickListener(input, this))
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    /** Step one of the three-step upload; UploadStepOneObserver sends the file and inserts it. */
    private fun uploadAttachment(filePath: String, fileName: String?, fileSize: Long?) {
        // ViewModelProvider scopes the view model to this activity, so repeated uploads get the
        // same instance.
        messagesListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[MessageslistViewModelCanvasLMS::class.java]
        // A null name is sent as "". Both callers in this class pass File.length(), which is 0 for
        // a file that does not exist.
        messagesListViewModel.uploadFileStepOneAPI(
            bearerAuthToken!!,
            courseId,
            fileName ?: "",
            fileSize.toString(),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(filePath).extension.lowercase())
                ?: "application/octet-stream",
            "my files/conversation attachments"
        ).observe(this, UploadStepOneObserver(this, filePath, fileName))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results upload nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Uses the file and name stored before the camera was launched.
            cameraRequestCode ->
                uploadAttachment(cameraImageFile!!.absolutePath, cameraImageName, cameraImageFile!!.length())
            pickFileRequestCode -> {
                // The picked URI is turned into a file path. A null intent, URI or path ends the
                // method without an upload.
                val filePath = data?.data?.let { URIPathHelper().getPath(this, it) } ?: return
                val file = File(filePath)
                uploadAttachment(filePath, file.name, file.length())
            }
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The timestamp has one-second resolution. createTempFile still adds its own unique part,
        // so two photos taken in the same second get distinct names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The file goes in the app's external pictures directory; if that directory is null,
        // createTempFile uses the default temp directory.
        val image = File.createTempFile(
            "FileAndroid-$timeStamp-", ".jpg",
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    fun hideKeyboard(view: View) {
        // Any view attached to the window works, since only its window token is used.
        val inputMethodManager = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the progress bar before a submit. */
    fun prepareSubmit() {
        showProgress()
    }

    fun showProgress() {
        // FLAG_NOT_TOUCHABLE stops taps reaching the toolbar or submit while a request runs.
        // hideProgress must follow, or the screen stays unresponsive.
        dataBindingNewThread.progressBar.visibility = View.VISIBLE
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the views do not shift.
        dataBindingNewThread.progressBar.visibility = View.INVISIBLE
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * showLoading and hideLoading are aliases for showProgress and hideProgress.
     */
    fun showLoading() {
        showProgress()
    }

    fun hideLoading() {
        hideProgress()
    }

    /** Also called from the upload thread, so the view work is posted to the main thread. */
    fun hideProgressBar() {
        runOnUiThread { hideProgress() }
    }

    /** Shows a message from any thread. */
    fun showSnakeBar(message: String) {
        runOnUiThread {
            Snackbar.make(dataBindingNewThread.root, message, snakeDuration).show()
        }
    }

    /** Leaves the editor without posting. */
    fun closeScreen() {
        // The keyboard is hidden before finish so it does not linger over the previous screen.
        hideKeyboard(dataBindingNewThread.preview)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The static listener and the receiver are set together here and cleared together in
        // onPause, so at most one receiver is registered at a time.
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingNewThread.networkLayout.root)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // The flag is a nullable Boolean, hence == true. Going offline sets it, and the first
        // reconnection rebuilds the post UI and clears it, so later reconnections do not rebuild
        // again.
        if (isConnected && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            createEntry = intent.getBooleanExtra(Constants.CREATE_ENTRY, false)
            initPostUi()
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.parent?.requestDisallowInterceptTouchEvent(true)
        // Masking with ACTION_MASK drops the pointer index bits, so ACTION_UP is recognized for
        // any pointer layout. Returning false lets the preview still handle the touch itself.
        if (event?.action?.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
