package edu.fenvefen.mobile.android.repository.model

/** A planner note (to-do) as created or updated; the app only logs it. */
data class CanvasCreateCalendarEventsBean(
    var id: Int? = null,
)
