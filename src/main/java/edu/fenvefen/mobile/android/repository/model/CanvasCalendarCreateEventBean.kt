package edu.fenvefen.mobile.android.repository.model

/** A calendar event as created or updated; the app only logs it. */
data class CanvasCalendarCreateEventBean(
    var id: Int? = null,
)
