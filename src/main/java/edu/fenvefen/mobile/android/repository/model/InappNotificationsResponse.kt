package edu.fenvefen.mobile.android.repository.model

/** Holder of the notification rows handed to the notification list observer. */
data class InappNotificationsResponse(
    var data: List<Datum?>? = null,
) {
    class Datum
}
