package app.listeners

import edu.fenvefen.mobile.android.utils.CapellaKeyStore

/**
 * Builds an Authorization value from the stored Canvas access token: the given prefix (for example
 * "Bearer ") followed by the token. The builder passed in is appended to.
 */
object KeyStoreTokenHelper {
    fun buildAuthToken(keyStore: CapellaKeyStore, prefix: StringBuilder): String? =
        prefix.append(keyStore.getAuthCanvasAccessToken()).toString()

    fun buildBearerToken(keyStore: CapellaKeyStore, prefix: StringBuilder): String? =
        buildAuthToken(keyStore, prefix)
}
