package edu.fenvefen.mobile.android.repository.model

/** Answer to deleting a planner note or a calendar event; the app only logs it. */
data class CalendarTodoDeleteResponse(
    var id: Int? = null,
)
