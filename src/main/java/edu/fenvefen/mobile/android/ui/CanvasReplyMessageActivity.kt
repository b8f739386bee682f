/*
 * Composes a reply, reply-all or forward in a course conversation. onCreate reads ids, subject,
 * body, names and an auth token from the launching intent, fills the toolbar and edit fields, and
 * starts loading the course's recipients through a view model observed by
 * RecipientMessageObserver. The send button checks the subject here and passes the rest to
 * ActionClickListener4. The attachment button opens the image picker, and onActivityResult
 * resolves the picked file and starts the first upload request, observed by
 * ReplyMessageUploadStepOneObserver. Both network paths use bearerAuthToken and courseId, which
 * onCreate sets before any request, and a connectivity receiver lives only from onResume to
 * onPause.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityReplyMessageBinding
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.URIPathHelper
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UploadFileViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import okhttp3.OkHttpClient
import app.listeners.ActionClickListener4
import app.listeners.RecipientMessageObserver
import app.listeners.ReplyMessageUploadStepOneObserver
import android.app.Activity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The activity serves as its own subject watcher, touch listener and connectivity listener, so the
 * callbacks below run on this instance and share its fields.
 */
class CanvasReplyMessageActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {

    lateinit var dataBindingReplyMessage: ActivityReplyMessageBinding
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    lateinit var uploadFileViewModel: UploadFileViewModel
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    var messageId: String? = null
    var conversationId: String? = null
    var messageSubText: String? = null
    var messageBodyContentText: String? = null
    var courseContextName: String? = null
    var forumId: String = ""
    var courseId: String = ""
    var discussionTitle: String = ""
    var courseTitle: String = ""
    var postType = 0
    /**
     * With defaultValue at 0, the four post kinds below are 0, 1, 2 and 3.
     */
    var POST_THREAD_CREATE: Int = defaultValue
    var POST_THREAD_DRAFT: Int = defaultValue + 1
    var postReplyThread: Int = defaultValue + 2
    var POST_REPLY_DRAFT: Int = defaultValue + 3
    var subjectLine: String = ""
    var topicId: String? = null
    var topicDescription: String? = null
    var parentMessageId: String = ""
    var isRestoreCase = false
    var isReplyScreen = false
    var pendingFlag = false
    private var connectivityReceiver: ConnectivityReceiver? = null
    private val replyAllRequest = 2
    var replyName: String? = null
    var recipients: ArrayList<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem>? = null
    private var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var threadId: String? = null
    var successMsg: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""
    var snakeDuration: Int = 3000
    var receiptIds = ArrayList<Int>()
    var receiptId: Int? = null
    var oldSubjectText: String = ""
    var oldBodyText: String = ""
    var authType: String? = null
    var authToken: String? = null
    var cameraFileName: String? = null
    var photoFile: File? = null
    var mCurrentPhotoPath: String? = null
    val CAPTURE_IMAGE_REQUEST = 1
    val GALLERY_PICK_REQUEST = 2
    val captureImageRequest = CAPTURE_IMAGE_REQUEST
    // A file picked through the chooser comes back like a gallery pick and is uploaded the same way.
    val filePickRequest = GALLERY_PICK_REQUEST
    val okHttpClient = OkHttpClient()
    val attachmentIds = ArrayList<Int>()
    private var isSubmitting = false

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun onPause() {
        super.onPause()
        // A local copy lets the mutable property be smart-cast to non-null before unregistering.
        val receiver = connectivityReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            // Clearing the static listener means this paused activity gets no connectivity
            // callbacks until onResume sets it again.
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // Each resume builds and registers a new receiver, and onPause unregisters it, so
        // registrations stay paired.
        connectivityReceiver = ConnectivityReceiver(dataBindingReplyMessage.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingReplyMessage = DataBindingUtil.setContentView(this, R.layout.activity_reply_message)

        // get canvas auth token from bundle
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // get bearer auth token
        bearerAuthToken = "Bearer $canvasAuthToken"
        //Get Course Id
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        //Get Conversation ID
        conversationId = intent.getStringExtra(Constants.CONVERSATION_ID) ?: ""
        //Get ReplyName
        replyName = intent.getStringExtra(Constants.REPLY_NAME) ?: ""
        //Get Reply IDs
        if (intent.getStringExtra(Constants.CANVAS_MESSAGE_TYPE) == "ReplyAll")
            // A "ReplyAll" launch must carry a REPLY_IDS list; without one the non-null assertion
            // throws.
            receiptIds = intent.getIntegerArrayListExtra(Constants.REPLY_IDS)!!
        //Get Reply ID
        if (intent.getStringExtra(Constants.CANVAS_MESSAGE_TYPE) == "Reply")
            // A "Reply" launch without REPLY_ID leaves receiptId at defaultValue, 0.
            receiptId = intent.getIntExtra(Constants.REPLY_ID, defaultValue)
        //Get Subject Text
        messageSubText = intent.getStringExtra(Constants.MESSAGE_SUBJECT) ?: ""
        //Get messageBodyContentText
        messageBodyContentText = intent.getStringExtra(Constants.MESSAGE_BODY_CONTENT) ?: ""
        //Get Course Context Name
        courseContextName = intent.getStringExtra(Constants.CANVAS_COURSE_NAME) ?: ""
        //Get course Title
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        //Set Toolbar Title as the message type
        dataBindingReplyMessage.newThreadToolbar.genericTitleTxt.text = intent.getStringExtra(Constants.CANVAS_MESSAGE_TYPE) ?: ""
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingReplyMessage.newThreadToolbar.backHeaderTxt.text = intent.getStringExtra(Constants.BACK_TITLE)
            // The accessibility description is the back-button string followed directly by the
            // back title.
            dataBindingReplyMessage.newThreadToolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button) + intent.getStringExtra(
                Constants.BACK_TITLE)
        }
        dataBindingReplyMessage.newThreadToolbar.attachmentImg.visibility = View.VISIBLE
        dataBindingReplyMessage.newThreadToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingReplyMessage.newThreadToolbar.backButtonImg.visibility = View.VISIBLE
        dataBindingReplyMessage.newThreadToolbar.courseTitleTxt.text = courseTitle
        // bearerAuthToken and courseId are set above, so this call must stay after them.
        loadRecipient(courseId)

