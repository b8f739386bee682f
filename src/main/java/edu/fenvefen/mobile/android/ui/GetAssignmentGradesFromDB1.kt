package edu.fenvefen.mobile.android.ui

import android.view.View
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.utils.Status

/**
 * Receives the read states of the user's grades stored on the device (AssignmentGradesObserver,
 * through ResourceObserver7 kind 1). A graded item with no stored row of the same grading is new:
 * it is stored as "unread" (SaveSingleGradesObserver). As on the grades screen, a graded item
 * whose stored grade is still "unread" marks the Grades entry of the course menu with the dot.
 */
class GetAssignmentGradesFromDB1(
    private val activity: CanvasCourseMenuActivity,
    private val gradedItems: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>,
    private val assignments: AssignmentListCanvasLMS?,
    private val groups: CanvasAssignmentGroupsBean?
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val resource = input as Resource<*>? ?: return
        when (resource.status) {
            Status.SUCCESS -> {
                val readStates = resource.data as List<CanvasGradesDBBean.GradesList>? ?: return
                val newGrades = gradedItems.filter { item ->
                    readStates.none { it.assignmentId == item.assignmentId && it.gradedAt == (item.gradedAt ?: "") }
                }
                for (item in newGrades) {
                    activity.canvasViewModel.saveSingleGrades(activity.canvasUserId, activity.courseId, item)
                        .observe(activity) { SaveSingleGradesObserver(activity).invoke(it) }
                }
                activity.gradesBlueDotStatus = newGrades.isNotEmpty() || readStates.any { gradeEntry ->
                    gradeEntry.readStatus == "unread" &&
                            gradedItems.any { it.assignmentId == gradeEntry.assignmentId }
                }
            }
            Status.ERROR ->
                activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
            else -> {}
        }
    }
}
