package app.listeners

import android.view.View
import android.widget.Toast
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.AssignmentFileUploadBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * Handles the last step of the assignment file upload, which submits the uploaded file as
 * online_upload: success tells the user and closes the screen, so the details screen shows the
 * new submission when it resumes.
 */
class CallFileUploadStepThreeAPI(private val activity: CanvasAssignmentSubmissionActivity) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val resource = input as Resource<*>? ?: return
        when (resource.status) {
            Status.LOADING -> activity.dataBindingView.progressBar.visibility = View.VISIBLE

            Status.SUCCESS -> {
                val response = resource.data as AssignmentFileUploadBean?
                activity.dataBindingView.progressBar.visibility = View.GONE
                Util.trace("Upload step three response: $response")
                Toast.makeText(activity, "Assignment submitted successfully.", Toast.LENGTH_SHORT).show()
                activity.finish()
            }

            Status.ERROR -> {
                activity.dataBindingView.progressBar.visibility = View.GONE
                DialogUtils.showGenericErrorDialog(activity)
            }
        }
    }
}
