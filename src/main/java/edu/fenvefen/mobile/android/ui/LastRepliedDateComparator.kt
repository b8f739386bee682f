package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import edu.fenvefen.mobile.android.utils.Util

class LastRepliedDateComparator : Comparator<DiscussionCanvasTopicBeanItem> {
    override fun compare(
        firstItem: DiscussionCanvasTopicBeanItem,
        secondItem: DiscussionCanvasTopicBeanItem
    ): Int {
        // lastReplyAt is a UTC timestamp, read as epoch milliseconds. A null or unreadable value
        // counts as -1, so it sorts before any real value.
        val date1 = firstItem.lastReplyAt?.let { Util.getDateToLong(it) } ?: -1L
        val date2 = secondItem.lastReplyAt?.let { Util.getDateToLong(it) } ?: -1L
        val sComp = date1.compareTo(date2)
        Util.trace("sComp $sComp")
        return sComp
    }
}
