/*
 * Orders graded assignment items newest first for sorting. The constructor's mode picks the field:
 * 0 compares submission dates, and any other value compares grading dates. The companion holds one
 * shared instance for each mode.
 */
package app.listeners

import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean

import java.util.Comparator

// Sorts graded assignments by date, newest first
class GradeDateComparator(private val mode: Int) : Comparator<Any> {

    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        0 -> {
            val a = a as CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
            val b = b as CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
            // Comparing b to a reverses the natural order. A null date, or an argument that is not
            // an item, throws.
            b.submittedAt!!.compareTo(a.submittedAt!!)
        }
        else -> {
            val a = a as CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
            val b = b as CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
            b.gradedAt!!.compareTo(a.gradedAt!!)
        }
    }

    companion object {
        val SUBMITTED_ORDER: GradeDateComparator = GradeDateComparator(0)
        val GRADED_ORDER: GradeDateComparator = GradeDateComparator(1)
    }
}
