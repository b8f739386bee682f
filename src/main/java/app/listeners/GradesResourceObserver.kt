/*
 * Drives the grades screen from an assignment-list resource. While loading, it shows the
 * activity's dialog. On success, it stores the list on the activity and starts the all-grades
 * request, passing that request's result to AllGradesObserver with the list and assignment groups.
 * On error, it shows a generic error dialog and dismisses the loading one.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status

class GradesResourceObserver(val activity: CanvasGradesAndStatusActivity, val assignmentGroups: CanvasAssignmentGroupsBean?) : Observer<Any> {

    override fun onChanged(it: Any?) {
        it?.let {
            // Any non-null value is cast to Resource, and null values are ignored.
            val resource = it as Resource<*>
            when (resource.status) {
                Status.LOADING -> activity.showDialog()

                Status.SUCCESS -> {
                    // Exceptions from the data cast, the non-null assertions or the request call
                    // are only printed.
                    try {
                        val list = resource.data as AssignmentListCanvasLMS?

                        Log.d("LMS Assignment Response:", list.toString())

                        activity.assignmentList = list

                        // The bearer token and user id must already be set on the activity, and
                        // the chained observer follows the activity's lifecycle.
                        activity.gradesViewModel.getAllGradesAPI(activity.bearerAuthToken!!, activity.canvasUserId!!, activity.courseIdentifier)
                                .observe(activity, AllGradesObserver(activity, list, assignmentGroups))
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                    }
                }

                Status.ERROR -> {
                    DialogUtils.showGenericErrorDialog(activity)
                    activity.dismissDialog()
                }
            }
        }
    }
}
