/*
 * Holds an error's message, details and code as nullable strings, mapped from JSON keys of the
 * same names.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

data class ErrorData(

    @SerializedName("message")
    var message: String? = null,
    @SerializedName("details")
    var details: String? = null,
    @SerializedName("code")
    var code: String? = null,
)
