package edu.fenvefen.mobile.android.repository.model

/**
 * Current campus alerts from the mobile-ext service.
 */
data class CampusAlertBean(
    var eventMessage: List<EventMessage>? = null,
)
