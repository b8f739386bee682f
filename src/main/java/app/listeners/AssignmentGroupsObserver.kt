/*
 * Watches the assignment-list request for CanvasAssignmentGradesActivity. The progress bar is
 * shown while loading and hidden on failure, along with an error dialog. On success, the list and
 * the constructor's assignment groups go to setUpGradedAssignmentAPIViewModel.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentGradesActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status

class AssignmentGroupsObserver(private val activity: CanvasAssignmentGradesActivity, private val assignmentGroups: CanvasAssignmentGroupsBean?) : Observer<Any> {

    override fun onChanged(data: Any?) {
        // A null emission is ignored, while a non-Resource value throws ClassCastException, since
        // this cast sits outside any try.
        val resource = (data as Resource<AssignmentListCanvasLMS>?) ?: return
        when(resource.status){
            Status.ERROR ->{
                activity.dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                DialogUtils.showGenericErrorDialog(activity)
            }
            Status.LOADING ->{
                activity.dataBindingCanvasGrades.progressBarGradeslist.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                try {
                    // resource.data is passed on even when it is null, and exceptions from
                    // setUpGradedAssignmentAPIViewModel are caught and only printed.
                    val assignmentList = resource.data
                    Log.d("LMS Assignment Response:", assignmentList.toString())
                    activity.setUpGradedAssignmentAPIViewModel(assignmentList, assignmentGroups)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            else ->{

            }
        }
    }
}
