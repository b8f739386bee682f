/*
 * Compares two topics by their parsed last-reply times, borrowing toDate from a live draft
 * activity.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem

// Orders topics by last reply date, newest first.
class LastReplyDateComparator2<T>(private val activity: CanvasDiscussionTopicDraftActivity) : Comparator<T> {

    override fun compare(first: T, second: T): Int {

        val bDate = (second as DiscussionCanvasTopicBeanItem).lastReplyAt?.let { with(activity) { it.toDate() } }

        val aDate = (first as DiscussionCanvasTopicBeanItem).lastReplyAt?.let { with(activity) { it.toDate() } }

        // The swapped arguments give descending order, and compareValues ranks null lowest, so
        // topics without lastReplyAt sort last.
        return compareValues(bDate, aDate)
    }
}
