/*
 * Handles the response to the first upload step, which supplies an upload URL, and then starts the
 * actual file transfer on a new thread. Kind 0 serves the create-post screen and any other kind
 * serves the edit-reply screen. Both show the progress bar before the thread starts, and both
 * report LOADING and ERROR back through the activity's onUploadLoading and onUploadError. filePath
 * and fileName are fixed at construction and name the file picked for upload.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import java.io.File

class UploadStepObserver(
    val activity: BaseActivity,
    val filePath: String?,
    val fileName: String?,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val createPost = activity as CanvasCreatePostActivity
                // In this branch the resource is cast as non-null, while the other branch accepts
                // null.
                val resource = value as Resource<*>
                val i = CanvasCreatePostActivity.DEFAULT_INDEX
                val data = resource.data as UploadFilesStepOneBean?
                if (data != null || resource.status != Status.SUCCESS) {
                    when (resource.status) {
                        Status.SUCCESS -> try {
                            Log.d("Upload Step one Response:", data.toString())
                            if (data!!.uploadUrl != null) {
                                val uploadUrl = data.uploadUrl!!
                                // File(filePath) throws NullPointerException when filePath is
                                // null, and the catch turns that into the generic error dialog.
                                val file = File(filePath)
                                // A missing name is sent as an empty string.
                                val name = fileName ?: ""
                                createPost.dataBindingNewThread.progressBar.visibility =
                                    View.VISIBLE
                                // The transfer runs off the main thread. The two branches pass the
                                // same values to different runnables, in different argument
                                // orders.
                                Thread(FileUploadTask2(name, file, uploadUrl, createPost)).start()
                            } else {
                                DialogUtils.showGenericErrorDialog(createPost)
                            }
                        } catch (e: Throwable) {
                            Util.trace("Serious error : $e")
                            DialogUtils.showGenericErrorDialog(createPost)
                        }
                        Status.ERROR -> {
                            createPost.onUploadError()
                            DialogUtils.showGenericErrorDialog(createPost)
                        }
                        Status.LOADING -> createPost.onUploadLoading()
                    }
                }
            }
            else -> {
                val editReply = activity as CanvasEditReplyPostActivity
                val resource = value as Resource<*>?
                val i = CanvasEditReplyPostActivity.DEFAULT_INDEX
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            try {
                                val data = resource.data as UploadFilesStepOneBean?
                                if (data != null && data.uploadUrl != null) {
                                    val uploadUrl = data.uploadUrl!!
                                    val file = File(filePath)
                                    val name = fileName ?: ""
                                    editReply.dataBindingNewThread.progressBar.visibility =
                                        View.VISIBLE
                                    Thread(FileUploadRunnable2(editReply, file, name, uploadUrl)).start()
                                } else {
                                    DialogUtils.showGenericErrorDialog(editReply)
                                }
                            } catch (e: Throwable) {
                                DialogUtils.showGenericErrorDialog(editReply)
                            }
                        }
                        Status.ERROR -> {
                            editReply.onUploadError()
                            // Every ERROR in this branch shows the same quota text twice, once as
                            // a toast and once in the upload error dialog.
                            Toast.makeText(
                                editReply,
                                "File size exceeds quota",
                                Toast.LENGTH_LONG
                            )
                                .show()
                            DialogUtils.showCanvasUploadErrorDialog(
                                editReply,
                                "File size exceeds quota"
                            )
                        }
                        Status.LOADING -> editReply.onUploadLoading()
                    }
                }
            }
        }
    }
}
