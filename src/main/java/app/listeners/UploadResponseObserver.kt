/*
 * Handles the first-step response of a group discussion file upload and starts the second step.
 * Each emitted value is cast to Resource, and its data is cast to UploadFilesStepOneBean. A null
 * data value is ignored for every status. On success with an upload URL, the progress bar is shown
 * and UploadRunnable runs on a new thread with the file, caption, URL and 1. A missing URL, a
 * thrown error or an ERROR status shows the generic error dialog.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import logging.ErrorLogger
import upload.UploadRunnable
import java.io.File

/**
 * Observes GroupDiscussion Upload API response
 *
 * @property activity expects CanvasCreatePostActivityGroupDiscussion as parameter
 * @property filePath Represents path of the attached file
 * @property caption text passed to the upload task, empty when null
 */
class UploadResponseObserver(
    val activity: CanvasCreatePostActivityGroupDiscussion,
    val filePath: String,
    val caption: String?
) : Observer<Any> {

    override fun onChanged(responseT: Any?) {
        // A value that is not a Resource throws ClassCastException here, as does data of another
        // type.
        val resource = responseT as Resource<*>
        val data = resource.data as UploadFilesStepOneBean?

        if (data != null) {
            when (resource.status) {
                Status.LOADING -> {
                    activity.showProgress()
                }
                Status.SUCCESS -> {
                    try {
                        Log.d("Upload Step one Response:", data.toString())

                        if (data.uploadUrl != null) {
                            val uploadUrl = data.uploadUrl!!

                            val file = File(filePath)
                            // A null caption is passed to the upload as an empty string.
                            val comment = caption ?: ""

                            activity.dataBindingNewThread.progressBar.visibility = View.VISIBLE

                            // The thread is started and not joined, so onChanged returns at once
                            // while the upload runs.
                            val uploadThread = Thread(UploadRunnable(activity, file, comment, uploadUrl, 1))
                            uploadThread.start()
                        } else {
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                    } catch (th: Throwable) {
                        // Catching Throwable also covers Errors raised while building the file or
                        // starting the thread.
                        ErrorLogger.log("Serious error : ", th, Util)
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                }

                Status.ERROR -> {
                    // Progress is hidden before the error dialog appears.
                    activity.hideProgress()
                    DialogUtils.showGenericErrorDialog(activity)
                }

                else -> {
                }
            }
        }
    }

}
