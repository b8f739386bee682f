/*
 * Observes a Resource holding a course's assignment groups and draws them into the activity's
 * assignmentParentLayout. Each group gets a header row, followed by a row for each assignment from
 * the list given at construction whose group id matches. LOADING shows the center progress bar;
 * SUCCESS clears the layout, rebuilds every row and hides the bar; ERROR only hides the bar. Each
 * group is also added to the activity's assignmentGroups. Each assignment row opens its item
 * through CanvasItemClickListener in mode 0.
 */
package app.listeners

import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.AssignmentListRowCanvasBinding
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * assignmentList is held by reference and read on each SUCCESS, so its contents at that moment
 * decide which rows appear.
 */
class AssignmentListObserver(private val activity:CanvasAssignmentsActivity, private val assignmentList: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>) :
    Observer<Resource<*>> {
    override fun onChanged(assignmentGroupResource: Resource<*>?) {
        if (assignmentGroupResource == null) return
        when (assignmentGroupResource.status) {

            Status.LOADING -> {
                activity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                // Clearing first keeps a repeated SUCCESS from stacking a second copy of the rows.
                // It runs before the try, so a failure before the first group leaves the layout
                // empty.
                activity.dataBindingCanvas.assignmentParentLayout.removeAllViews()
                // Any failure, including a failed cast or a null hit by !!, is printed. Rows
                // added before it stay, and the progress bar is hidden.
                try {
                    // The for loop needs this data to be iterable over groups. Null data fails at
                    // the !! below and ends with no rows.
                    val assignmentGroup =
                        assignmentGroupResource.data as CanvasAssignmentGroupsBean?
                    for (group in assignmentGroup!!) {
                        activity.assignmentGroups.add(group!!)
                        var assignmentListItemsTextIcon: ImageView
                        // This binding shadows the response variable of the same name; the log
                        // after the loop still prints the response.
                        val assignmentGroup = AssignmentListRowCanvasBinding.inflate(LayoutInflater.from(activity))
                        val assignmentListItemsTitle = assignmentGroup.assignmentGroupName
                        val assignmentListItemsDateText = assignmentGroup.totalWeight
                        assignmentListItemsTextIcon = assignmentGroup.rightArrow
                        val dividerLine = assignmentGroup.dividerLine
                        assignmentListItemsTitle.visibility = View.VISIBLE
                        assignmentListItemsTitle.text = group.name
                        assignmentListItemsDateText.visibility = View.VISIBLE

                        // Only the part of the weight before the first dot is kept: "25.5" shows
                        // "25 % of Total", and "40" (no dot) shows "40 % of Total". A null weight
                        // throws and stops the rest of the list.
                        assignmentListItemsDateText.text = "${group.groupWeight!!.substringBefore(".")} % of Total"
                        assignmentListItemsTextIcon.visibility = View.GONE
                        dividerLine.visibility = View.GONE
                        // The header is added before its assignments, so each group's rows sit
                        // directly under it.
                        activity.dataBindingCanvas.assignmentParentLayout.addView(assignmentGroup.root)

                        val assignmentListAssignments = assignmentList
                        // Every assignment is checked against every group. An assignment whose
                        // group id matches no group is never shown, and rows inside a group keep
                        // the order of assignmentList.
                        for (assignments in assignmentListAssignments) {
                            // A null assignmentGroupId throws and ends the whole build.
                            if (group.id == assignments.assignmentGroupId!!.toInt()) {
                                val assignmentItemDividerBinding = AssignmentListRowCanvasBinding.inflate(LayoutInflater.from(activity))
                                val assignmentItemTitle = assignmentItemDividerBinding.assignmentName
                                val assignmentIcon = assignmentItemDividerBinding.assignmentIcon
                                val assignmentDate = assignmentItemDividerBinding.dueDate
                                val assignmentClosedTag = assignmentItemDividerBinding.closedTag
                                assignmentItemTitle.text = assignments.name
                                assignmentItemTitle.visibility = View.VISIBLE
                                assignmentDate.visibility = View.VISIBLE
                                val displayMetrics = DisplayMetrics()
                                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                                // The title is set to 70% of the screen width, e.g. 1080 px gives
                                // 756 px; the display is queried again for every row.
                                assignmentItemTitle.width = (displayMetrics.widthPixels * 0.7).toInt()
                                // The icon follows the first matching substring of the group name,
                                // checked in this order. A name matching none gets the same glyph
                                // as the first branch.
                                if (group.name!!.contains("Assignments") || group.name!!.contains(
                                        "Activities"
                                    )
                                ) {
                                    assignmentIcon.text = "\ue94f"
                                    assignmentIcon.visibility = View.VISIBLE
                                } else if (group.name!!.contains("Discussions")) {
                                    assignmentIcon.text = "\ue95b"
                                    assignmentIcon.visibility = View.VISIBLE
                                } else if (group.name!!.contains("Daily Bonus") || group.name!!
                                        .contains("Quizzes")
                                ) {
                                    assignmentIcon.text = "\ue967"
                                    assignmentIcon.visibility = View.VISIBLE
                                } else {
                                    assignmentIcon.text = "\ue94f"
                                    assignmentIcon.visibility = View.VISIBLE
                                }

                                // Without dueAt the date text is left as the layout sets it,
                                // though the view is still visible.
                                if (assignments.dueAt != null) {
                                    assignmentDate.text = "Due at " + "${Util.convertDateLocalToCSTCanvasDiscussion(
                                            Util.convertUtcToLocal(assignments.dueAt, Constants.DATE_FORMAT_AM_PM))}"
                                }
                                // Every branch above makes the icon visible, so this always sets
                                // the description to the group name plus the icon string.
                                if (assignmentIcon.visibility == View.VISIBLE) {
                                    assignmentIcon.contentDescription = group.name + "," + activity.getString(R.string.icon)
                                }

                                val isAssignmentLocked = assignments.lockAt
                                val isAvailableDate = assignments.unlockAt
                                // The lock checks override the group icon and run in order. A
                                // lockAt that Util reports as locked wins; otherwise an unlockAt
                                // reported as unavailable shows its date; otherwise a lockAt alone
                                // shows an available-until date and keeps the group icon.
                                if (isAssignmentLocked != null && Util.isCanvasAssignmentLocked(isAssignmentLocked)) {
                                    // In the locked case the tag keeps its text from the layout.
                                    assignmentClosedTag.visibility = View.VISIBLE
                                    assignmentIcon.text = "\ue96d"
                                }
                                else if (isAvailableDate != null && Util.isCanvasAssignmentUnavailable(isAvailableDate)) {
                                    assignmentClosedTag.visibility = View.VISIBLE
                                    assignmentClosedTag.text = activity.notAvailableUntilText +
                                            "${Util.convertDateLocalToCSTCanvasDiscussion(
                                                Util.convertUtcToLocal(assignments.unlockAt, Constants.DATE_FORMAT_AM_PM))}"
                                    assignmentIcon.text = "\ue96d"
                                } else if (assignments.lockAt != null) {
                                    assignmentClosedTag.visibility = View.VISIBLE
                                    assignmentClosedTag.text = activity.availableUntilText +
                                            "${Util.convertDateLocalToCSTCanvasDiscussion(
                                                Util.convertUtcToLocal(assignments.lockAt, Constants.DATE_FORMAT_AM_PM))}"
                                }

                                // Mode 0 is passed along with the assignment and its group.
                                assignmentItemDividerBinding.root.setOnClickListener(CanvasItemClickListener(activity, assignments, group, 0))
                                activity.dataBindingCanvas.assignmentParentLayout.addView(assignmentItemDividerBinding.root)
                            }
                        }
                    }
                    // The bar is hidden here only after every group is drawn; a failure reaches
                    // the catch instead.
                    activity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                    Log.d("LMS Assignment Group Response:", assignmentGroup.toString() + "")
                } catch (e: Throwable) {
                    e.printStackTrace()
                    activity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                }
            }
            // Rows from an earlier SUCCESS are left in place.
            Status.ERROR -> {
                activity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
            }
        }
    }


}
