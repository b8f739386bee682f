package edu.fenvefen.mobile.android.network

import android.annotation.SuppressLint

import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Util

import actions.CanvasRefreshErrorHandler
import app.actions.SaveCanvasRefreshAccessTokenAction
import app.actions.TabAwareConsumer
import app.ui.callbacks.SwitchedFunctionConsumer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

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
            // The refresh is asynchronous, so this is the token stored before it completes and may
            // still be the old one.
            val newAuthToken = refreshCanvasAccessToken()
            return response.request.newBuilder().header("Authorization", "Bearer $newAuthToken").build()
        } catch (e: Exception) {
            Util.trace("TokenAuth Error:", e.toString())
        }
        // Reached only after an exception, so that OkHttp stops retrying.
        return null
    }

    // Starts a background token refresh and returns the access token stored at this moment
    @SuppressLint("CheckResult")
    fun refreshCanvasAccessToken(): String {
        val appClient: AppClient = RestClient.createServiceCanvasRefreshToken(AppClient::class.java)
        appClient.canvasRefreshTokenOauthBackground("refresh_token",
            CapellaKeyStore.authCanvasClientId,
            CapellaKeyStore.authCanvasClientSecret, "https://courseroom.campus.example/", CapellaKeyStore.authCanvasRefreshToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SwitchedFunctionConsumer(SaveCanvasRefreshAccessTokenAction.instance,1), TabAwareConsumer(CanvasRefreshErrorHandler.instance,0))

        // Read immediately, not after the subscription above saves the new token; empty if none is
        // stored.
        return CapellaKeyStore.authCanvasAccessToken ?: ""
    }
}
