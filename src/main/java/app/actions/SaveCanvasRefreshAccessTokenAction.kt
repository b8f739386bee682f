/*
 * Callback that logs a Canvas refresh response and saves its access token, encrypted, under the
 * same AUTH_CANVAS_ACCESS_TOKEN key the access-token action uses, so the later write replaces the
 * earlier one.
 */
package app.actions

import app.callbacks.DebugLogHelper
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Util
import kotlin.Function1

class SaveCanvasRefreshAccessTokenAction : Function1<Any?, Unit> {

    override operator fun invoke(t: Any?) {
        val response = t as CanvasAccessTokenBean?
        DebugLogHelper.log("CanvasRefreshTokenBackgroundServiceCanvas Refersh Token Response :  ", response, Util)
        // A null response or null accessToken skips the save and leaves the stored value
        // unchanged.
        if (response?.accessToken != null) {
            CapellaKeyStore.saveEncryptedData(response?.accessToken!!, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        }
    }

    companion object {
        val instance = SaveCanvasRefreshAccessTokenAction()
    }
}
