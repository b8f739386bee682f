/*
 * Orders assignment items by due date with the latest first, and places every item without a due
 * date after all dated ones. Equal due dates, and pairs with no due dates, are ordered by name.
 */
package app.listeners

import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS

object AssignmentComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val i1 = o1 as AssignmentListCanvasLMS.AssignmentListLMSItem
        val i2 = o2 as AssignmentListCanvasLMS.AssignmentListLMSItem

        // return sorted list with due date.
        return if (i1.dueAt == null && i2.dueAt == null) {
            i1.name!!.compareTo(i2.name!!)
        } else if (i1.dueAt == null) {
            1
        } else if (i2.dueAt == null) {
            -1
        } else {
            if (i1.dueAt!!.compareTo(
                    i2.dueAt!!
                ) != 0
            ) {
                // The arguments are swapped so that a later due date sorts first.
                i2.dueAt!!.compareTo(i1.dueAt!!)
            } else {
                i1.name!!.compareTo(i2.name!!)
            }
        }
    }
}
