/*
 * Sorts graded assignment items in descending order by swapping the operands of compareTo.
 */
package app.listeners

import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem

// Orders items by gradedAt, latest first.
object GradedAtComparator : Comparator<GradedAssignmentListLMSItem> {
    override fun compare(first: GradedAssignmentListLMSItem, second: GradedAssignmentListLMSItem): Int {
        // Both gradedAt values must be non-null, or !! throws.
        return second.gradedAt!!.compareTo(first.gradedAt!!)
    }

}
