/*
 * Orders graded assignment items for sorting. Any argument that is not such an item, or that has a
 * null submission time or name, throws.
 */
package app.listeners

import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean

object GradedAssignmentComparator2 : Comparator<Any?> {

    // Newest submission first; equal submission times fall back to the assignment name.
    override fun compare(o: Any?, o1: Any?): Int {
        val item = o as CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
        val item1 = o1 as CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem

        // Reversed operands give descending order.
        return if (item1.submittedAt!!.compareTo(item.submittedAt!!) == 0) {
            item.assignmentName!!.compareTo(item1.assignmentName!!);
        } else {
            (item1.submittedAt)!!.compareTo(item.submittedAt!!);
        }
    }

}
