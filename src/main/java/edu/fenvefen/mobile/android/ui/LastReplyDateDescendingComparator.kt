/*
 * Sorts topics newest lastReplyAt first by parsing b's timestamp into date1 and a's into date2;
 * any argument that is not a DiscussionCanvasTopicBeanItem fails the cast.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem

import java.text.SimpleDateFormat

class LastReplyDateDescendingComparator<T>(private val activity: CanvasDiscussionTopicActivity) :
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
        // compareValues ranks null lowest, so topics without a reply time go last.
        return compareValues(date1, date2)
    }
}
