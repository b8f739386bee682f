/*
 * Sorts graded assignment items by gradedAt in descending order, because b is compared to a. A
 * null gradedAt on either item throws NullPointerException.
 */
package app.listeners

import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem

object GradedAtComparator2 : Comparator<GradedAssignmentListLMSItem> {
        override fun compare(a: GradedAssignmentListLMSItem, b: GradedAssignmentListLMSItem): Int {
            return b.gradedAt!!.compareTo(a.gradedAt!!)
        }
    }
