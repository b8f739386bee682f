/*
 * Retrofit service for the version check, login, token refresh (Canvas OAuth and the feed's own
 * refreshToken call) and an Airship named-user lookup. Calls return RxJava Single or Observable,
 * and the request runs when the stream is subscribed. Paths that start with "/" resolve against
 * the root of the base URL's host. Relative paths such as "login.feed" and "api/named_users/"
 * resolve under the base URL's path.
 */
package edu.fenvefen.mobile.android.interfaces

import edu.fenvefen.mobile.android.repository.model.AirshipNamedUsersBean
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.LoginResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppClient {

    @POST("/mobile-feed/public/AppVersion.run") /*for Prod*/
    fun appUpdateVersionProd(): Single<String>

    @POST("/mobile-feed/public/AppVersionRewrite.run")
    fun appUpdateVersion(): Single<String>

    /**
     * Wrapping the body in Response exposes the HTTP status and headers, and a non-2xx reply is
     * delivered as a Response, not as a stream error.
     */
    @POST("/mobile-feed/json/login.feed")
    @FormUrlEncoded
    fun loginToken(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("authType") authType: String
    ): Observable<Response<LoginResponse>>?

    @POST("login.feed")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    fun loginRefresh(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("authType") authType: String
    ): Single<LoginResponse>

    @FormUrlEncoded
    @POST("/login/oauth2/token")
    fun canvasRefreshTokenOauthBackground(
        @Field("grant_type") grantType: String?,
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
        @Field("redirect_uri") redirectUri: String?,
        @Field("refresh_token") refreshToken: String?
    ): Single<CanvasAccessTokenBean>

    /**
     * The caller supplies the Authorization header on each call. The id query becomes `?id=` on
     * the relative path.
     */
    @GET("api/named_users/")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/vnd.urbanairship+json; version=3",
        "version: 3"
    )
    fun airshipNamedUser(
        @Header("Authorization") airshipAuthorizationHeader: String,
        @Query("id") empId: String,
    ): Single<AirshipNamedUsersBean>

    /**
     * A null refreshToken leaves the form body without that field.
     */
    @FormUrlEncoded
    @POST("refreshToken.feed")
    fun pingRefreshTokenOauthBackground(
        @Field("refreshToken") refreshToken: String?
    ): Single<LoginResponse>

}
