/*
 * Holds session_url, read from JSON by Gson; it stays null if absent.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

data class CanvasSessionTokenBean(
    @SerializedName("session_url")
    var sessionUrl: String? = null,
)
