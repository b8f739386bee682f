/*
 * Gson reads the AuthTypeDetails JSON object into a nested holder of two nullable strings, each of
 * which defaults to null.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

data class DetectPingOpenAMBean(
    @SerializedName("AuthTypeDetails")
    var authTypeDetails: AuthTypeDetails? = null
) {
    data class AuthTypeDetails(
        @SerializedName("campus")
        var campus: String? = null,
        @SerializedName("courseroom")
        var courseroom: String? = null
    )
}
