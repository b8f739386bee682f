package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Canvas OAuth token answer (code exchange and refresh). A refresh answer may leave out
 * refreshToken and user. The OAuth server's snake_case keys are read as alternates.
 */
data class CanvasAccessTokenBean(
    @SerializedName(value = "accessToken", alternate = ["access_token"])
    var accessToken: String? = null,
    @SerializedName(value = "refreshToken", alternate = ["refresh_token"])
    var refreshToken: String? = null,
    @SerializedName(value = "expiresIn", alternate = ["expires_in"])
    var expiresIn: Int? = null,
    var user: User? = null,
) {
    /** The Canvas user id is kept as text, as it is stored. */
    data class User(
        var id: String? = null,
        var name: String? = null,
    )
}
