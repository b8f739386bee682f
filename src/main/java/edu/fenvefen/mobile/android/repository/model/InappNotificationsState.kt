package edu.fenvefen.mobile.android.repository.model

/** Load state of the paged in-app notification list. */
enum class InappNotificationsState {
    DONE, LOADING, ERROR
}
