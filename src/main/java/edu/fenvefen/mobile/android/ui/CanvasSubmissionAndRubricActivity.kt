/*
 * Shows a submission screen for one course assignment: it reads course, user, assignment and token
 * values from the launching intent, requests the user's grades for the course, and hands toolbar,
 * comment and files clicks to listener classes built with this activity and an integer. A camera
 * or gallery photo returns through onActivityResult, is previewed in the attachment views and is
 * then passed to uploadImage. uploadImage starts the first upload step and gives the image's URI
 * string to SubmissionUploadStepOneObserver. onCreate must fill bearerAuthToken and courseId
 * before any upload, because uploadImage asserts the token is non-null. A connectivity receiver is
 * registered in onResume and removed in onPause, so onNetworkConnectionChanged fires only while
 * the screen is in the foreground.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.callbacks.EventStoreOrGradesRefreshListener
import app.listeners.ActivityResourceObserver4
import app.listeners.SubmissionUploadStepOneObserver
import app.listeners.ViewClickDispatcher3
import app.ui.clicks.ActivityClickHandler
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCanvasSubmissionRubricLayoutBinding
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import ui.click.ActivityClickListener
import java.io.File

class CanvasSubmissionAndRubricActivity : BaseActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var dataBindingView: ActivityCanvasSubmissionRubricLayoutBinding
    private var connectivityReceiver: ConnectivityReceiver? = null
    private var authToken: String? = null
    /**
     * Zero is the default until onCreate reads the intent. Bundle.getInt also returns 0 for a
     * missing key, so an absent extra and UNSET_VALUE look the same.
     */
    var canvasUserId: Int = UNSET_VALUE
    var bearerAuthToken: String? = null
    var canvasAssignmentId: Int = UNSET_VALUE
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    /**
     * Must already point at the captured photo when the camera result arrives, because
     * onActivityResult asserts it non-null and reads it twice.
     */
    var imageUri: Uri? = null
    var cameraFileName: String? = null
    var filter: ArrayList<String> = arrayListOf()
    /**
     * Compared with the requestCode in onActivityResult to choose between the camera branch (1)
     * and the gallery branch (2).
     */
    val cameraRequestCode = 1
    val galleryRequestCode = 2

    var courseId : String = ""
    var courseTitle : String = ""

    companion object {
        private const val UNSET_VALUE: Int = 0
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingView =
            DataBindingUtil.setContentView(this, R.layout.activity_canvas_submission_rubric_layout)
        val color = ContextCompat.getColor(this@CanvasSubmissionAndRubricActivity, R.color.checkBoxColor)
        messagesListViewModel =
            ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)).get(
                MessageslistViewModelCanvasLMS::class.java
            )

         dataBindingView.commonPullToRefresh.setColorSchemeColors(color)
         dataBindingView.commonPullToRefresh.setOnRefreshListener(EventStoreOrGradesRefreshListener(this, 2))

        val bundleExtra= intent.extras
        // The CourseTitle extra is required: the !! throws if it or the extras bundle is missing.
        courseTitle= bundleExtra?.getString("CourseTitle")!!

        dataBindingView.toolbar.genericTitleTxt.text = "Submission"

        dataBindingView.toolbar.courseTitleTxt.text = courseTitle

        // getStringExtra returns null for an absent key, so courseId falls back to an empty
        // string.
        courseId = intent.getStringExtra(Constants.COURSE_ID)
            ?: "";
         authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The elvis fallback applies only when the whole extras bundle is null, since getInt
        // already yields 0 for a missing key.
        canvasUserId = intent.extras?.getInt(Constants.CANVAS_USER_ID) ?: UNSET_VALUE
        canvasAssignmentId =
            intent.extras?.getInt(Constants.CANVAS_ASSIGNMENT_ID) ?: UNSET_VALUE
        // Built from the raw token. A missing token becomes the text "Bearer null" through string
        // templating, so the later !! never throws.
        bearerAuthToken = "Bearer $authToken"
        // API call to get grades:
        // Initialize CanvasViewModel
        var canvasViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(), this.application
            )
        ).get(CanvasViewModel::class.java)
        // Results are observed with this activity as lifecycle owner, so the observer stops
        // receiving updates once the activity is destroyed.
        canvasViewModel.getAllGradesAPI(bearerAuthToken!!, canvasUserId, courseId).observe(this, ActivityResourceObserver4(this, 2))

         dataBindingView.toolbar.backHeaderTxt.text = "Back"
         dataBindingView.toolbar.backButtonLayout.visibility = View.VISIBLE
         dataBindingView.toolbar.backButtonLayout.contentDescription =getString(R.string.ada_back_button) +getString(R.string.back)
         dataBindingView.toolbar.backButtonLayout.setOnClickListener(ViewClickDispatcher3(this, 7))
         dataBindingView.comment.setOnClickListener(ActivityClickListener(this, 5))
         dataBindingView.files.setOnClickListener(ActivityClickHandler(this, 8))
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver =
            ConnectivityReceiver(dataBindingView.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }


    private fun uploadImage(encodedImage:String?,name:String?,filSize:Long?) {
        // ViewModelProvider returns the same instance for the same owner and class, so this fetch
        // reuses the view model created in onCreate.
        messagesListViewModel =
            ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)).get(
                MessageslistViewModelCanvasLMS::class.java
            )

        // Long?.toString() yields "null" when the size could not be read. The content type is
        // always sent as image/jpeg, whatever the picked file is. encodedImage goes to the
        // observer, not to this call.
        messagesListViewModel.uploadFileStepOneAPI(this.bearerAuthToken!!, this.courseId, name ?: "",filSize.toString(), "image/jpeg", "my_files/section3").observe(
            this, SubmissionUploadStepOneObserver(encodedImage,this)

        )

    }

    @SuppressLint("Range")
    private fun getDisplayName(uri: Uri?, selection: String?): String {
        var path: String? = null
        // Throws at once on a null uri. selection narrows the query to one row, for example
        // _id=42.
        val cursor = contentResolver.query(uri!!, null, selection, null, null)

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
            }
            cursor.close()
        }
        // Throws if the query returned no cursor or no row, so callers get either a real display
        // name or an exception, never null.
        return path!!
    }

    override fun onDestroy() {
        // The flag is written before validateOpenAMLogoutCase runs, so that check sees the
        // activity as gone.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Passes null only when the device is connected and the failure flag was already true.
        // Every other combination sets it to true, for example a connected device whose flag was
        // false.
        setNetworkFailedDueToConnectivity(if (isConnected && isNetworkFailedDueToConnectivity()==true)null else (true))
    }

    override fun onPause() {
        super.onPause()
        // Null until the first onResume, so the receiver is unregistered only after it has been
        // registered.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var displayName: String? = null
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                var yourSelectedImage = this@CanvasSubmissionAndRubricActivity.contentResolver.openInputStream(imageUri!!)?.use {
                    BitmapFactory.decodeStream(it)
                }
                // The bitmap is decoded from the first stream of imageUri. The size below opens a
                // second stream, because the first was closed by use.
                findViewById<ImageView>(R.id.mImageView)!!.setImageBitmap(yourSelectedImage)
                findViewById<View>(R.id.defaultImageLayout)!!.visibility = View.GONE
                findViewById<View>(R.id.messageAttachmentLayout)!!.visibility = View.VISIBLE
                // The size is that of the captured image behind the content URI.
                val imageSize: Long? = contentResolver.openInputStream(imageUri!!)?.use { it.readBytes().size.toLong() }
                // Holds the URI string, not a file name. cameraFileName is sent as the upload name
                // instead.
                displayName = imageUri.toString()

                if (displayName != null) {
                    uploadImage(displayName ,cameraFileName,imageSize)
                }


            }
        } else if(requestCode == galleryRequestCode) {
            if (resultCode == RESULT_OK) {
                findViewById<View>(R.id.messageAttachmentLayout)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.defaultImageLayout)!!.visibility = View.GONE
                // Asserts the result Intent is present, so a RESULT_OK without data throws here.
                val selectedImage: Uri? = data!!.data
                if (DocumentsContract.isDocumentUri(this, selectedImage)) {
                    val id = DocumentsContract.getDocumentId(selectedImage)
                    if ("com.android.providers.media.documents" == selectedImage?.authority) {

                        // A media document id such as image:42 splits on the colon, giving the
                        // selection _id=42. An id without a colon throws an index error.
                        val selection = MediaStore.Images.Media._ID + "=" + id.split(":").toTypedArray()[1]
                        displayName = getDisplayName(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
                    } else if ("com.android.providers.downloads.documents" == selectedImage?.authority) {

                        // The document id must be numeric here, or toLong throws
                        // NumberFormatException.
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id.toLong()
                        )
                        displayName = getDisplayName(contentUri, null)
                    }
                } else if ("content".equals(selectedImage?.scheme, ignoreCase = true)) {

                    displayName = getDisplayName(selectedImage, null)
                } else if ("file".equals(selectedImage?.scheme, ignoreCase = true)) {

                    // For file URIs the path itself serves as the name, so File(...).name below
                    // reduces it to its last segment.
                    displayName = selectedImage!!.path
                }
                if (displayName != null) {
                    // Preview only: the bitmap is decoded but not kept. The upload reopens the
                    // stream to measure size.
                    var bitmap = contentResolver.openInputStream(selectedImage!!)?.use { BitmapFactory.decodeStream(it) }
                    findViewById<ImageView>(R.id.mImageView)?.let { it.setImageBitmap(bitmap) }
                } else {
                    // show a toast message
                    Toast.makeText(
                        this,
                        "ImagePath is null",
                        Toast.LENGTH_SHORT
                    ).show();
                }

                // Only a resolved name is uploaded: the picked image under its own file name and
                // size.
                if (displayName != null) {
                    // File(displayName).name trims directories, for example
                    // /storage/Pictures/photo.jpg becomes photo.jpg. A bare display name passes
                    // through unchanged. The size comes from reading every byte of the stream.
                    uploadImage(selectedImage.toString(), File(displayName).name, contentResolver.openInputStream(selectedImage!!)?.use { it.readBytes().size.toLong() })
                }
            }
        }

    }
}
