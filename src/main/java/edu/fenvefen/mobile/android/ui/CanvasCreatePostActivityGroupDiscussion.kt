/*
 * Screen for writing a group-discussion entry or a reply to one in a rich-text editor and posting
 * it. onCreate reads ids and the auth token from the launching intent, runs reply or new-entry
 * setup only when the device is online, and wires the formatting buttons to the editor. The
 * editor's change listener copies its content into the preview TextView, and submitThread posts
 * that text through one of two view-model calls and observes the returned LiveData.
 * onActivityResult turns a camera or gallery result into a file and starts an upload. The
 * connectivity listener, registered in onResume and cleared in onPause, reruns setup after a
 * reconnect.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.github.dhaval2404.colorpicker.model.ColorSwatch
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityNewEntryCanvasBinding
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.URIPathHelper
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import jp.wasabeef.richeditor.RichEditor
import okhttp3.OkHttpClient
import app.listeners.UploadResponseObserver
import app.listeners.ResourceDispatchObserver as PostResponseObserver
import app.listeners.ActivityClickListener2 as InsertImageClickListener
import app.listeners.ToolbarClickListener3 as InsertYoutubeClickListener
import app.listeners.ActivityClickListener3 as InsertAudioClickListener
import app.listeners.ViewActionClickListener as InsertLinkClickListener
import app.ui.callbacks.ClickDispatcher as InsertVideoClickListener

class CanvasCreatePostActivityGroupDiscussion : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Assigned in onCreate and then used with !! by every toolbar handler, so nothing may touch it
     * before onCreate has run.
     */
    var richEditor: RichEditor? = null
    /**
     * Holds a copy of the editor content; submitThread reads the same preview view through the
     * binding, not through this field.
     */
    var previewText: TextView? = null
    /**
     * Read with !! when a CAPTURE_IMAGE_REQUEST result arrives, so it must be non-null by then or
     * onActivityResult throws.
     */
    var photoFile: File? = null
    /**
     * Set by createImageFile to the absolute path of the file it creates.
     */
    var mCurrentPhotoPath: String? = null
    /**
     * Used as the upload name for camera captures; if null, uploadAttachment sends an empty name.
     */
    var cameraFileName: String? = null
    var thumbnailUrl: String? = null
    var imageAttachStatus = false
    var uploadImage = false
    var uploadVideo = false
    var uploadAudio = false
    var draftSaved = false
    private var networkReceiver: ConnectivityReceiver? = null
    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null
    var groupTopicId: String? = null
    var groupId: String? = null
    var isReplyScreen = false
    lateinit var dataBindingNewThread: ActivityNewEntryCanvasBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    var topicId: String? = null
    var threadId: String? = null
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    /**
     * Starts at emptyState, which is 0 and so equals POST_THREAD_CREATE; submitThread sets it to
     * POST_THREAD_CREATE again for both new entries and replies.
     */
    var POST_TYPE = emptyState
    /**
     * Codes 0 to 3 for the post kinds that POST_TYPE can hold.
     */
    var POST_THREAD_CREATE = 0
    var POST_THREAD_DRAFT = 1
    var POST_REPLY_THREAD = 2
    var POST_REPLY_DRAFT = 3
    var isRestoreCase = false
    var oldSubjectText = ""
    var oldBodyText = ""
    private var intentAuthToken: String? = null
    /**
     * The raw token with a "Bearer " prefix; every API call in this screen passes this value, not
     * intentAuthToken.
     */
    var bearerAuthToken: String? = null
    var topicDescription: String? = null
    var replyPostedName: String? = null
    var replyPostedDate: String? = null
    var replyPostedTitle: String? = null
    var courseId:String = ""
    var forumId:String = ""
    var subjectLine:String = ""
    var parentMessageId:String = ""
    var discussionTitle:String = ""
    /**
     * These three messages are filled by submitThread just before the request, with success and
     * failure texts picked by isReplyScreen.
     */
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""
    /**
     * Reset to 3000 by submitThread before each post.
     */
    var snakeDuration: Int = 3000
    /**
     * Request codes that onActivityResult compares against; any other code is ignored.
     */
    val CAPTURE_IMAGE_REQUEST = 1
    val GALLERY_PICK_REQUEST = 2
    val client = OkHttpClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingNewThread = DataBindingUtil.setContentView(this, R.layout.activity_new_entry_canvas)
        // The safe-call reads leave the token null when the intent has no extras.
        intentAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer " +intentAuthToken
        topicTitle = intent.extras?.getString(Constants.ITEM_TITLE) ?: ""
        groupTopicId = intent.getStringExtra(Constants.CANVAS_GROUP_TOPIC_ID) ?: ""
        groupId = intent.getStringExtra(Constants.CANVAS_GROUP_ID) ?: ""
        // Unlike the reads around it, this read uses !! and so requires the intent to carry
        // extras.
        topicDescription = intent.extras!!.getString("MessageContent")

        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        threadId = intent.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        replyPostedName = intent.getStringExtra(Constants.USER_GIVEN_NAME) ?: ""
        replyPostedDate = intent.getStringExtra(Constants.REPLY_DATE) ?: ""
        replyPostedTitle = intent.getStringExtra(Constants.REPLY_TITLE) ?: ""

        // Default title; setupReplyMode replaces it with the reply title.
        dataBindingNewThread.newThreadToolbar.genericTitleTxt.text = getString(R.string.new_thread)

        richEditor = dataBindingNewThread.editor
        previewText = dataBindingNewThread.preview

        // The back title is used both as visible text and as the suffix of the back button's
        // accessibility description.
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewThread.newThreadToolbar.backHeaderTxt.text = intent.getStringExtra(
                Constants.BACK_TITLE
            )
            dataBindingNewThread.newThreadToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE)
        }
        dataBindingNewThread.newThreadToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingNewThread.newThreadToolbar.backButtonImg.setOnClickListener {
            onBackPressed()
        }

        dataBindingNewThread.newThreadToolbar.backHeaderTxt.setOnClickListener {
            onBackPressed()
        }

        // Setup, including the submit click handler, runs only when online. Offline, the create
        // button has no handler, so tapping it does nothing until a reconnect makes
        // onNetworkConnectionChanged run setup.
        if (Util.isDeviceOnline(this)) {
            dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
            if (intent.getBooleanExtra(Constants.IS_REPLY_SCREEN, false)) {
                isReplyScreen = true
                setupReplyMode()
            } else {
                isReplyScreen = false
                setupEditMode()
            }
        } else {
            dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingNewThread.networkLayout.root.visibility = View.GONE
        }

        /** setupEditor */
        richEditor!!.setEditorHeight(200)
        // The editor setup below runs whether or not the device was online.
        richEditor!!.setEditorFontSize(22)
        richEditor!!.setEditorFontColor(Color.BLACK)
        richEditor!!.setPlaceholder("Insert text here...")
        // submitThread posts the preview text, so the body is whatever this callback last
        // delivered; if the editor never changes, the preview stays empty and submitThread refuses
        // to post.
        richEditor!!.setOnTextChangeListener { text: String? -> previewText!!.text = text }

        dataBindingNewThread.actionUndo.setOnClickListener { richEditor!!.undo() }
        dataBindingNewThread.actionRedo.setOnClickListener { richEditor!!.redo() }
        dataBindingNewThread.actionBold.setOnClickListener { richEditor!!.setBold() }
        dataBindingNewThread.actionItalic.setOnClickListener { richEditor!!.setItalic() }
        dataBindingNewThread.actionSubscript.setOnClickListener { richEditor!!.setSubscript() }
        dataBindingNewThread.actionSuperscript.setOnClickListener { richEditor!!.setSuperscript() }
        dataBindingNewThread.actionStrikethrough.setOnClickListener { richEditor!!.setStrikeThrough() }
        dataBindingNewThread.actionUnderline.setOnClickListener { richEditor!!.setUnderline() }
        // The six heading buttons map to heading levels 1 to 6 in order.
        dataBindingNewThread.actionHeading1.setOnClickListener { richEditor!!.setHeading(1) }
        dataBindingNewThread.actionHeading2.setOnClickListener { richEditor!!.setHeading(2) }
        dataBindingNewThread.actionHeading3.setOnClickListener { richEditor!!.setHeading(3) }
        dataBindingNewThread.actionHeading4.setOnClickListener { richEditor!!.setHeading(4) }
        dataBindingNewThread.actionHeading5.setOnClickListener { richEditor!!.setHeading(5) }
        dataBindingNewThread.actionHeading6.setOnClickListener { richEditor!!.setHeading(6) }
        // Opens a circle-style picker from the 300 swatch with black preselected; the picked
        // colour becomes the text colour in the editor.
        dataBindingNewThread.actionTxtColor.setOnClickListener {
            MaterialColorPickerDialog
                .Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(Color.BLACK)
                .setColorListener { colorCode, _ -> richEditor!!.setTextColor(colorCode) }
                .show()
        }
        // Same picker as above, but the picked colour is applied as the text background colour.
        dataBindingNewThread.actionBgColor.setOnClickListener {
            MaterialColorPickerDialog
                .Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(Color.BLACK)
                .setColorListener { colorCode, _ -> richEditor!!.setTextBackgroundColor(colorCode) }
                .show()
        }
        dataBindingNewThread.actionIndent.setOnClickListener { richEditor!!.setIndent() }
        dataBindingNewThread.actionOutdent.setOnClickListener { richEditor!!.setOutdent() }
        dataBindingNewThread.actionAlignLeft.setOnClickListener { richEditor!!.setAlignLeft() }
        dataBindingNewThread.actionAlignCenter.setOnClickListener { richEditor!!.setAlignCenter() }
        dataBindingNewThread.actionAlignRight.setOnClickListener { richEditor!!.setAlignRight() }
        dataBindingNewThread.actionBlockquote.setOnClickListener { richEditor!!.setBlockquote() }
        dataBindingNewThread.actionInsertBullets.setOnClickListener { richEditor!!.setBullets() }
        dataBindingNewThread.actionInsertNumbers.setOnClickListener { richEditor!!.setNumbers() }
        dataBindingNewThread.actionInsertImage.setOnClickListener(InsertImageClickListener(this, 2))
        dataBindingNewThread.actionInsertYoutube.setOnClickListener(InsertYoutubeClickListener(this, 2))
        dataBindingNewThread.actionInsertAudio.setOnClickListener(InsertAudioClickListener(this, 2))
        dataBindingNewThread.actionInsertVideo.setOnClickListener(InsertVideoClickListener(this, 4))
        dataBindingNewThread.actionInsertLink.setOnClickListener(InsertLinkClickListener(this, 3))
        dataBindingNewThread.actionInsertCheckbox.setOnClickListener { richEditor!!.insertTodo() }
    }

    /**
     * Checks that there is content, sets the messages for this post, then starts either a reply or
     * a new-entry request and observes its LiveData with this activity as lifecycle owner.
     */
    fun submitThread() {
        val previewContent = dataBindingNewThread.preview.text.toString()
        // Blank content shows an error dialog and returns before any message is set or any request
        // is made.
        if (Validator.isBlank(previewContent)) {
            DialogUtils.onLoginErrorDialog(
                this,
                getString(R.string.not_saved),
                getString(R.string.you_must_have_content)
            )
            return
        }
        snakeDuration = 3000
        POST_TYPE = POST_THREAD_CREATE
        // Example: on the reply screen successMsg is the new-reply text and failureMsg the
        // reply-failure text; otherwise both are the thread texts.
        successMsg = getString(if (isReplyScreen) R.string.new_reply_submitted_successfully else R.string.thread_submitted_successfully)
        failureMsg = getString(if (isReplyScreen) R.string.reply_submit_failure else R.string.thread_submit_failure)
        networkFailMsg = getString(R.string.thread_submit_internet_failure)
        // ViewModelProvider returns the same view model instance for this activity on every later
        // submit; only the API call, and so the LiveData, is new each time.
        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(apiService, application)
        // groupId, groupTopicId and threadId fall back to "" in onCreate and bearerAuthToken is
        // always a concatenated string, so once onCreate has run the !! below cannot throw.
        discussionsViewModelCanvas = ViewModelProvider(this, viewModelFactory)
            .get(DiscussionsViewModelCanvasLMS::class.java)
        // A reply goes to the entry it answers (the thread id); otherwise a new entry is created.
        (if (isReplyScreen) discussionsViewModelCanvas.getCreateGroupDiscussionPostReplyCanvasAPI(
            bearerAuthToken!!, groupId!!, groupTopicId!!, threadId!!,
            dataBindingNewThread.preview.text.toString()
        ) else discussionsViewModelCanvas.getCreateGroupPostEntryCanvasAPI(
            bearerAuthToken!!, groupId!!, groupTopicId!!,
            dataBindingNewThread.preview.text.toString()
        ))
            .observe(this, PostResponseObserver(this, 2))
    }

    /**
     * Reads the reply ids, fills the header with the name, date and title read in onCreate,
     * renames the toolbar and wires submit. It runs again after a reconnect, where
     * setOnClickListener replaces the earlier handler instead of adding a second one.
     */
    private fun setupReplyMode() {
        // Hides the offline layout, which matters when this runs from onNetworkConnectionChanged
        // after the screen began offline.
        dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
        OmnitureTrack.trackAction("course:discussions:post:reply")
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent.getStringExtra(Constants.CANVAS_TOPIC_ID) ?: ""
        threadId = intent.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        parentMessageId = intent.getStringExtra(Constants.PARENT_MESSAGE_ID) ?: ""
        dataBindingNewThread.replyPostedNameTxt.text = replyPostedName
        // createFromAsset throws if this font file is not in the app's assets.
        val typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium_italic.ttf")
        dataBindingNewThread.replyPostedNameTxt.typeface = typeface
        dataBindingNewThread.replyPostDateTxt.text = replyPostedDate
        dataBindingNewThread.replyTitle.text = replyPostedTitle
        dataBindingNewThread.newThreadToolbar.genericTitleTxt.text = getString(R.string.reply)
        dataBindingNewThread.newThreadToolbar.createThreadImg.setOnClickListener {
            submitThread()
        }
    }

    /**
     * New-entry counterpart of setupReplyMode: it hides the offline layout, records a tracking
     * state and wires submit, but does not change the title or fill the reply header.
     */
    private fun setupEditMode() {
        dataBindingNewThread.networkLayoutOnScreen.root.visibility = View.GONE
        OmnitureTrack.trackState("course:discussions:new-thread:edit")
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // Reads the topic id from the literal key "topicID", not from Constants.CANVAS_TOPIC_ID as
        // setupReplyMode does.
        topicId = intent.getStringExtra("topicID") ?: ""

        dataBindingNewThread.newThreadToolbar.createThreadImg.setOnClickListener {
            submitThread()
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE stops the whole window from taking touches, so every call needs a
     * matching hideProgress or the screen stays unresponsive.
     */
    fun showProgress() {
        dataBindingNewThread.progressBar.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Clearing the flag restores touch input; INVISIBLE keeps the progress bar's space in the
     * layout.
     */
    fun hideProgress() {
        dataBindingNewThread.progressBar.visibility = View.INVISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Starts the first upload step and observes its result. Long?.toString() turns a null size
     * into the text "null" and a size of 20480 into "20480". The content type and folder are fixed
     * for every file, gallery picks included. filePath must be non-null because of the !! in the
     * observer call.
     */
    private fun uploadAttachment(filePath: String?, fileName: String?, fileSize: Long?) {
        val size = fileSize.toString()
        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(apiService, application)
        messagesListViewModel = ViewModelProvider(this, viewModelFactory)
            .get(MessageslistViewModelCanvasLMS::class.java)
        messagesListViewModel.uploadFileStepOneAPI(
            bearerAuthToken!!, courseId,
            fileName ?: "", size,
            "image/jpeg", "my files/conversation attachments"
        )
            .observe(this, UploadResponseObserver(this, filePath!!, fileName))
    }

    /**
     * Builds a prefix from the current time in yyyyMMdd_HHmmss form. createTempFile adds unique
     * characters between that prefix and ".jpeg", so two calls in the same second do not collide.
     * If getExternalFilesDir returns null, the file goes to the default temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val dateTime = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "FileAndroid-" + dateTime + '-'
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpeg", storageDir)
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Handles only OK results for the two request codes; cancelled or unknown results do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val filePath: String
        val fileName: String?
        val fileSize: Long?
        if (resultCode == RESULT_OK && requestCode == CAPTURE_IMAGE_REQUEST) {
            // The camera path uses photoFile and cameraFileName, not mCurrentPhotoPath.
            filePath = photoFile!!.absolutePath
            fileName = cameraFileName
            fileSize = photoFile!!.length()
            uploadAttachment(filePath, fileName, fileSize)
        } else if (resultCode == RESULT_OK && requestCode == GALLERY_PICK_REQUEST) {
            // Nothing is uploaded if the result has no data URI or URIPathHelper cannot resolve it
            // to a path.
            filePath = data?.data?.let { URIPathHelper().getPath(this, it) } ?: return
            // For gallery picks the upload name is the last path segment of the resolved path.
            fileName = File(filePath).name
            fileSize = File(filePath).length()
            uploadAttachment(filePath, fileName, fileSize)
        }
    }

    /**
     * The TextWatcher callbacks are empty, so they do nothing.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    /**
     * The failure flag has three states. Only true together with a connected event reruns setup,
     * and resetting it to null makes later connected events do nothing until another disconnect
     * sets it again.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
            // Re-reads the reply flag from the intent, so the screen comes back in the same mode
            // it was launched in.
            if (intent.getBooleanExtra(Constants.IS_REPLY_SCREEN, false)) {
                isReplyScreen = true
                setupReplyMode()
            } else {
                isReplyScreen = false
                setupEditMode()
            }
        } else if (!isConnected) {
            // A disconnect sets the flag to true. The next connected callback then reruns setup.
            setNetworkFailedDueToConnectivity(true)
        }
    }

    /**
     * Registers this activity as the shared static listener and creates a new receiver on each
     * resume, giving it the network layout root to work with.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        networkReceiver = ConnectivityReceiver(dataBindingNewThread.networkLayout.root)
        // Listens for the connectivity-change broadcast action.
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(networkReceiver, filter)
    }

    /**
     * Unregisters the receiver and clears the static listener, so connectivity callbacks reach
     * this screen only while it is resumed.
     */
    override fun onPause() {

        super.onPause()
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /**
     * Hides the soft keyboard of the focused view, if any, and returns true, which consumes the
     * touch so the touched view gets no further handling of it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return true
    }

    companion object {
        /**
         * Initial value of POST_TYPE.
         */
        const val emptyState = 0
        const val DEFAULT_INDEX = 0
    }
}
