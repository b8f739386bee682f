/*
 * Logs a Canvas access-token response and, when it carries a token, stores that token encrypted
 * under the Canvas access-token key, then makes the announcement screen load its announcements.
 */
package app.listeners

import app.callbacks.DebugLogHelper
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Util

class AccessTokenCallback(private val activity: CanvasAnnouncementActivity) :
    Function1<CanvasAccessTokenBean?, Unit> {
    override fun invoke(canvasAccessTokenBean: CanvasAccessTokenBean?) {
        DebugLogHelper.log(
            "CanvasRefreshTokenBackgroundServiceCanvas Access Token Response :  ",
            canvasAccessTokenBean, Util
        )

        // A null bean or a null token stops here, so nothing is saved and announcements are not
        // reloaded.
        if (canvasAccessTokenBean?.accessToken != null) {
            CapellaKeyStore.saveEncryptedData(
                canvasAccessTokenBean?.accessToken!!,
                PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN
            )
            activity.loadAnnouncements()
        }

    }
}
