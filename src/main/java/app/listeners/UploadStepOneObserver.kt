/*
 * Drives the first step of a file upload for the faculty post screen. LOADING shows progress,
 * SUCCESS starts the actual upload to the returned upload URL on a new thread, and ERROR hides
 * progress and shows an error dialog.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import java.io.File

class UploadStepOneObserver(private val activity: CanvasCreatePostFacultyActivity, private val filePath: String, private val description: String?) : Observer<Any> {

    override fun onChanged(response: Any?) {
        val resource = response as Resource<*>
        // A null update throws on the cast above, while null data returns only on SUCCESS.
        val response1 = resource.data as UploadFilesStepOneBean?
        if (response1 == null && resource.status == Status.SUCCESS) return
        when (resource.status) {
            Status.LOADING -> activity.showProgress()
            Status.SUCCESS -> {
                try {
                    Log.d("Upload Step one Response:", response1.toString())
                    // Only a non-null uploadUrl starts the upload, handing the file at filePath
                    // and the description to CanvasFileUploadTask.
                    response1!!.uploadUrl?.let { url ->
                        val file = File(filePath)
                        val description = description ?: ""
                        activity.dataBindingNewThread.progressBar.visibility = View.VISIBLE
                        // The upload runs on its own thread, so the main thread, where LiveData
                        // delivers updates, is not blocked.
                        Thread(CanvasFileUploadTask(activity, file, description, url)).start()
                    } ?: run {
                        // A missing uploadUrl ends this step with a generic error dialog.
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                } catch (e: Throwable) {
                    Util.trace("Serious error : $e")
                    // Any exception, including a failure starting the thread, is traced and
                    // reported with the same dialog.
                    DialogUtils.showGenericErrorDialog(activity)
                }
            }
            Status.ERROR -> {
                activity.hideProgress()
                DialogUtils.showGenericErrorDialog(activity)
            }
            else -> {}
        }
    }

}
