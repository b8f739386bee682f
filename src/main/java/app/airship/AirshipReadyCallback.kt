/*
 * Registers the app's push, notification and deep link handlers with Airship once it is ready, and
 * offers two String extension helpers.
 */
package app.airship

import android.content.Intent
import com.urbanairship.UAirship
import com.urbanairship.json.JsonValue
import com.urbanairship.push.PushManager
import edu.fenvefen.mobile.android.utils.CapellaAirShipListener
import edu.fenvefen.mobile.android.utils.CapellaDeepLinkListener

object AirshipReadyCallback: UAirship.OnReadyCallback {

	@JvmStatic
	fun String.concatValue(value: JsonValue?): String =
		this + value

	/**
	 * Turns user notifications on, then registers the same CapellaAirShipListener object both as a
	 * push listener and as the notification listener.
	 */
	override fun onAirshipReady(airship: UAirship) {
		UAirship.shared().pushManager.userNotificationsEnabled = true
		val pushManager: PushManager = UAirship.shared().pushManager
		val listener = CapellaAirShipListener
		pushManager.addPushListener(listener)
		UAirship.shared().deepLinkListener = CapellaDeepLinkListener
		UAirship.shared().pushManager.setNotificationListener(listener)
	}

	@JvmStatic
	fun String.createTypedIntent(type: String): Intent =
		Intent(this).setType(type)
}
