package app.listeners

import app.callbacks.DebugLogHelper
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Util

class CanvasAccessTokenCallback(
    private val activity: CanvasCommonInAppBrowserActivity
) : Function1<CanvasAccessTokenBean?, Unit> {
    override fun invoke(bean: CanvasAccessTokenBean?) {
        DebugLogHelper.log("CanvasRefreshTokenBackgroundServiceCanvas Access Token Response :  ", bean, Util)
        // Only a non-null token is stored, encrypted, and only after storing is the login session
        // reloaded with it. A null bean or token does nothing.
        bean?.accessToken?.let { accessToken ->
            CapellaKeyStore.saveEncryptedData(accessToken, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
            activity.bearerAuthToken = "Bearer $accessToken"
            activity.loadLoginSession()
        }
    }
}