        dataBindingReplyMessage.newThreadToolbar.backButtonImg.setOnClickListener {
            onBackPressed()
        }
        dataBindingReplyMessage.newThreadToolbar.backHeaderTxt.setOnClickListener {
            onBackPressed()
        }

        // Only a forward prefixes the subject and pre-fills the body; a subject "Exam" becomes
        // "Fw: Exam". Other kinds keep the subject as sent and leave the body empty.
        if (intent.getStringExtra(Constants.CANVAS_MESSAGE_TYPE) == "Forward") {
            OmnitureTrack.trackState("canvas:message:forward")
            dataBindingReplyMessage.threadSubjectEditTxt.setText("Fw: ${messageSubText ?: ""}")
            dataBindingReplyMessage.forwardMessageTxt.visibility = View.VISIBLE
            dataBindingReplyMessage.threadBodyEditTxt.setText(messageBodyContentText ?: "")
        } else {
            dataBindingReplyMessage.threadSubjectEditTxt.setText(messageSubText ?: "")
        }
        dataBindingReplyMessage.courseContextName.text = courseContextName

        dataBindingReplyMessage.threadSubjectEditTxt.addTextChangedListener(this)
        dataBindingReplyMessage.btnClear.visibility = View.GONE
        // Setting the text to null fires afterTextChanged with empty text, which hides this button
        // again.
        dataBindingReplyMessage.btnClear.setOnClickListener { dataBindingReplyMessage.threadSubjectEditTxt.text = null }

