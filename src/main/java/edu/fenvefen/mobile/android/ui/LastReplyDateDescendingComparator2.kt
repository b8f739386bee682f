/*
 * Parses lastReplyAt from b, then a, for newest-first order; the quoted Z is literal, so both
 * sides parse in the device zone and their order is unchanged.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem

import java.text.SimpleDateFormat

class LastReplyDateDescendingComparator2<T>(private val activity: CanvasDiscussionTopicActivity) :
    Comparator<Any> {

    override fun compare(a: Any?, b: Any?): Int {
        val date1 = (b as DiscussionCanvasTopicBeanItem).lastReplyAt?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(
                it
            )
        }

        val date2 = (a as DiscussionCanvasTopicBeanItem).lastReplyAt?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(
                it
            )
        }
        // A null date counts lowest, which places undated topics at the end.
        return compareValues(date1, date2)
    }
}
