package edu.fenvefen.mobile.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View

/**
 * Registered by the screens for ConnectivityManager.CONNECTIVITY_ACTION. On each change it shows
 * the screen's offline layout [networkLayout] while the device is offline (hides it when back
 * online) and tells the registered [connectivityReceiverListener].
 */
class ConnectivityReceiver(private val networkLayout: View?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val isConnected = Util.isDeviceOnline(context)
        networkLayout?.visibility = if (isConnected) View.GONE else View.VISIBLE
        connectivityReceiverListener?.onNetworkConnectionChanged(isConnected)
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /** The screen told about connection changes (the one in front); set and cleared by the screens. */
        @get:JvmName("connectivityReceiverListenerValue")
        @set:JvmName("connectivityReceiverListenerValue")
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        fun setConnectivityReceiverListener(listener: ConnectivityReceiverListener?) {
            connectivityReceiverListener = listener
        }
    }
}
