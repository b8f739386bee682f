/*
 * Orders study page items by title with case-sensitive String.compareTo, so "Zebra" sorts before
 * "apple"; a null title or non-item argument throws.
 */
package app.listeners

import edu.fenvefen.mobile.android.repository.model.StudiesPagesCanvasBean

object StudyPageTitleComparator : Comparator<Any?> {
    override fun compare(o: Any?, o1: Any?): Int {
        val studiesPagesCanvasBeanItem = o as StudiesPagesCanvasBean.StudiesPagesCanvasBeanItem
        val studiesPagesCanvasBeanItem1 = o1 as StudiesPagesCanvasBean.StudiesPagesCanvasBeanItem
        return studiesPagesCanvasBeanItem.title!!.compareTo(studiesPagesCanvasBeanItem1.title!!)
    }
}
