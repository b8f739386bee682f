/*
 * Settings home screen with a keep-me-signed-in switch whose checked state and spoken description
 * follow the KEEP_ME_SIGNED_IN preference, a version label, and a click handler on the
 * announcement row. Unlike the push screen, its connectivity receiver is registered once in
 * onCreate and unregistered in onDestroy, so it covers the whole life of the activity. onRestart
 * refreshes the switch unless BACKGROUND_STATE is set, and then clears that flag.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.widget.RelativeLayout
import android.widget.Switch
import android.os.Bundle
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.widgets.CPTextView
import app.listeners.KeepSignedInToggleListener
import app.listeners.MultiActionClickListener

class SettingActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener{
    var isAuthorized = false
    /**
     * Created and registered in onCreate and released in onDestroy. It stays null only if onCreate
     * never reaches registration.
     */
    var connectivityReceiver : ConnectivityReceiver?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentChildView(R.layout.activity_setting)

        findViewById<CPTextView>(R.id.toolbarTitle)
            .setText(getString(R.string.settings))
        // Resets the stored current screen id while this screen is shown.
        Preferences.setCurrentScreenId("")
        updateKeepSignedInState()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // The receiver is given the no-internet layout of this screen.
        connectivityReceiver = ConnectivityReceiver(findViewById(R.id.no_internet_layout_setting))
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)


        // Produces the same label as the push screen: the version text, then "6.8.4 (630)".
        val parts: List<String> = "6.8.4".split("\\s".toRegex())
        val appVersion = parts[0]
        val versionName = findViewById<CPTextView>(R.id.versionTxt)
        versionName.text = getString(R.string.capella_mobile_version) + " " + appVersion + " (630)"
        // The listener is attached after updateKeepSignedInState, so the initial isChecked set in
        // onCreate does not fire it. Later calls from onRestart do fire it whenever the state
        // changes.
        findViewById<Switch>(R.id.toggleKeepMeSignedIn).setOnCheckedChangeListener (KeepSignedInToggleListener(this))
        OmnitureTrack.trackState("settings:home")

        try {

            // In layouts where portrait_only is false, the switch is doubled in size. Any failure
            // here is swallowed without logging.
            if (!resources.getBoolean(R.bool.portrait_only)) {
                findViewById<Switch>(R.id.toggleKeepMeSignedIn).scaleX = 2f
                findViewById<Switch>(R.id.toggleKeepMeSignedIn).scaleY = 2f
            }
        } catch (t: Throwable) {
        }

        findViewById<RelativeLayout>(R.id.announcementSwitch).setOnClickListener (MultiActionClickListener(this,5))
    }

    /**
     * The spoken description is built as "<setting label>,<on or off text>", so it always matches
     * the switch state set alongside it.
     */
    fun updateKeepSignedInState() {
        if (Preferences.getBoolean(PreferenceKeys.KEEP_ME_SIGNED_IN)) {
            findViewById<Switch>(R.id.toggleKeepMeSignedIn).isChecked = true
            findViewById<CPTextView>(R.id.keepMeSignedIn).contentDescription =  resources.getString(R.string.ada_keep_me_sign_in_setting)+"," +resources.getString(R.string.ada_on)
        } else {
            findViewById<Switch>(R.id.toggleKeepMeSignedIn).isChecked = false
            findViewById<CPTextView>(R.id.keepMeSignedIn).contentDescription=  resources.getString(R.string.ada_keep_me_sign_in_setting)+","+resources.getString(R.string.ada_off)
        }
    }


    /**
     * Connectivity changes cause no action on this screen.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers an onCreate that ended before the receiver was assigned.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the switch only when BACKGROUND_STATE is false, then always resets the flag to
        // false.
        if (!Preferences.getBoolean(PreferenceKeys.BACKGROUND_STATE)) {
            updateKeepSignedInState()
        }

        Preferences.addBoolean(PreferenceKeys.BACKGROUND_STATE, false)
    }

}
