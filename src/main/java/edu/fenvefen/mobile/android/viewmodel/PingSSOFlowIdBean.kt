/*
 * Holds a parsed JSON flow response for Gson: the flow's id, status and option flags, plus a
 * nested _links object with href strings for the self link and the checkUsernamePassword link.
 */
package edu.fenvefen.mobile.android.viewmodel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent stays null, and a
 * Boolean? flag can tell an omitted value apart from false.
 */
data class PingSSOFlowIdBean(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("pluginTypeId")
    var pluginTypeId: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("showRememberMyUsername")
    var showRememberMyUsername: Boolean? = null,
    @SerializedName("showThisIsMyDevice")
    var showThisIsMyDevice: Boolean? = null,
    @SerializedName("thisIsMyDeviceSelected")
    var thisIsMyDeviceSelected: Boolean? = null,
    @SerializedName("showCaptcha")
    var showCaptcha: Boolean? = null,
    @SerializedName("rememberMyUsernameSelected")
    var rememberMyUsernameSelected: Boolean? = null,
    @SerializedName("_links")
    var links: Links? = null
) {
    data class Links(
        @SerializedName("self")
        var self: Self? = null,
        @SerializedName("checkUsernamePassword")
        var checkUsernamePassword: CheckUsernamePassword? = null
    ) {
        data class Self(
            @SerializedName("href")
            var href: String? = null
        )

        /**
         * Has the same single href shape as Self, but is a separate type for its own link key.
         */
        data class CheckUsernamePassword(
            @SerializedName("href")
            var href: String? = null
        )
    }
}
