/*
 * Matches freshly loaded course assignments against graded items that were filtered earlier, and
 * appends to the activity's graded list those whose assignment group counts as other grades. It
 * then starts a grade query on the view model and observes it with a second observer that gets the
 * same items, assignments and groups. The activity supplies the target list, the user and course
 * ids and the lifecycle owner. LOADING is ignored.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.GetAssignmentGradesFromDB1
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import java.util.ArrayList

class AssignmentGradesObserver(
    val filteredGradedItems: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>,
    val groups: CanvasAssignmentGroupsBean?,
    val activity: CanvasCourseMenuActivity
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>?
        val defaultFlag = CanvasCourseMenuActivity.DEFAULT_FLAG
        if (resource != null) {
            when (resource.status) {
                // A null payload throws at data!! and is swallowed by the catch, so neither the
                // graded list nor the follow-up query is touched.
                Status.SUCCESS -> try {
                    val data = resource.data as AssignmentListCanvasLMS?
                    Log.d("LMS Assignment Response:", data.toString())
                    // Nested scan: every assignment is checked for each filtered item, so the cost
                    // is items times assignments. With 3 items and 10 assignments that is 30
                    // comparisons.
                    for (item in filteredGradedItems) {
                        for (listItem in data!!) {
                            val assignmentId = item.assignmentId
                            // id!! runs before the assignmentId check, so an assignment with a
                            // null id throws even when the graded item has no assignmentId.
                            val id = listItem.id!!
                            if (assignmentId == null || assignmentId != id) {
                                continue
                            }
                            //ADDING TO GRADED LIST ONLY ITEMS WHOSE GROUP NAME COUNTS AS OTHER GRADES
                            val assignmentsGroupName =
                                Util.getAssignmentsGroupName(listItem.id, data, groups) as String
                            if (Util.isOtherGrades(assignmentsGroupName)) activity.gradedAssignmentItems.add(
                                item
                            )
                        }
                    }
                    // The grade query starts only after matching is done, and the next observer
                    // receives the same data and groups.
                    activity.canvasViewModel.getAllCanvasGradeByUserId(
                        activity.canvasUserId,
                        activity.courseId
                    )
                        .observe(
                            activity,
                            ResourceObserver7(
                                GetAssignmentGradesFromDB1(
                                    activity,
                                    filteredGradedItems,
                                    data,
                                    groups
                                ), 1
                            )
                        )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // An error only hides the course menu spinner; LOADING falls through to the empty
                // branch.
                Status.ERROR -> activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility =
                    View.GONE
                else -> {}
            }
        }
    }
}
