/*
 * Drives a screen for writing a new course message. onCreate reads the auth token, course id and
 * titles from the launching intent, sets up the toolbar and listeners, and requests the course's
 * recipients, whose result ReadAllEntriesObserver handles. Camera or gallery results reach
 * onActivityResult, which hands the file to uploadAttachment to start the first upload step,
 * observed by MessageUploadStepOneObserver. Each onResume reloads the self group and registers a
 * connectivity receiver, which onPause unregisters. bearerAuthToken is set in onCreate and must be
 * set before any method that reads it with `!!`.
 */
package edu.fenvefen.mobile.android.ui

import app.canvas.actions.CanvasActionClickHandler
import app.canvas.actions.NextMonthAndMenuClickListener
import app.click.ActionClickListener
import app.click.MultiActionClickListener
import app.listeners.CanvasClickActionListener
import app.listeners.ClickActionHandler
import app.listeners.MessageCheckedListener
import app.listeners.ReadAllEntriesObserver
import app.listeners.ResourceObserver5
import app.listeners.RecipientPickerResultCallback
import app.listeners.CanvasResourceObserver
import app.listeners.ToastMessageRunnable
import app.listeners.MessageUploadStepOneObserver
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Switch
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityNewMessageBinding
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.URIPathHelper
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UploadFileViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class CanvasCreateMessageActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    lateinit var dataBindingNewMessage: ActivityNewMessageBinding
    var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var replyScreen = false
    var groupId = 0
    var selectedItemId = 0
    var topicId: String? = null
    var threadId: String? = null
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    lateinit var uploadFileViewModel:UploadFileViewModel
    var postType = 0
    var POST_THREAD_CREATE = 0
    var POST_THREAD_DRAFT = 1
    var postReplyThread = 2
    var POST_REPLY_DRAFT = 3
    val attachmentId = ArrayList<Int>()
    var courseId = ""
    var selectedItem = ""
    var selectedItemType = ""
    var forumId = ""
    var subjectLine = ""
    var parentMessageId = ""
    var discussionTitle = ""
    var courseTitle = ""

    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""
    var snakeDuration = 3000
    val client = OkHttpClient()
    var recipientName: String? = ""
    /**
     * LoadRecipientTokenListener clears this list whenever a recipient token is removed or
     * ignored.
     */
    var receiptIds = ArrayList<Int>()
    var doneTapped = false
    internal var recipientsMap = HashMap<String, String>()
    var recipientsMapSection = HashMap<String, String>()
    /**
     * onActivityResult matches on these two request codes, and onRequestPermissionsResult reuses
     * the gallery code when it opens the picker.
     */
    val CAPTURE_IMAGE_REQUEST = 1
    val GALLERY_PICK_REQUEST = 2
    /**
     * createImageFile sets this to the path of the temp file it creates.
     */
    var mCurrentPhotoPath: String? = null
    /**
     * Must be set before a camera result arrives, because onActivityResult reads it with `!!`.
     */
    var photoFile: File? = null
    var cameraFileName: String? = null
    /**
     * LoadRecipientTokenListener adds and removes tokens here with `!!`, so it must be non-null
     * before the recipient field raises any token event.
     */
    internal var recipientItems: ArrayList<CanvasFindRecipientsBeanItem>? = null
    var isRestoreCase = false
    var bulkMessage = false
    var groupConversation = false
    private  var connectivityReceiver:ConnectivityReceiver?=null
    var authType: String? = null
    var authToken: String? = null
    var topicDescription: String? = null
    var topicTitle: String? = null
    var attachementIdFromResponse = 0
    var oldSubjectText = ""
    var oldBodyText = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Registered in a field initializer, so registration happens when the activity is constructed.
     * registerForActivityResult must be called before the activity reaches the STARTED state.
     */
    var attachmentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), RecipientPickerResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingNewMessage = DataBindingUtil.setContentView(this, R.layout.activity_new_message)
        val intent1 = intent.extras
        canvasAuthToken = intent1?.getString(Constants.CANVAS_AUTH_TOKEN)
        // If the token extra is missing, this string becomes "Bearer null".
        bearerAuthToken = "Bearer " + canvasAuthToken
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // `intent.extras!!` throws if the activity was started with no extras at all.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        dataBindingNewMessage.newThreadToolbar.genericTitleTxt.text = getString(R.string.new_message)
        dataBindingNewMessage.newThreadToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingNewMessage.newThreadToolbar.courseTitleTxt.text = courseTitle
        findViewById<Switch>(R.id.toggleIndividualMessage).setOnCheckedChangeListener(MessageCheckedListener(this))
        // Lets the body field take over scrolling from its parent; see onTouch.
        dataBindingNewMessage.threadBodyEditTxt.setOnTouchListener(this)
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewMessage.newThreadToolbar.backHeaderTxt.text = intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewMessage.newThreadToolbar.backButtonLayout.contentDescription = (getString(R.string.ada_back_button)
                    + intent.getStringExtra(Constants.BACK_TITLE))
        }
        dataBindingNewMessage.newThreadToolbar.attachmentImg.visibility = View.VISIBLE
        // This local hides the authToken field, which stays unchanged. For course id "42" it holds
        // "course_42", the context passed to the recipients request.
        val authToken = "course_" + courseId
        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        messagesListViewModel = ViewModelProvider(this, factory)[MessageslistViewModelCanvasLMS::class.java]
        messagesListViewModel.getRecipientsListAPI(bearerAuthToken!!, authToken, "200")
                .observe(this, ReadAllEntriesObserver(this, 0))
        dataBindingNewMessage.newThreadToolbar.backButtonImg.setOnClickListener(ActionClickListener(this, 2))
        dataBindingNewMessage.addAttachmentIcon.setOnClickListener(CanvasClickActionListener(this, 1))
        dataBindingNewMessage.newThreadToolbar.backHeaderTxt.setOnClickListener(MultiActionClickListener(this, 2))
        dataBindingNewMessage.threadSubjectEditTxt.addTextChangedListener(this)
        dataBindingNewMessage.btnClear.visibility = View.GONE
        dataBindingNewMessage.btnClear.setOnClickListener(ClickActionHandler(this, 1))
        dataBindingNewMessage.newThreadToolbar.createThreadImg.setOnClickListener(
            CanvasActionClickHandler(this, 1))
        dataBindingNewMessage.newThreadToolbar.attachmentImg.setOnClickListener(
            NextMonthAndMenuClickListener(this, 2))


    }

    /**
     * Fetches one course with sections, student totals, syllabus, scores and teachers. It uses the
     * token from CapellaKeyStore, not the intent token, and sends an empty string if that token is
     * absent.
     */
    internal fun getCanvasCourseId(courseId: String) {
        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        canvasCourseListViewModel = ViewModelProvider(this, factory)[CanvasCourseListViewModel::class.java]
        canvasCourseListViewModel.getCanvasSingleCourse(CapellaKeyStore.authCanvasAccessToken ?: "", "sections",
                "total_students", "syllabus_body",
                "total_scores", "teachers", courseId)
                .observe(this, ResourceObserver5(this, 0))
    }

    /**
     * Handles only RESULT_OK with one of the two known request codes; anything else returns
     * without uploading. The gallery branch also returns when the result has no URI or
     * URIPathHelper cannot resolve a path. A camera result takes its name from cameraFileName and
     * its size from photoFile. Each path that reaches uploadAttachment passes a non-null path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var path: String? = null
        var fileName: String? = null
        var size: Long = 0
        if (resultCode == Activity.RESULT_OK && requestCode == CAPTURE_IMAGE_REQUEST) {
            path = photoFile!!.absolutePath
            fileName = cameraFileName
            size = photoFile!!.length()
        } else if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_PICK_REQUEST) {
            val uriPathHelper = URIPathHelper()
            val uri = data?.data ?: return
            path = uriPathHelper.getPath(this, uri) ?: return
            val selectedFile = File(path)
            fileName = selectedFile.name
            size = selectedFile.length()
        } else {
            return
        }
        uploadAttachment(path, fileName, size)
    }

    /**
     * The size goes out as text, so 20480 becomes "20480", and a null size would become "null".
     * The content type is always "image/jpeg" and the target folder is fixed. path is read with
     * `!!`.
     */
    private fun uploadAttachment(path: String?, fileName: String?, size: Long?) {
        val sizeString = java.lang.String.valueOf(size)
        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        messagesListViewModel = ViewModelProvider(this, factory)[MessageslistViewModelCanvasLMS::class.java]
        messagesListViewModel.uploadFileStepOneAPI(bearerAuthToken!!, courseId,
                fileName ?: "", sizeString, "image/jpeg",
            "my files/conversation attachments")
                .observe(this, MessageUploadStepOneObserver(this, path!!, fileName))
    }

    /**
     * createTempFile adds a unique string after the "FileAndroid-<timestamp>-" prefix and then
     * ".jpg", so two calls in the same second still get different files. If getExternalFilesDir
     * returns null, the file goes to the default temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "FileAndroid-" + timeStamp + '-'
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
                imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Save the file's path
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Undoes showProgress. Without clearing FLAG_NOT_TOUCHABLE, the window keeps ignoring every
     * touch.
     */
    fun hideProgress() {
        dataBindingNewMessage.progressBar.visibility = View.INVISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches while a request runs, so hideProgress
     * must follow on every outcome.
     */
    fun showProgress() {
        dataBindingNewMessage.progressBar.visibility = View.VISIBLE
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun loadSelfGroup() {
        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        // ViewModelProvider returns the same instance for the same owner and class, so reassigning
        // here keeps the view model that onCreate obtained.
        messagesListViewModel = ViewModelProvider(this, factory)[MessageslistViewModelCanvasLMS::class.java]
        messagesListViewModel.getSelfGroup(bearerAuthToken!!).observe(this, CanvasResourceObserver(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the self group is fetched again each time the screen returns to
        // the foreground.
        loadSelfGroup()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // A new receiver is built on each resume and tied to the network banner layout. onPause
        // unregisters it, which keeps registrations paired.
        connectivityReceiver = ConnectivityReceiver(dataBindingNewMessage.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    fun showMessage(message: String?) {
        // Posting to the UI thread lets observers or callbacks on other threads call this.
        runOnUiThread(ToastMessageRunnable(this, message))
    }

    override fun onPause() {
        super.onPause()
        connectivityReceiver?.let {
            unregisterReceiver(it)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled. When permission is granted, it opens a picker for any
        // image type, and the result returns through GALLERY_PICK_REQUEST.
        if (requestCode ==  1) {
           if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
               val galleryIntent = Intent(Intent.ACTION_PICK)
               galleryIntent.type = "image/*"
               startActivityForResult(galleryIntent, GALLERY_PICK_REQUEST);
           }else{
               Toast.makeText(this, "Unfortunately You are Denied Permission to Perform this Operataion.",
                   Toast.LENGTH_SHORT).show();
           }
        }
    }

    /**
     * Reloads only when the network is up and the flag is already true; every other call sets the
     * flag to true. Trace: with the flag at null, a connected call sets it to true and a second
     * connected call then reloads and resets it to null.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity!= null &&
            isNetworkFailedDueToConnectivity==true){
            isNetworkFailedDueToConnectivity = null
            loadSelfGroup()
        }else{
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    /**
     * Watches only the subject field, so the clear button is visible exactly while the subject has
     * text.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable.toString().isNotEmpty()) {
            dataBindingNewMessage.btnClear.visibility = View.VISIBLE
        } else {
            dataBindingNewMessage.btnClear.visibility = View.GONE
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Masking with ACTION_MASK removes the pointer index bits, so multi-touch ups still match
     * ACTION_UP. While a finger is down, the parent may not intercept, so the body scrolls its own
     * text. ACTION_UP gives control back. Returning false lets the field still handle the event
     * itself.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        view?.parent?.requestDisallowInterceptTouchEvent(true)
        when(motionEvent?.action?.and(MotionEvent.ACTION_MASK)){
            MotionEvent.ACTION_UP->{
                view?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        return false
    }
}
