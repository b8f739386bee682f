/*
 * Declares the sign-in calls, which run in order. initialFlowId starts an authorization flow and
 * returns its flow id. authUserCode posts credentials to that flow and gets an authorization code.
 * authToken exchanges that code for an access token. canvasAccessTokenAPI does a separate
 * code-for-token exchange using a client id and secret. Every argument is sent as a query value,
 * except the credentials JSON body, the Authorization header and the path's flowId.
 */
package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.PingAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.PingSSOAuthCodeBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOFlowIdBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIInterfacePing {

    /**
     * Returns PingSSOFlowIdBean, which holds the flowId that authUserCode needs.
     */
    @GET("/as/authorization.oauth2")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    suspend fun initialFlowId(
        @Query("response_type") response_type: String,
        @Query("client_id") client_id: String,
        @Query("redirect_uri") redirect_uri: String,
        @Query("scope") scope: String,
        @Query("response_mode") response_mode: String,
    ): PingSSOFlowIdBean

    /**
     * The custom media type tells the flow endpoint which step the body belongs to. The XSRF
     * header is sent on every call to this endpoint.
     */
    @Headers(
        "Content-Type:application/vnd.pingidentity.checkUsernamePassword+json",
        "X-XSRF-Header:PingFederate"
    )
    /**
     * flowId fills the path segment. action is sent as a query value next to the credentials JSON,
     * which callers pass already serialized as a String.
     */
    @POST("/pf-ws/authn/flows/{flowId}")
    suspend fun authUserCode(
        @Path("flowId") flowId: String,
        @Query("action") action: String,
        @Body jsonBody: String
    ): PingSSOAuthCodeBean

    /**
     * The return type is nullable, so callers must handle a missing token result.
     */
    @Headers("Content-Type:application/json")
    @POST("/as/token.oauth2")
    suspend fun authToken(
        @Query("grant_type") response_type: String,
        @Query("code") code: String,
        @Query("redirect_uri") redirect_uri: String,
        @Header("Authorization") authorization: String,
    ): PingAccessTokenBean?

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/login/oauth2/token")
    suspend fun canvasAccessTokenAPI(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("code") authCode: String,
    ): CanvasAccessTokenBean
}
