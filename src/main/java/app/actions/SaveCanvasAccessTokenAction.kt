/*
 * Callback that logs a Canvas token response and stores its access token encrypted under
 * AUTH_CANVAS_ACCESS_TOKEN, and stores nothing when the response or its token is null.
 */
package app.actions

import app.callbacks.DebugLogHelper
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Util
import kotlin.Function1

class SaveCanvasAccessTokenAction : Function1<Any?, Unit> {

    override operator fun invoke(t: Any?) {
        // The cast accepts null, but any value that is not a CanvasAccessTokenBean throws
        // ClassCastException.
        val response = t as CanvasAccessTokenBean?
        DebugLogHelper.log("CanvasRefreshTokenBackgroundServiceCanvas Access Token Response :  ", response, Util)
        if (response?.accessToken != null) {
            CapellaKeyStore.saveEncryptedData(response?.accessToken!!, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        }
    }

    companion object {
        val instance = SaveCanvasAccessTokenAction()
    }
}
