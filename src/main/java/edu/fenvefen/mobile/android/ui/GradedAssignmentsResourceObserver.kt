/*
 * Handles the states of a grades request for CanvasGradesFacultyActivity. While the request loads
 * it shows the center progress bar. On success it hides the bar, removes duplicate assignment
 * entries and builds the list adapter from them and the returned read states. On error it hides
 * the bar and traces the message.
 */
package edu.fenvefen.mobile.android.ui

import android.view.View
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class GradedAssignmentsResourceObserver(
    private val activity: CanvasGradesFacultyActivity,
    private val gradedAssignments: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>
) : (Resource<Any>) -> Unit {
    override fun invoke(inputResult: Resource<Any>) {
        when (inputResult.status) {

            Status.LOADING -> {
                activity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                // The stored read states of the submissions (getSubmittedStatusByCourseId). Only the
                // List type is checked at runtime, not its element type, and null data fails this
                // cast.
                val assignmentsList = inputResult.data as List<CanvasGradesDBBean.GradesList>
                activity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                // Deduplication goes through the activity's accumulating list, and the adapter is
                // rebuilt from that list and the read states.
                activity.initializeAdapter(activity.removeDuplicateEntries(gradedAssignments), assignmentsList)
            }

            Status.ERROR -> {
                activity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                // The progress bar is already hidden here, so a failure leaves no spinner on
                // screen.
                Util.trace(inputResult.message)
            }

            else -> {}
        }
    }
}
