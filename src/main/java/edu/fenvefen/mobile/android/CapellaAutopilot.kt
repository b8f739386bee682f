/*
 * Sets up the Airship push SDK for the app. createAirshipConfigOptions supplies the development
 * and production credentials, marks the build as production, and names the notification icon and
 * the default channel "CAPELLA". Once Airship has started, onAirshipReady enables a
 * privacy-manager flag and user notifications and hooks the app's listeners into the SDK. It then
 * registers the "CAPELLA" channel, so the default channel named in the config exists.
 */
package edu.fenvefen.mobile.android

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.notifications.NotificationChannelCompat

import edu.fenvefen.mobile.android.utils.CapellaAirShipListener
import edu.fenvefen.mobile.android.utils.CapellaDeepLinkListener

class CapellaAutopilot : Autopilot() {
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        return AirshipConfigOptions.Builder()
                .setDevelopmentAppKey("YOUR_APP_KEY")
                .setDevelopmentAppSecret("YOUR_APP_SECRET")
                .setProductionAppKey("YOUR_APP_KEY")
                .setProductionAppSecret("YOUR_APP_SECRET")
                .setInProduction(true)
                .setNotificationIcon(R.drawable.ic_notification)
                .setNotificationChannel("CAPELLA")
                .build()
    }

    override fun onAirshipReady(airship: UAirship) {
        // Enable privacy-manager feature flag 4
        airship.privacyManager.enable(4)
        // Enable user notifications
        airship.pushManager.setUserNotificationsEnabled(true)

        // The same CapellaAirShipListener object is the push listener here and the notification
        // listener two lines below, so it receives both kinds of callback.
        airship.pushManager.addPushListener(CapellaAirShipListener)
        airship.deepLinkListener = CapellaDeepLinkListener
        airship.pushManager.notificationListener = CapellaAirShipListener
        val channel = NotificationChannelCompat("CAPELLA", "CAPELLA", NotificationManagerCompat.IMPORTANCE_DEFAULT)
        airship.pushManager.notificationChannelRegistry.createNotificationChannel(channel)
    }

    companion object
}
