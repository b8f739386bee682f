package edu.fenvefen.mobile.android.network

import android.annotation.SuppressLint

import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Util

import actions.CanvasRefreshErrorHandler
import app.actions.SaveCanvasRefreshAccessTokenAction
import app.actions.TabAwareConsumer
import app.ui.callbacks.SwitchedFunctionConsumer

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp calls this after a 401. Returning a request retries with it, and returning null gives up
 * and passes the 401 on.
 */
class TokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        try {
            // The refresh has completed and saved its token by the time this returns.
            val newAuthToken = refreshCanvasAccessToken()
            return response.request.newBuilder().header("Authorization", "Bearer $newAuthToken").build()
        } catch (e: Exception) {
            Util.trace("TokenAuth Error:", e.toString())
        }
        // Reached only after an exception (a failed refresh among them), so that OkHttp stops
        // retrying.
        return null
    }

    // Refreshes the token, waiting for the answer, and returns the access token then stored. A
    // failed refresh throws.
    @SuppressLint("CheckResult")
    fun refreshCanvasAccessToken(): String {
        val appClient: AppClient = RestClient.createServiceCanvasRefreshToken(AppClient::class.java)
        appClient.canvasRefreshTokenOauthBackground("refresh_token",
            CapellaKeyStore.authCanvasClientId,
            CapellaKeyStore.authCanvasClientSecret, "https://courseroom.campus.example/", CapellaKeyStore.authCanvasRefreshToken)
            .doOnSuccess(SwitchedFunctionConsumer(SaveCanvasRefreshAccessTokenAction.instance,1)).doOnError(TabAwareConsumer(CanvasRefreshErrorHandler.instance,0))
        .blockingGet()

        // Read after the refresh above has saved the new token; empty if none is stored.
        return CapellaKeyStore.authCanvasAccessToken ?: ""
    }
}
