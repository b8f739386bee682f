package edu.fenvefen.mobile.android.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.urbanairship.Autopilot
import edu.fenvefen.mobile.android.utils.LifeCycleDelegate
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import java.io.File
import java.lang.ref.WeakReference

/**
 * The application: gives the app context to the helpers that have none (Preferences,
 * CapellaKeyStore, deep links) and follows whether any screen of the app is on display.
 * When the last screen stops, the app counts as in the background: BACKGROUND_STATE is set and the
 * time is stored under STARTING_BACKGROUND_TIME (milliseconds), which the splash and deep-link
 * code compare with Constants.APP_TIMEOUT_MINS.
 */
class CapellaApplication : Application(), LifeCycleDelegate {

    /** True while at least one screen of the app is started (visible). */
    var IS_APP_DISPLAYING: Boolean = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        registerActivityLifecycleCallbacks(AppLifecycleTracker(this))
        Autopilot.automaticTakeOff(this)
    }

    override fun onAppForegrounded() {
        IS_APP_DISPLAYING = true
        inForeground = true
        inBackground = false
    }

    override fun onAppBackgrounded() {
        IS_APP_DISPLAYING = false
        inForeground = false
        inBackground = true
        Preferences.addBoolean(PreferenceKeys.BACKGROUND_STATE, true)
        Preferences.addValue(PreferenceKeys.STARTING_BACKGROUND_TIME, System.currentTimeMillis().toString())
    }

    /** The screen most recently resumed, or null when none is alive. */
    fun getMainActivityInstance(): Activity? = currentActivity?.get()

    /**
     * Called by the splash on each launch: deletes the pictures that earlier runs left in the
     * picture cache (the "Data" folder of FileCache), so that changed profile pictures are fetched
     * again.
     */
    fun clearOldData() {
        File(cacheDir, "Data").listFiles()?.forEach { deleteRecursively(it) }
    }

    /**
     * Called when a web screen closes after setting IS_APP_GONE_OUTSIDE: the user may have ended
     * the single sign-on (OpenAM) session on the web, so the stored OpenAM token is no longer
     * trusted and is dropped; the flag is then cleared.
     */
    fun validateOpenAMLogoutCase() {
        if (Preferences.getBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE)) {
            Preferences.removeKey(PreferenceKeys.OPENAM_TOKEN.toString())
            Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, false)
        }
    }

    private fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursively(it) }
        }
        file.delete()
    }

    /** Counts started screens to tell foreground from background, and remembers the current one. */
    private class AppLifecycleTracker(private val delegate: LifeCycleDelegate) : ActivityLifecycleCallbacks {
        private var startedScreens = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity.javaClass.simpleName == NOTIFICATION_LIST_SCREEN) {
                contextGetAllNotification = activity
            }
        }

        override fun onActivityStarted(activity: Activity) {
            startedScreens++
            if (startedScreens == 1) {
                delegate.onAppForegrounded()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            if (startedScreens > 0) {
                startedScreens--
                if (startedScreens == 0) {
                    delegate.onAppBackgrounded()
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (contextGetAllNotification === activity) {
                contextGetAllNotification = null
            }
            if (currentActivity?.get() === activity) {
                currentActivity = null
            }
        }
    }

    companion object {
        /** The in-app notification list, which the screens opened from a notification finish on leaving. */
        private const val NOTIFICATION_LIST_SCREEN = "InappNotificationsListActivity"

        var appContext: Context? = null

        lateinit var instance: CapellaApplication

        /** The open in-app notification list screen, if any. */
        @get:JvmName("contextGetAllNotificationValue")
        @set:JvmName("contextGetAllNotificationValue")
        var contextGetAllNotification: Activity? = null

        private var currentActivity: WeakReference<Activity>? = null
        private var inForeground = false
        private var inBackground = false

        fun getContextGetAllNotification(): Activity? = contextGetAllNotification

        /** True while a screen of the app is on display. */
        fun isAppInForeground(): Boolean = inForeground

        /** True when the app was on display earlier in this process and no screen is now. */
        fun isAppInBackground(): Boolean = inBackground
    }
}
