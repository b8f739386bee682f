package edu.fenvefen.mobile.android.repository.model

/** Answer of the mobile-feed message read-status call; only errorData is carried. */
data class UpdateReadStatusBean(
    var errorData: ErrorData? = null,
)
