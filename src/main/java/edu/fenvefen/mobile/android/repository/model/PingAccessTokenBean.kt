package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Ping SSO token answer. The app only checks that one came back.
 */
data class PingAccessTokenBean(
    @SerializedName(value = "accessToken", alternate = ["access_token"])
    var accessToken: String? = null,
    @SerializedName(value = "refreshToken", alternate = ["refresh_token"])
    var refreshToken: String? = null,
    @SerializedName(value = "expiresIn", alternate = ["expires_in"])
    var expiresIn: Int? = null,
)
