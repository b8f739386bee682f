/*
 * Holds four nullable fields that default to null; with no @SerializedName, the JSON keys must
 * match the property names.
 */
package edu.fenvefen.mobile.android.repository.model

data class EmailCountBean(
    var loginUrl: String? = null,
    var serverName: String? = null,
    var trackingId: String? = null,
    var unreadCount: Int? = null,
)
