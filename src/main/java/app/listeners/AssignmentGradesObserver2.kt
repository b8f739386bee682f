/*
 * Observes the graded-submissions result for CanvasGradesAndStatusActivity and, on success, sorts
 * each submission into the activity's display lists. If no usable submission came back, it
 * switches on the "no grades" panels. It buffers dated submissions in grade order and starts a
 * database read of stored grades. It then joins the constructor's assignment list to the
 * submissions by assignment id, and adds unsubmitted assignments that fall in certain due windows.
 * Last, it sorts gradedItems and passes the two list sizes to loadCurrentCourseGrade.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.ui.callbacks.LiveDataDispatcher
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.ui.AssignmentGradesFromDbCallback
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class AssignmentGradesObserver2(
    private val activity: CanvasGradesAndStatusActivity,
    private val assignmentList: AssignmentListCanvasLMS?,
    private val assignmentGroups: CanvasAssignmentGroupsBean?
) : Observer<Any> {

    override fun onChanged(data: Any?) {
        // The generic cast is unchecked, so a null emission returns early but a value that is not
        // a Resource throws ClassCastException outside the try.
        val assignmentsList = (data as Resource<CanvasGradedAssignmentListBean>?) ?: return
        when (assignmentsList.status){
            Status.SUCCESS -> {
                // Any exception in this block is caught and only printed, including a null data,
                // assignmentList or canvasUserId, so the UI stays wherever processing stopped.
                try {
                    val gradedAssignments = assignmentsList.data!!
                    val filterGradedList = ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>()
                    for (item in gradedAssignments) {
                        // filterGradedList only decides whether the empty panels are shown; every
                        // later loop walks the unfiltered gradedAssignments.
                        if (item.workflowState == "graded" || item.workflowState == "submitted") {
                            filterGradedList.add(item)
                        }
                    }
                    // For example, three submissions that are all "unsubmitted" still switch on
                    // the empty panels, and processing then continues below as usual.
                    if (gradedAssignments.isEmpty() || gradedAssignments.size == 0 || filterGradedList.size == 0) {
                        activity.dataBindingGradesAndStatus.studentView.visibility = View.VISIBLE
                        activity.dataBindingGradesAndStatus.facultyView.visibility = View.GONE
                        activity.dataBindingGradesAndStatus.noCurrentCourseGradeTxt.visibility =
                            View.VISIBLE
                        activity.dataBindingGradesAndStatus.currentGradeBlockLayout.visibility =
                            View.GONE
                        activity.dataBindingGradesAndStatus.noAssignmentGradeLayout.visibility =
                            View.VISIBLE
                        activity.dataBindingGradesAndStatus.assignmentGradesPopperLayout.visibility =
                            View.GONE
                        activity.dataBindingGradesAndStatus.noOtherGradeLayout.visibility =
                            View.VISIBLE
                        activity.dataBindingGradesAndStatus.otherGradesPopperLayout.visibility =
                            View.GONE
                    }

                    // Collect the items that have a graded date and sort them
                    for (canvasBeanItem in gradedAssignments) {
                        // The buffer is not cleared here, so each emission appends its dated
                        // submissions to whatever is already there.
                        if (canvasBeanItem.gradedAt != null) {
                            activity.gradedItemsBuffer.add(canvasBeanItem)
                        }
                    }
                    // The sort reorders the whole buffer, including entries added by earlier
                    // emissions.
                    activity.gradedItemsBuffer.sortWith(GradeDateComparator.GRADED_ORDER)

                    // gradedItems feeds both the database callback below and the join loops, which
                    // dereference it with !!.
                    val gradedItems = activity.addUniqueGradedItems(gradedAssignments)

                    //Read grades from DB
                    activity.gradesViewModel.getAllCanvasGradeByUserId(
                        activity.canvasUserId!!,
                        activity.courseIdentifier
                    ).observe(
                        activity,
                        LiveDataDispatcher(AssignmentGradesFromDbCallback(activity, gradedItems), 1)
                    )

                    // Every assignment is compared with every submission, so the cost grows as
                    // assignments times submissions; a pair matches when assignmentId equals the
                    // assignment's id.
                    for (assignment in assignmentList!!) {
                        for (submittedGrade in gradedItems!!) {
                            if (assignment.id == submittedGrade.assignmentId) {
                                // Only "graded" and "pending_review" submissions are placed here,
                                // which is a different set from the "graded"/"submitted" filter
                                // above.
                                if ((submittedGrade.workflowState == "graded"
                                            || submittedGrade.workflowState == "pending_review")
                                ) {
                                    // The group is looked up from the assignment id; if the lookup
                                    // yields null, the cast throws into the catch.
                                    val groupName: String =
                                        Util.getAssignmentsGroupName(assignment.id, assignmentList, assignmentGroups) as String
                                    if (Util.isOtherGrades(groupName)) {
                                        activity.allAssignmentItems?.add(assignment)
                                        activity.gradedItems?.add(submittedGrade)
                                    }

                                    // This check is independent of the other-grades check, so a
                                    // group that passes both puts the pair into both sets of
                                    // lists.
                                    if (Util.isAssignmentGrades(groupName)) {
                                        activity.assignmentItems?.add(assignment)
                                        activity.gradedItemsCache?.add(submittedGrade)
                                    }
                                }
                            }
                        }
                    }

                    // Second pass: assignments with no submitted work go into assignmentItems
                    // alone, with no matching submission.
                    for (assignment in assignmentList) {
                        // A null hasSubmittedSubmissions makes the !! throw, which ends the whole
                        // success branch.
                        if (!assignment.hasSubmittedSubmissions!!) {
                            // Unlike the first pass, this looks the group up by assignmentGroupId.
                            val groupName: String =
                                Util.getAssignmentGroupUsingId(
                                    assignment.assignmentGroupId,
                                    assignmentGroups
                                ) as String
                            if (Util.isAssignmentGrades(groupName)) {
                                val dueDate = assignment.dueAt
                                // A missing due date counts as qualifying, and the short-circuit
                                // means the Util date checks only ever see a non-null date.
                                if (dueDate == null ||
                                    Util.isCanvasDateIsLate(dueDate) ||
                                    Util.isCanvasDateDueToday(dueDate) ||
                                    Util.isCanvasDateDueWithinThreeDays(dueDate) ||
                                    Util.isCanvasDateDueWithinWeek(dueDate)
                                ) {
                                    activity.assignmentItems.add(assignment)
                                }
                            }
                        }
                    }

                    // Only gradedItems is sorted; assignmentItems keeps insertion order, with
                    // first-pass matches ahead of second-pass additions.
                    activity.gradedItems.sortWith(GradedAssignmentComparator)

                    // The counts are passed as they are, for example four assignment items and two
                    // graded items give (4, 2).
                    activity.loadCurrentCourseGrade(
                        activity.assignmentItems.size,
                        activity.gradedItems.size
                    )

                    Log.d("LMS Assignment Response:", gradedAssignments.toString())
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // LOADING and any other status fall through to the empty branch and leave the screen
            // untouched.
            Status.ERROR -> {
                DialogUtils.showGenericErrorDialog(activity)
                activity.dismissDialog()
            }
            else ->{

            }
        }
    }

}
