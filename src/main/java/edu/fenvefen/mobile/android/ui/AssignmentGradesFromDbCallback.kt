/*
 * Reacts to a Resource holding stored grade entries. Loading shows the activity's progress
 * overlay. Success merges the entries into the activity's deduplicated grade list and passes that
 * list, with the graded items, to the assignment-status lookup. Error hides the overlay, shows the
 * generic error dialog and traces the message.
 */
package edu.fenvefen.mobile.android.ui

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class AssignmentGradesFromDbCallback(
    private val activity: CanvasGradesAndStatusActivity,
    private val gradedItems: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>
) :
    (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val response = input as Resource<*>
        when (response.status) {
            Status.LOADING -> activity.showDialog()

            // The overlay stays up here; the callback that getAssignmentStatusFromDB builds hides
            // it once the status query answers.
            Status.SUCCESS -> {
                val readStateOfAssignmentGradesList =
                    response.data as List<CanvasGradesDBBean.GradesList>?
                activity.removeDuplicateEntriesInDB(readStateOfAssignmentGradesList).let {
                    activity.getAssignmentStatusFromDB(gradedItems, it)
                }
            }

            Status.ERROR -> {
                activity.dismissDialog()
                DialogUtils.showGenericErrorDialog(activity)

                Util.trace(response.message)
            }

        }
    }
}
