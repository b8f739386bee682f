/*
 * Reacts to each upload step-one result for the faculty group-post screen. Loading shows the
 * activity's progress bar. An error hides it and shows the generic error dialog. A success that
 * carries an upload URL starts the file upload on a background thread. The observer holds the
 * local file path and the optional caption from its constructor, so each instance is tied to one
 * file. Results whose data is null are ignored for every status.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.logging.ErrorLogger
import app.upload.UploadTaskRunnable
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import java.io.File

/**
 * an observer dealing with the [Resource] from the upload step one [androidx.lifecycle.MutableLiveData]
 * of the [CanvasGroupDiscussionCreatePostFacultyActivity]
 */
class GroupPostFacultyUploadStepOneObserver(
        private val activity: CanvasGroupDiscussionCreatePostFacultyActivity,
        private val filePath: String,
        private val caption: String?
) : Observer<Resource<UploadFilesStepOneBean?>> {

    override fun onChanged(responseBean: Resource<UploadFilesStepOneBean?>) {
        // When the data is null, the whole status switch is skipped, so an ERROR with no data
        // leaves the progress bar as it was and shows no dialog.
        val response = responseBean.data as UploadFilesStepOneBean?
        val viewStatus = responseBean.status
        if (response != null) {
            when (viewStatus) {
                Status.LOADING -> activity.showProgressBar()
                Status.SUCCESS -> {
                    activity.hideProgressBar()
                    try {
                        Log.d("Upload Step one Response:", response.toString())
                        // A success without an upload URL cannot go on to the upload, so it is
                        // reported with the generic error dialog.
                        if (response.uploadUrl != null) {
                            val uploadUrl = response.uploadUrl!!
                            val file = File(filePath)
                            // A null caption is sent as an empty message.
                            val message = caption ?: ""
                            // This is a different progress bar from the one hideProgressBar just
                            // hid, so an indicator stays visible while the upload runs.
                            activity.dataBindingNewThread.progressBar.visibility = View.VISIBLE
                            val uploadTaskRunnable = UploadTaskRunnable(activity, file,
                                    message,
                                    uploadUrl, 1)
                            // A new thread is started for every SUCCESS delivered, so a repeated
                            // success emission starts a second upload of the same file.
                            val uploadTaskThread = Thread(uploadTaskRunnable)
                            uploadTaskThread.start()
                        } else {
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                    } catch (e: Throwable) {
                        // Any failure while building or starting the upload is only logged, and
                        // the user sees no dialog.
                        ErrorLogger.traceError("Serious error : ", e, Util)
                    }

                }
                Status.ERROR -> {
                    activity.hideProgressBar()
                    DialogUtils.showGenericErrorDialog(activity)
                }
            }
        }
    }
}
