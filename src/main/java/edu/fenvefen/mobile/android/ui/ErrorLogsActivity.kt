/*
 * Shows the API error log text saved in preferences inside the menu activity's content area, and
 * keeps a connectivity receiver registered for the activity's lifetime. onCreate sets the toolbar
 * title and log text, makes this activity the connectivity listener, builds the receiver around
 * the no-internet view and registers it for connectivity-change broadcasts. onDestroy undoes that
 * registration.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.widgets.CPTextView

class ErrorLogsActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    @JvmField
    var connectivityReceiver: ConnectivityReceiver? = null
    var isAuthorized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentChildView(R.layout.activity_error_logs)

        findViewById<CPTextView>(R.id.toolbarTitle).text = getString(R.string.error_logs)
        // The log is read once at creation, so entries saved later appear only when the screen is
        // opened again.
        findViewById<TextView>(R.id.errorText).text = Preferences.getValue(PreferenceKeys.API_ERROR_LOGS)

        ConnectivityReceiver.setConnectivityReceiverListener(this)

        val noInternetLayout: View = findViewById(R.id.no_internet_layout_setting)
        connectivityReceiver = ConnectivityReceiver(noInternetLayout)

        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // This registration must be paired with the unregisterReceiver call in onDestroy.
        registerReceiver(connectivityReceiver, intentFilter)

        // track settings home
        OmnitureTrack.trackState("settings:home")
    }

    /**
     * Connectivity changes are deliberately ignored here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check skips unregistering when onCreate never assigned the receiver.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
        }
    }
}
