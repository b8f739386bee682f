/*
 * Takes a file from the camera, the gallery or the device and starts its upload to an assignment.
 * onCreate reads the token, course and assignment id and hands each source button to a listener
 * class built with this activity. A picker result comes back through onActivityResult, keyed by
 * the three request codes, and becomes a File that is shown and passed to uploadFile. uploadFile
 * observes the first upload request and, when an upload_url comes back, starts UploadFileRunnable
 * on a new thread. Picked content is copied into the cache and tracked in tempUploadFiles, while a
 * camera photo uses photoFile, which must be set before its result arrives.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.listeners.CanvasRefreshResultListener
import app.listeners.DispatchingClickListener
import app.listeners.MultiClickListener
import app.listeners.ShowToastRunnable
import app.listeners.UploadFileRunnable
import app.listeners.ViewClickDispatcher2
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCanvasAssignmentSubmissionLayoutBinding
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import listeners.ScreenActionClickListener
import okhttp3.OkHttpClient

/**
 * Submits a file to an assignment. The picked file (camera, gallery or device) goes up in three
 * steps: step 1 asks Canvas for an upload slot (POST /api/v1/users/self/files), step 2 posts the
 * file as multipart to the returned upload_url (UploadFileRunnable), step 3 submits the new file
 * id as online_upload (AssignmentUploadTask, CallFileUploadStepThreeAPI).
 */
