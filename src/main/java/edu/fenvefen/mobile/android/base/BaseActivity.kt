package edu.fenvefen.mobile.android.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen (MenuActivity, the drawer base, extends it too). Each screen registers its
 * own ConnectivityReceiver for its offline layout; what they share here is the flag telling that
 * the last load failed because the device was offline.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * True after a load failed for lack of a connection (or the connection dropped); the screen's
     * onNetworkConnectionChanged reloads when the connection is back and clears it to null. Screens
     * use both the property and the is/set function forms.
     */
    @get:JvmName("networkFailedDueToConnectivity")
    @set:JvmName("networkFailedDueToConnectivity")
    var isNetworkFailedDueToConnectivity: Boolean? = null

    fun isNetworkFailedDueToConnectivity(): Boolean? = isNetworkFailedDueToConnectivity

    fun setNetworkFailedDueToConnectivity(failed: Boolean?) {
        isNetworkFailedDueToConnectivity = failed
    }
}
