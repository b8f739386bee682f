/*
 * Handles the logout confirmation click. It closes the dialog, obtains a LogoutViewModel for the
 * menu activity, and stores the ping token and SSO value on the activity. It then starts the
 * logout call, whose result goes to ActivityResourceObserver3 with case 6.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.LogoutViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class LogoutClickListener(private val dialog: Dialog, private val menuActivity: MenuActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        val apiService = RetrofitClient.getAPIService()
        // ViewModelProvider returns the LogoutViewModel already held for this activity when one
        // exists, so repeated clicks reuse it.
        menuActivity.logoutViewModel = ViewModelProvider(
            menuActivity,
            ViewModelFactory(
                apiService,
                menuActivity.application
            )
        ).get(
            LogoutViewModel::class.java
        )
        menuActivity.authPingToken = CapellaKeyStore.getAuthPingToken()
        menuActivity.pingSso = NetworkConstants.PING_SSO
        if (menuActivity.pingSso != null) {
            // The user name and token are forced with !!, so a missing value throws here, before
            // the tracking call runs.
            menuActivity.logoutViewModel.getLogoutAPI(CapellaKeyStore.getUserName()!!, menuActivity.authPingToken!!, menuActivity.pingSso!!).observe(menuActivity, ActivityResourceObserver3(menuActivity, 6))
        }

        OmnitureTrack.trackAction("logout:confirm")
    }
}
