/*
 * Builds CanvasViewModel from the shared Retrofit API service, then requests the third upload step
 * with the activity's token, course and assignment ids, the stored upload id and the online_upload
 * type. The returned LiveData is observed with the activity as lifecycle owner, so results reach
 * CallFileUploadStepThreeAPI through ResourceLoadingObserver only while the activity is active.
 */
package app.listeners

import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import java.util.Objects
import kotlin.jvm.internal.Ref

/** Runs step three of the assignment file upload and observes its result. */
class AssignmentUploadTask(
    val activity: CanvasAssignmentSubmissionActivity,
    val uploadedId: Ref.IntRef
) : Runnable {
    override fun run() {
        // Read at run time, so the id last written to the shared IntRef is the one sent.
        val uploadedID = uploadedId.element
        Objects.requireNonNull(activity)
/*			            Call the upload API using MVVM
             */
        val apiService: APIInterface = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory =
            ViewModelFactory(apiService, activity.application)

        val courseListViewModel =
            ViewModelProvider(activity, viewModelFactory)[CanvasViewModel::class.java]
        // Throws NullPointerException if no token is set.
        val token = activity.bearerAuthToken!!
        courseListViewModel.uploadAssignmentStepThree(
            token,
            activity.courseId,
            activity.assignmentId,
            uploadedID, "online_upload"
        )
            .observe(
                activity,
                ResourceLoadingObserver(CallFileUploadStepThreeAPI(activity), 0)
            )
    }
}
