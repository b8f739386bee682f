/*
 * Two body-less suspend POST calls that return the raw version-check response text as a String,
 * which the scalars converter in RetrofitClientAppUpdate supplies.
 */
package edu.fenvefen.mobile.android.api

import retrofit2.http.POST

interface APIInterfaceAppverionUpdate {

    @POST("/mobile-feed/public/AppVersionRewrite.run")
    suspend fun appUpdateVersion(): String

    @POST("/mobile-feed/public/AppVersion.run")
    suspend fun appUpdateVersionProd(): String
}