class CanvasAssignmentSubmissionActivity : BaseActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var dataBindingView: ActivityCanvasAssignmentSubmissionLayoutBinding
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    private var connectivityReceiver: ConnectivityReceiver? = null
    private var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var courseId: String = ""
    var courseTitle: String = ""
    var canvasUserId = 0
    var assignmentId = 0
    /**
     * This is the camera's output file; a camera result is silently ignored while it is null.
     */
    var photoFile: File? = null
    /**
     * onActivityResult dispatches on these values, so any picker started for this screen must use
     * the same codes.
     */
    val cameraRequestCode = 1
    val pickImageRequestCode = 2
    val pickFileRequestCode = 3
    val client = OkHttpClient()

    /** Copies of picked files made for the upload; removed once the upload is answered. */
    private val tempUploadFiles = ArrayList<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingView = DataBindingUtil.setContentView(this, R.layout.activity_canvas_assignment_submission_layout)
        messagesListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        ).get(MessageslistViewModelCanvasLMS::class.java)

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The header is built once here; a later token change in the intent is not seen.
        bearerAuthToken = "Bearer $canvasAuthToken"
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""
        canvasUserId = intent.extras?.getInt(Constants.CANVAS_USER_ID) ?: 0
        // The id is 0 when the extra is missing.
        assignmentId = intent.getIntExtra(Constants.CANVAS_ASSIGNMENT_ID, 0)

        dataBindingView.toolbar.genericTitleTxt.text = "Assignment Submission"
        dataBindingView.toolbar.courseTitleTxt.text = courseTitle
        dataBindingView.toolbar.backHeaderTxt.text = getString(R.string.back)
        dataBindingView.toolbar.backButtonLayout.visibility = View.VISIBLE
        // The two strings are joined with no separator added here.
        dataBindingView.toolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button) + getString(R.string.back)
        dataBindingView.toolbar.backButtonLayout.setOnClickListener(ScreenActionClickListener(this, 2))

        dataBindingView.commonPullToRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.checkBoxColor))
        dataBindingView.commonPullToRefresh.setOnRefreshListener(CanvasRefreshResultListener(this, 0))
        dataBindingView.camera.setOnClickListener(DispatchingClickListener(this, 1))
        dataBindingView.gallery.setOnClickListener(ViewClickDispatcher2(this, 1))
        dataBindingView.device.setOnClickListener(MultiClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The static listener is set before registering, so the sticky connectivity broadcast
        // delivered on registration already finds this activity.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // A new receiver is made on every resume and holds the network banner view; onPause
        // unregisters it, so registrations never pile up.
        connectivityReceiver = ConnectivityReceiver(dataBindingView.networkLayout.root)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            // Clearing the static listener keeps later broadcasts from reaching this paused
            // activity.
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Going offline sets the shared flag to true. Reconnecting resets it to null only if it
        // was true, so a connect event with no recorded failure changes nothing.
        if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        } else if (isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
        }
    }

    /** Opens the system picker for a file of any type. */
    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Any MIME type is accepted; CATEGORY_OPENABLE limits results to content that
        // openInputStream can read.
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, pickFileRequestCode)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // createTempFile inserts a random part before ".jpg", so two photos taken in the same
        // second still get distinct names.
        return File.createTempFile("FileAndroid-$timeStamp-", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    /** Shows a toast from any thread. */
    fun showMessage(message: String) {
        runOnUiThread(ShowToastRunnable(this, message))
    }

    fun deleteTempUploadFiles() {
        for (file in tempUploadFiles) {
            // The result of delete is ignored, and the list is cleared even for files that could
            // not be removed.
            file.delete()
        }
        tempUploadFiles.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers return before any view or upload state changes.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            cameraRequestCode -> {
                // A camera photo is not added to tempUploadFiles, so deleteTempUploadFiles leaves
                // it in place.
                val file = photoFile ?: return
                showAttachment(file.name, file)
                uploadFile(file, file.name)
            }
            pickImageRequestCode, pickFileRequestCode -> {
                // A result without a data URI is dropped.
                val uri = data?.data ?: return
                val name = getDisplayName(uri)
                val file = copyToCache(uri, name)
                // Only gallery picks get a bitmap preview; a device file shows just its name.
                showAttachment(name, if (requestCode == pickImageRequestCode) file else null)
                uploadFile(file, name)
            }
        }
    }

    private fun showAttachment(name: String, image: File?) {
        dataBindingView.defaultImageLayout.visibility = View.GONE
        dataBindingView.fileAttachmentLayout.visibility = View.VISIBLE
        dataBindingView.messageAttachmentLinkTxt.text = name
        if (image != null) {
            // decodeFile reads the full image and returns null for content it cannot decode, which
            // clears the image view.
            dataBindingView.mImageView.setImageBitmap(BitmapFactory.decodeFile(image.absolutePath))
        }
    }

    @SuppressLint("Range")
    private fun getDisplayName(uri: Uri): String {
        var name: String? = null
        // Only content URIs are queried; other schemes fall back to the last path segment.
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndex is not checked here; the Range suppression on this method
                    // covers this call.
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        // A content URI ending in ".../42" that has no display name gives "42"; a URI with no path
        // at all gives "upload".
        return name ?: uri.lastPathSegment ?: "upload"
    }

    /** The upload needs a file, so the picked content is copied into the cache first. */
    private fun copyToCache(uri: Uri, name: String): File {
        // File(name).name drops any directory part of the display name, so "a/b.pdf" is stored as
        // cacheDir/b.pdf. A later pick with the same name overwrites it.
        val file = File(cacheDir, File(name).name)
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        // The file is recorded only after the copy completes; if opening or copying throws, it is
        // not tracked.
        tempUploadFiles.add(file)
        return file
    }

    /** Step 1; the answer's upload_url starts step 2 on its own thread. */
    fun uploadFile(file: File, name: String) {
        // The size is sent as the byte count in decimal text, so a 2048-byte file sends "2048". A
        // new observer is attached on every call.
        messagesListViewModel.uploadFileStepOneAPI(
            bearerAuthToken!!, courseId, name, file.length().toString(), "", "my_files"
        ).observe(this) { resource: Resource<UploadFilesStepOneBean>? ->
            when (resource?.status) {
                // The bar is hidden here only on failure; on success it stays visible while the
                // upload thread runs.
                Status.LOADING -> dataBindingView.progressBar.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    val uploadUrl = resource.data?.uploadUrl
                    // A successful answer without upload_url is handled like an error.
                    if (uploadUrl == null) {
                        dataBindingView.progressBar.visibility = View.GONE
                        DialogUtils.showGenericErrorDialog(this)
                    } else {
                        // The upload runs off the main thread, and each upload gets its own fresh
                        // Ref.IntRef.
                        Thread(UploadFileRunnable(name, file, uploadUrl, this, Ref.IntRef())).start()
                    }
                }
                Status.ERROR -> {
                    dataBindingView.progressBar.visibility = View.GONE
                    DialogUtils.showGenericErrorDialog(this)
                }
                else -> {}
            }
        }
    }
}
