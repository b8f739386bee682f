/*
 * Gson model of a JSON response holding an id, plugin type, status, an authorization code nested
 * under authorizeResponse, and a self link under the "_links" key.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

data class PingSSOAuthCodeBean(

    @SerializedName("id") var id: String? = null,
    @SerializedName("pluginTypeId") var pluginTypeId: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("authorizeResponse") var authorizeResponse: AuthorizeResponse? = null,
    @SerializedName("_links") var links: Links? = null

) {
    data class AuthorizeResponse(

        @SerializedName("code") var code: String? = null

    )

    data class Links(

        @SerializedName("self") var self: Self? = null

    ) {
        data class Self(

            @SerializedName("href") var href: String? = null

        )

    }
}
