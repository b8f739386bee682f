/*
 * Observes the first step of a file upload for a new message. LOADING shows progress and ERROR
 * shows the generic error dialog. SUCCESS with an upload URL starts a new thread that runs
 * FileUploadTask with the file at filePath, the caption and that URL.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import helpers.ErrorLogger
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import java.io.File

class MessageUploadStepOneObserver(val activity : CanvasCreateMessageActivity, val filePath: String, val caption: String?) :
    Observer<Any> {
    override fun onChanged(t: Any?) {
        val b = activity
        val defaultValue = CanvasCreateMessageActivity.DEFAULT_VALUE
        // A null emission throws at the !! on the next line.
        val resource = t as Resource<*>?
        val uploadStepOneBean  =  resource!!.data as UploadFilesStepOneBean?
        if (uploadStepOneBean != null || resource.status != Status.SUCCESS) {
            when (resource.status) {
                Status.SUCCESS -> {
                    b.hideProgress()
                    try {
                        Log.d("Upload Step one Response:", uploadStepOneBean.toString())
                        if(uploadStepOneBean!!.uploadUrl != null) {
                            val stepOneBean = uploadStepOneBean.uploadUrl!!
                            val file = File(filePath)
                            // A missing caption is sent as an empty string.
                            val captionInfo = caption ?: ""
                            // The upload runs on its own thread, off the main thread that delivers
                            // LiveData updates.
                            Thread(
                                FileUploadTask(
                                    b,
                                    file,
                                    captionInfo,
                                    stepOneBean
                                )
                            ).start()
                        }
                    } catch (exp: Throwable) {
                        // Only exceptions raised before the thread starts are caught here.
                        // Failures inside FileUploadTask are not.
                        ErrorLogger.traceError("Serious error : ", exp, Util)
                    }
                }
                Status.ERROR -> {
                    b.hideProgress()
                    DialogUtils.showGenericErrorDialog(b)
                }
                Status.LOADING -> {
                    b.showProgress()
                }
                else -> {

                }
            }
        }
    }
}