        dataBindingReplyMessage.newThreadToolbar.createThreadImg.setOnClickListener {
            // The button is disabled and touches are blocked to stop double taps. The
            // empty-subject branch below, like the empty-body one, undoes both.
            dataBindingReplyMessage.newThreadToolbar.createThreadImg.isClickable = false
            showProgress()
            // Trimming means a subject of only spaces becomes "" and is rejected below, just like
            // an empty one.
            oldSubjectText = dataBindingReplyMessage.threadSubjectEditTxt.text.toString().trim()
            oldBodyText = dataBindingReplyMessage.threadBodyEditTxt.getText().toString().trim()
            subjectLine = dataBindingReplyMessage.threadSubjectEditTxt.text.toString().trim()
            if (subjectLine == "") {
                hideProgress()
                constraintSnackBarLayout(
                    dataBindingReplyMessage.root,
                    this,
                    getString(R.string.canvas_subject_entry_error),
                    Snackbar.LENGTH_LONG,
                    R.color.title_color).show()
                dataBindingReplyMessage.newThreadToolbar.createThreadImg.isClickable = true
                return@setOnClickListener
            }
            // With a subject, the body is checked and the reply sent by ActionClickListener4 kind 5.
            ActionClickListener4(this, 5).onClick(it)
        }
        //ATTACHMENT FILE
        dataBindingReplyMessage.newThreadToolbar.attachmentImg.setOnClickListener {
            // The result comes back in onActivityResult under GALLERY_PICK_REQUEST, value 2.
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            pickIntent.type = "image/*"
            startActivityForResult(pickIntent, GALLERY_PICK_REQUEST)
        }
    }

    // Loads the possible recipients of the course with the given id
    private fun loadRecipient(courseId: String) {
        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val factory = ViewModelFactory(apiService, application)
        // ViewModelProvider hands back the same view model instance for this activity on later
        // calls, so the factory only matters the first time.
        messagesListViewModel = ViewModelProvider(this, factory)[MessageslistViewModelCanvasLMS::class.java]
        // A course id "42" gives the context code "course_42"; an empty id gives "course_".
        val contextCode = "course_$courseId"
        messagesListViewModel.getRecipientsListAPI(bearerAuthToken!!, contextCode, "100").observe(this, RecipientMessageObserver(this, 1))
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // The flag is a nullable Boolean, and null means no failure is pending. It is cleared
        // before reloading so a later drop gets recorded again. A disconnect sets it to true.
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)

            // Reloading the recipients is the only request retried here after the connection
            // returns.
            loadRecipient(courseId)
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // The clear button is visible exactly while the subject field holds any text.
        if (editable.toString().isNotEmpty()) {
            dataBindingReplyMessage.btnClear.visibility = View.VISIBLE
        } else {
            dataBindingReplyMessage.btnClear.visibility = View.GONE
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Hides the soft keyboard when the view is touched
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        val focusedView = currentFocus
        if (focusedView != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
        // Returning true consumes the touch, so the touched view gets no further handling of it.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fileName: String?
        val selectedFilePath: String
        val selectedFile: File
        if (resultCode == RESULT_OK && requestCode == CAPTURE_IMAGE_REQUEST) {
            // A capture result needs photoFile to be set already; if it is null, the non-null
            // assertion throws.
            selectedFilePath = photoFile!!.absolutePath
            fileName = cameraFileName
            selectedFile = photoFile!!
        } else if (resultCode == RESULT_OK && requestCode == GALLERY_PICK_REQUEST) {
            val uriPathHelper = URIPathHelper()
            // Nothing is attached if the result has no data, no URI, or no path can be resolved.
            selectedFilePath = data?.data?.let { uriPathHelper.getPath(this, it) } ?: return
            selectedFile = File(selectedFilePath)
            fileName = selectedFile.name
        } else {
            // Cancelled results and any other request codes end here without uploading anything.
            return
        }
        // The size passed on is File.length() in bytes, which is 0 for a path that does not exist.
        uploadFile(selectedFilePath, fileName, selectedFile.length())
    }

    //Step One API before uploading a File
    private fun uploadFile(selectedFilePath: String, fileName: String?, length: Long?) {
        // The caller always passes a length, so a 204800-byte file is sent as the string "204800".
        val imageSize = length.toString()
        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val factory = ViewModelFactory(apiService, application)
        messagesListViewModel = ViewModelProvider(this@CanvasReplyMessageActivity, factory)[MessageslistViewModelCanvasLMS::class.java]
        // The content type is always sent as "image/jpeg", whatever format was picked. Step two
        // (the file itself) follows in ReplyMessageUploadStepOneObserver.
        messagesListViewModel.uploadFileStepOneAPI(bearerAuthToken!!, courseId, fileName ?: "", imageSize, "image/jpeg", "my_files/section3").observe(this, ReplyMessageUploadStepOneObserver(this, selectedFilePath))
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // File.createTempFile adds random digits between this prefix and ".jpg", so names look
        // like "FileAndroid-<yyyyMMdd_HHmmss>-<digits>.jpg" and never collide.
        val fileName = "FileAndroid-$timeStamp-"
        // If external storage is unavailable, this is null and createTempFile falls back to the
        // system temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            fileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )

        // Only the path is stored here; photoFile, which onActivityResult reads, is not set by
        // this method.
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the screen does not shift when it toggles.
        dataBindingReplyMessage.progressBar.visibility = View.INVISIBLE
        // Clearing FLAG_NOT_TOUCHABLE undoes showProgress; each showProgress call needs a matching
        // hideProgress call, or the whole window keeps ignoring touches.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showProgress() {
        dataBindingReplyMessage.progressBar.visibility = View.VISIBLE
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

    }

    fun showMessage(message: String) {
        // Posting to the UI thread lets observers or other callers show a toast from any thread.
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    // A snackbar on the given view in the given text colour.
    fun constraintSnackBarLayout(view: View, activity: Activity, message: String, duration: Int, color: Int): Snackbar =
        Snackbar.make(view, message, duration).setTextColor(ContextCompat.getColor(activity, color))

    companion object {
        const val defaultValue = 0
    }
}
