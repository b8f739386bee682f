/*
 * Sorts newest lastReplyAt first by comparing date2 to date1: first 1000 and second 2000 give 1,
 * so the second item leads; a null item, timestamp or converted value throws at the !!.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import edu.fenvefen.mobile.android.utils.Util

class NewestFirstComparator : Comparator<DiscussionCanvasTopicBeanItem> {
    override fun compare(
        firstItem: DiscussionCanvasTopicBeanItem?,
        secondItem: DiscussionCanvasTopicBeanItem?
    ): Int {
        val date1: Long = Util.getDateToLong(firstItem?.lastReplyAt!!)!!
        val date2: Long = Util.getDateToLong(secondItem?.lastReplyAt!!)!!
        Util.trace("Date 1 " + date1)
        Util.trace("Date 2 $date2")
        val sComp = date2.compareTo(date1)
        Util.trace("sComp $sComp")
        return sComp
    }
}
