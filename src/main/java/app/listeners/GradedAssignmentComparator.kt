/*
 * Orders graded items by gradedAt in descending order, because o2 is compared to o1: with a < b, b
 * sorts first. A null item or null gradedAt throws.
 */
package app.listeners

import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import java.util.Comparator

object GradedAssignmentComparator : Comparator<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem> {
    override fun compare(o1: CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem?, o2: CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem?): Int {
        return o2!!.gradedAt!!.compareTo(o1!!.gradedAt!!)
    }
}
