package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.MessagesListCanvasLMS.MessagesListCanvasLMSItem

/**
 * Orders conversations newest first by lastAuthoredMessageAt, through the screen's own date
 * parsing and comparison.
 */
class MessagesSortedByDescending1(private val activity: CanvasMessagesActivity) : Comparator<MessagesListCanvasLMSItem?> {
    override fun compare(o1: MessagesListCanvasLMSItem?, o2: MessagesListCanvasLMSItem?): Int = with(activity) {
        compareTwoDates(o2?.lastAuthoredMessageAt?.toDate(), o1?.lastAuthoredMessageAt?.toDate())
    }
}
