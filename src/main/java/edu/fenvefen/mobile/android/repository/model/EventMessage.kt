package edu.fenvefen.mobile.android.repository.model

/**
 * One campus alert. messageStatus is CURRENT, UPCOMING or EXPIRED.
 */
data class EventMessage(
    var messageId: String? = null,
    var messageType: String? = null,
    var messageStatus: String? = null,
    var title: String? = null,
    var message: String? = null,
    var severity: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var linkUrl: String? = null,
)
