/*
 * Forwards each step of a sign-in flow to the interface: a flow-id request, a user-code request
 * carrying a JSON body for a given flow, a token exchange, and a separate access-token call. Each
 * method passes its arguments unchanged and in order. The repository enforces no sequence and
 * keeps no state between steps, so the caller must carry values from one step into the next.
 */
package edu.fenvefen.mobile.android.repository

import edu.fenvefen.mobile.android.api.APIInterfacePing
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.PingAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.PingSSOAuthCodeBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOFlowIdBean

class DataAccessRepositoryPing(var apiInterface: APIInterfacePing) {
    suspend fun getInitialFlowIdAPI(
        response_type: String,
        client_id : String,
        redirect_uri : String,
        scope : String,
        response_mode : String
    ): PingSSOFlowIdBean {
        return apiInterface.initialFlowId(
            response_type,
            client_id, redirect_uri,
            scope, response_mode
        )
    }

    suspend fun getAuthUserCodeAPI(
        flowId:String,
        action:String,
        jsonBody:String
    ): PingSSOAuthCodeBean {
        // jsonBody is passed as a raw String, so the caller builds and encodes the JSON itself.
        return apiInterface.authUserCode(
            flowId, action,
            jsonBody
        )
    }

    suspend fun getAuthTokenAPI(
        grantType:String,
        code:String,
        redirectUri:String,
        authorization:String
    ): PingAccessTokenBean? {
        // Only this call declares a nullable result, so callers must handle a null bean before
        // reading a token from it.
        return apiInterface.authToken(grantType, code,redirectUri,authorization)
    }

    //CANVA API
    suspend fun getCanvasAccessTokenAPI(grantType:String,
                                        clientId:String,
                                        clientSecret:String,
                                        redirectUri:String,
                                        authCode:String):
            CanvasAccessTokenBean{
        // The client id and secret are sent as plain arguments next to the auth code, and the
        // caller supplies them on every call.
        return apiInterface.canvasAccessTokenAPI(
            grantType,
            clientId,
            clientSecret,
            redirectUri,
            authCode)
    }
}
