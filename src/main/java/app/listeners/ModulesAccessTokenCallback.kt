/*
 * Takes an access token response. When it holds a token, the token is saved encrypted under the
 * Canvas access token key and the modules activity is told to continue.
 */
package app.listeners

import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Util

class ModulesAccessTokenCallback(private val activity: CanvasModulesExpandableListActivity): (Any?) -> Unit {

    override fun invoke(accessToken: Any?) {
        // A null value passes this cast, but a non-null value of another type throws
        // ClassCastException.
        accessToken as CanvasAccessTokenBean?
        Util.trace("CanvasRefreshTokenBackgroundServiceCanvas Access Token Response :  ${accessToken != null}")
        // A null response, or one with no token, does nothing, and the activity is not notified.
        if(accessToken?.accessToken != null){
            CapellaKeyStore.saveEncryptedData(accessToken?.accessToken!!,PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
            activity.onAccessTokenRefreshed()
        }
    }
}
