/*
 * Handles the Resource emitted for step one of a submission upload. A SUCCESS carrying data is
 * logged, and an ERROR shows the generic error dialog on the submission activity.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.ui.CanvasSubmissionAndRubricActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * Acts only on SUCCESS and ERROR for the first upload step. LOADING, other statuses and a SUCCESS
 * with null data are ignored.
 */
class SubmissionUploadStepOneObserver(str: String?, val activity: CanvasSubmissionAndRubricActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // This smart-casts t for the rest of the method; a null or non-Resource emission throws
        // here.
        t as Resource<*>
        val responseBean = t.data as UploadFilesStepOneBean?
        if (responseBean != null || t.status != Status.SUCCESS) {
            when (t.status) {
                Status.SUCCESS -> try {
                    Log.d("Upload Step one Response:", responseBean.toString())
                    responseBean!!.uploadUrl
                } catch (e: Throwable) {
                    Util.trace("Serious error : $e")
                }

                // ERROR reaches here even with null data, because the check above filters only
                // SUCCESS.
                Status.ERROR -> {
                    DialogUtils.showGenericErrorDialog(activity)
                }

                else -> Unit
            }
        }
    }
}
