package edu.fenvefen.mobile.android.repository.model

/** Number of unread conversations of the signed-in user. */
data class UnReadCountCanvasMessagesResponseBean(
    var unreadCount: Int? = null,
)
