/*
 * Callback that traces a login response and stores its auth data encrypted: the token under both
 * AUTH_TOKEN and AUTH_PING_TOKEN, and the refresh token under LOGIN_PING_REFRESH_TOKEN.
 */
package app.actions

import edu.fenvefen.mobile.android.repository.model.LoginResponse
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Util
import kotlin.Function1

class SavePingLoginTokensAction : Function1<Any?, Unit> {

    override operator fun invoke(t: Any?) {
        val response = t as LoginResponse?
        Util.trace("PingSsoRefreshTokenBackgroundServiceAuth Token Response :  $response")
        // Only the presence of authData is checked here, so once it exists, token and refreshToken
        // are both required to be non-null by the !! operators.
        if (response?.authData != null) {
            CapellaKeyStore.saveEncryptedData(response.authData?.token!!,
                PreferenceKeys.AUTH_TOKEN)
            CapellaKeyStore.saveEncryptedData(response.authData?.token!!,
                PreferenceKeys.AUTH_PING_TOKEN)
            CapellaKeyStore.saveEncryptedData(
                response.authData?.refreshToken!!,
                PreferenceKeys.LOGIN_PING_REFRESH_TOKEN
            )
        }
    }

    companion object {
        val instance = SavePingLoginTokensAction()
    }
}
