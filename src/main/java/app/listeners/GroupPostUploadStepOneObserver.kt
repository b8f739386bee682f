/*
 * Handles the first step of a group-discussion file upload, whose response carries the URL the
 * file must be sent to. On success it starts step two, a FileUploadRunnable on a new thread, using
 * the local file path and name given at construction.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import java.io.File

class GroupPostUploadStepOneObserver(private val activity: CanvasGroupDiscussionCreatePostActivity, private val filePath: String?, private val fileName: String?) : Observer<Any> {
    override fun onChanged(listResource: Any) {
        val responseBean = (listResource as Resource<*>).data as UploadFilesStepOneBean?
        if (responseBean != null) {
            when (listResource.status) {
                Status.LOADING -> {
                    activity.showProgressBar()
                }
                Status.SUCCESS -> {
                    // The step-one progress is hidden before the separate upload progress bar is
                    // shown.
                    activity.hideProgressBar()
                    try {
                        Log.d("Upload Step one Response:", responseBean.toString())

                        if (responseBean.uploadUrl != null) {
                            val uploadUrl = responseBean.uploadUrl!!
                            // A null filePath makes File throw here; the catch below traces
                            // it and shows an error dialog.
                            val sourceFile = File(filePath)
                            // A missing file name is sent as an empty string.
                            val name: String = if (fileName != null) {
                                fileName
                            } else {
                                ""
                            }
                            //Step two
                            activity.dataBindingNewThread.progressBar.visibility = View.VISIBLE
                            Thread(FileUploadRunnable(activity, sourceFile, name, uploadUrl)).start()
                        } else {
                            // A response without uploadUrl cannot go on to step two.
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                    } catch (e: Throwable) {
                        Util.trace("Serious error : $e")
                        DialogUtils.showGenericErrorDialog(activity)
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
