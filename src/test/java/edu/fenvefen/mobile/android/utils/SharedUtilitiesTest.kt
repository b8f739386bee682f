/*
 * Robolectric tests that run the app's shared helpers (server URL switch, preferences, encrypted
 * key store, date checks, text checks, root check and connectivity receiver) inside the JVM and
 * check their results. Each test calls the helpers directly and compares what they return or
 * store. The server override set through the capella.server system property is cleared after each
 * test so it cannot affect later tests.
 */
package edu.fenvefen.mobile.android.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.network.NetworkConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The shared helpers: settings switch, preferences, key store, dates, root check, dialogs. */
@RunWith(RobolectricTestRunner::class)
class SharedUtilitiesTest {

    @After
    fun clearServerSetting() {
        // System properties last for the whole JVM run, so without this the server override from
        // the base-URL test would change URLs in tests that run after it.
        System.clearProperty("capella.server")
    }

    /**
     * Formats the current time plus an offset as a second-precision ISO-8601 string with a literal
     * Z, so utc(-3600000) is the instant one hour ago. The zone is set to UTC to make the Z true
     * whatever the JVM's default zone is.
     */
    private fun utc(millisFromNow: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(System.currentTimeMillis() + millisFromNow))
    }

    @Test
    fun baseUrlKeepsLiteralOrPointsAtStandInServer() {
        // With no property set, the argument comes back unchanged and no trailing slash is added.
        assertEquals("https://courseroom.school.example", NetworkConstants.baseUrl("https://courseroom.school.example"))
        // Once the property is set, the argument is ignored and the property value plus a trailing
        // slash is returned.
        System.setProperty("capella.server", "http://127.0.0.1:8080")
        assertEquals("http://127.0.0.1:8080/", NetworkConstants.baseUrl("https://courseroom.school.example"))
        // NetworkConstants was already loaded by the calls above, so this only passes if the value
        // is built from the property each time it is read.
        assertEquals("http://127.0.0.1:8080/mobile-feed/json/", NetworkConstants.PINGSSO_REFRESH_TOKEN)
    }

    @Test
    fun applicationGivesContextAndPreferencesWork() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is CapellaApplication)
        Preferences.addValue(PreferenceKeys.CANVAS_USER_TYPE, "faculty")
        assertEquals("faculty", Preferences.getValue(PreferenceKeys.CANVAS_USER_TYPE))
        // A key that was never set reads back as an empty string, not null.
        assertEquals("", Preferences.getValue(PreferenceKeys.API_ERROR_LOGS))
        Preferences.addBoolean("InappNotification7", false)
        assertTrue(Preferences.isNotificationIdContains("InappNotification7"))
        assertTrue(Preferences.allNotificationIds.contains("InappNotification7"))
        // removeKey takes the key's string form, and the value then reads back as an empty string
        // again.
        Preferences.removeKey(PreferenceKeys.CANVAS_USER_TYPE.toString())
        assertEquals("", Preferences.getValue(PreferenceKeys.CANVAS_USER_TYPE))
        Preferences.setTemplateValue("canvas_grade", "A grade was posted")
        assertEquals("A grade was posted", Preferences.getTemplateValue("canvas_grade"))
        Preferences.clearTemplateSharePreference()
        assertEquals("", Preferences.getTemplateValue("canvas_grade"))
    }

    @Test
    fun keyStoreEncryptsAndReadsBack() {
        CapellaKeyStore.saveEncryptedData("secret-token", PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        // The stored preference differs from the plain text, which shows the value is kept
        // encrypted; the reads below must decrypt it.
        assertNotEquals("secret-token", Preferences.getValue(PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN))
        assertEquals("secret-token", CapellaKeyStore.authCanvasAccessToken)
        assertEquals("secret-token", CapellaKeyStore.getAuthCanvasAccessToken())
        assertEquals("secret-token", CapellaKeyStore.getString(Constants.canvasAuthTokenKey))
        // A value that already starts with "Bearer " is returned as it is.
        assertEquals("Bearer secret-token", CapellaKeyStore.getBearerToken("Bearer secret-token"))
        CapellaKeyStore.setAuthToken("feed-token")
        assertEquals("feed-token", CapellaKeyStore.authToken)
        // Removing AUTH_TOKEN empties getAuthToken, which shows setAuthToken stored its value
        // under that key.
        Preferences.removeKey(PreferenceKeys.AUTH_TOKEN.toString())
        assertEquals("", CapellaKeyStore.getAuthToken())
    }

    @Test
    fun datesAreReadAndChecked() {
        val hour = 60 * 60 * 1000L
        assertTrue(Util.isPastDate(utc(-hour)))
        assertFalse(Util.isPastDate(utc(hour)))
        // Two days overdue is inside the three-day window; five days overdue is outside it.
        assertTrue(Util.isCanvasDateLateWithinThreeDay(utc(-2 * 24 * hour)))
        assertFalse(Util.isCanvasDateLateWithinThreeDay(utc(-5 * 24 * hour)))
        assertTrue(Util.isCanvasDateDueWithinThreeDays(utc(2 * 24 * hour)))
        assertTrue(Util.isCanvasDateDueWithinWeek(utc(6 * 24 * hour)))
        assertFalse(Util.isCanvasDateDueWithinWeek(utc(9 * 24 * hour)))
        // A future unlock date means unavailable, and a past lock date means locked.
        assertTrue(Util.isCanvasAssignmentUnavailable(utc(hour)))
        assertTrue(Util.isCanvasAssignmentLocked(utc(-hour)))
        // Null and unparsable input give null instead of throwing.
        assertNull(Util.convertUtcToLocal(null, Constants.DATE_FORMAT_AM_PM))
        assertNull(Util.convertUtcToLocal("not a date", Constants.DATE_FORMAT_AM_PM))

        // 14:05 UTC on 31 January is 08:05 in US Central Standard Time (UTC-6, no daylight saving
        // in January). The seconds and milliseconds drop out of the output format.
        val local = Util.convertUtcToLocalCalendar("2025-01-31T14:05:09.123Z", Constants.DATE_FORMAT_AM_PM)
        val central = Util.convertDateLocalToCSTCanvasNotification(local)!!
        assertEquals("01/31/2025 08:05 AM", central)
        assertEquals("01/31/2025", Util.convertDateLocalToCSTTodo(Util.convertUtcToLocal1("2025-01-31T14:05:09Z")))
        // The extra second puts the elapsed time a little over five minutes, so a whole-minute
        // result is 5 whether it is truncated or rounded.
        assertEquals(5L, Util.getDifferentInMinutes(System.currentTimeMillis() - 5 * 60_000L - 1000))
    }

    @Test
    fun textHelpers() {
        assertTrue(Util.isHTMLTagFound("<p>Hello</p>"))
        // A bare "<" with no tag does not count as HTML.
        assertFalse(Util.isHTMLTagFound("a < b"))
        assertTrue(Util.isHTMLFoundForFormattedView("<p><img src=\"x.png\"></p>"))
        // Paragraph markup alone does not need the formatted view; an embedded image does.
        assertFalse(Util.isHTMLFoundForFormattedView("<p>plain</p>"))
        assertEquals("Submitted", Util.toTitleCase("submitted"))
        assertTrue(Util.isHttpUrl("https://courseroom.school.example/courses/1"))
        assertFalse(Util.isHttpUrl("mailto:someone@school.example"))
    }

    @Test
    fun deviceIsNotRootedUnderTest() {
        // In the test environment the root check is expected to report that the device is not
        // rooted.
        assertFalse(checkDeviceRoot(ApplicationProvider.getApplicationContext()))
    }

    @Test
    fun connectivityReceiverHidesOfflineLayoutAndTellsListener() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val offlineLayout = FrameLayout(context)
        offlineLayout.visibility = View.VISIBLE
        var told: Boolean? = null
        ConnectivityReceiver.setConnectivityReceiverListener(object : ConnectivityReceiver.ConnectivityReceiverListener {
            override fun onNetworkConnectionChanged(isConnected: Boolean) {
                told = isConnected
            }
        })
        // The intent is null, and under Robolectric the network counts as connected, so the
        // offline layout should be hidden and the listener told true.
        ConnectivityReceiver(offlineLayout).onReceive(context, null)
        assertEquals(View.GONE, offlineLayout.visibility)
        assertEquals(true, told)
        // The listener is held statically, so it is cleared here to keep this test's callback from
        // being called in later tests.
        ConnectivityReceiver.connectivityReceiverListener = null
    }

}
