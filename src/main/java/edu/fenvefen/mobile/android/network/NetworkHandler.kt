/*
 * Supplies fixed strings for outgoing requests: an Airship media type, two HTTP Basic
 * authorization headers and a JSON body that wraps an auth token as a cookie. Each getter rebuilds
 * its value on every read, so key store changes show up on the next read.
 */
package edu.fenvefen.mobile.android.network

import android.util.Base64

import edu.fenvefen.mobile.android.utils.CapellaKeyStore

object NetworkHandler {

    val airshipHeader: String
        get() = "application/vnd.urbanairship+json; version=3;"

    val airshipAuthorizationHeader: String
        get() {
            val username = "AIRSHIP_APP_KEY"
            val password = "AIRSHIP_MASTER_SECRET"
            // Base64.DEFAULT wraps its output with newlines, so they are stripped to keep the
            // header on one line.
            return "Basic " + Base64.encodeToString((username + ":" + password).toByteArray(), Base64.DEFAULT).replace("\n", "")
        }

    val authorizationHeaderForPingAccessToken: String
        get() {
            // A null client id becomes an empty string, leaving only the colon and secret.
            val pass =
                (CapellaKeyStore.pingClientId ?: "") + ":" + CapellaKeyStore.pingClientSecret
            return "Basic " + Base64.encodeToString(pass.toByteArray(), Base64.DEFAULT)
                .replace("\n", "")
        }

    fun getStickyRawJSON(
        env_caps: String,
        authToken: String,
        mule_env: String,
        targetUrl: String
    ): String {
        // env_caps sits inside the cookie name, e.g. "QA" gives "iPlanetQADirectoryPro".
        return "{" +
                "  \"iplanetCookie\": {" +
                "    \"name\": \"iPlanet" + env_caps + "DirectoryPro\"," +
                "    \"value\": \"" + authToken + "\"," +
                "    \"options\" : \"domain=.campus.example;path=/;Secure; HttpOnly\"" +
                "  }," +
                "  \"targetUrl\": \"" + targetUrl + "\"," +
                "  \"headers\": [" +
                "    {" +
                "      \"name\": \"test\"," +
                "      \"value\": \"test\"" +
                "    }" +
                "  ]" +
                "}"

    }
}
