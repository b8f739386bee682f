/*
 * Decides where the splash screen goes next and then closes it. When the app is displaying, it
 * always opens the login screen, marking a logged-in user for auto forward and passing any deep
 * link along. If the stored background start time shows the inactivity limit was reached, it logs
 * out of Canvas when a token exists and wipes the stored session. Without keep-me-signed-in it
 * also turns auto forward off and flags a time error.
 */
package app.listeners

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.urbanairship.UAirship

import app.ui.clicks.ErrorLogger

import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.SplashActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DeepLinkData
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class SplashNavigationRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {

        // If the app is not displaying, nothing is started, but the splash still finishes below.
        if ((activity.applicationContext as CapellaApplication).IS_APP_DISPLAYING) {
            val intent = Intent(activity, LoginActivity::class.java)
            if (Preferences.getBoolean(PreferenceKeys.LOGIN_STATUS)) {
                var timeOver = false
                // An empty stored time skips the check. A null value still enters the try, where
                // !! throws and the catch leaves timeOver false.
                if (Preferences.getValue(PreferenceKeys.STARTING_BACKGROUND_TIME) != "") {
                    try {

                        val startingSeconds =
                            Preferences.getValue(PreferenceKeys.STARTING_BACKGROUND_TIME)!!.toLong()
                        val differentInMinutes = Util.getDifferentInMinutes(startingSeconds)
                        // A null minute difference counts as not timed out. For example, 30
                        // minutes against a limit of 20 sets timeOver, while 19 does not.
                        timeOver = differentInMinutes != null && differentInMinutes >= Constants.APP_TIMEOUT_MINS
                    } catch (e: Throwable) {
                        // Parse or calculation failures are only logged, so the user is treated as
                        // not timed out.
                        ErrorLogger.log("Kill Timeout check failed ",e,Util)
                    }
                }

                // Read before the clearing below, which removes this key.
                val keepMeSignedIn = Preferences.getBoolean(PreferenceKeys.KEEP_ME_SIGNED_IN)

                intent.putExtra(Constants.IS_AUTO_FORWARD, true)
                val isDeepLink = activity.intent.getBooleanExtra(Constants.IS_DEEP_LINK, false)
                if (isDeepLink) {
                    // The cast is non-null, so IS_DEEP_LINK set to true without a DEEP_LINK_DATA
                    // extra throws here.
                    activity.deepLinkData =
                        activity.intent.getSerializableExtra(Constants.DEEP_LINK_DATA) as DeepLinkData
                    intent.putExtra(Constants.IS_DEEP_LINK, true)
                    intent.putExtra(
                        Constants.DEEP_LINK_TYPE,
                        activity.intent.getStringExtra(Constants.DEEP_LINK_TYPE)
                    )
                    intent.putExtra(Constants.DEEP_LINK_DATA, activity.deepLinkData)
                }
                Util.trace("State - TimeOver $timeOver")

                if (timeOver) {
                    // Only users without keep-me-signed-in lose auto forward. With it, auto
                    // forward stays on even though the stored session is cleared below.
                    if (!keepMeSignedIn) {
                        intent.putExtra(Constants.IS_TIME_ERROR, true)
                        intent.putExtra(Constants.IS_AUTO_FORWARD, false)
                    }
                    if (!CapellaKeyStore.getAuthCanvasAccessToken().isNullOrEmpty()) {

                        // The token is read for this request before the auth token and session
                        // keys are cleared below, and LogoutResultObserver.observer handles the
                        // reply.
                        ViewModelProvider(
                            activity,
                            ViewModelFactory(
                                RetrofitClientCanvasLMS.getAPIService(),
                                activity.application
                            )
                        )[CanvasViewModel::class.java].performCanvasLogoutAPI(
                            CapellaKeyStore.getAuthCanvasAccessToken().orEmpty(), "1"
                        ).observe(activity, LogoutResultObserver.observer)
                    }

                    // The catch is empty, so if one step throws, the remaining keys stay in place
                    // and navigation continues.
                    try {
                        UAirship.shared().getContact().reset()
                        Preferences.removeKey(PreferenceKeys.COPY_MESSAGE.toString())
                        Preferences.removeKey("MARK_ALL_AS_READ")
                        Preferences.removeKey(PreferenceKeys.NOTIFICATION_UNREAD_COUNT.toString())
                        Preferences.clearTemplateSharePreference()
                        CapellaKeyStore.setAuthToken("")
                        Preferences.removeKey(PreferenceKeys.USER_NAME.toString())
                        Preferences.removeKey(PreferenceKeys.USER_ID.toString())
                        Preferences.removeKey(PreferenceKeys.PING_CLIENT_ID.toString())
                        Preferences.removeKey(PreferenceKeys.PING_CLIENT_SECRET.toString())
                        Preferences.removeKey(PreferenceKeys.PASSWORD.toString())
                        Preferences.removeKey(PreferenceKeys.AUTH_TOKEN.toString())
                        Preferences.removeKey(PreferenceKeys.AUTH_PING_TOKEN.toString())
                        Preferences.removeKey(PreferenceKeys.AUTH_CANVAS_REFRESH_TOKEN.toString())
                        Preferences.removeKey(PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN.toString())
                        Preferences.removeKey(PreferenceKeys.LOGIN_PING_REFRESH_TOKEN.toString())
                        Preferences.removeKey(PreferenceKeys.OPENAM_TOKEN.toString())
                        Preferences.removeKey(PreferenceKeys.MULESOFT_ACCESS_TOKEN.toString())
                        Preferences.removeKey(PreferenceKeys.PROFILE_IMAGE_URL.toString())
                        Preferences.removeKey(PreferenceKeys.USER_FIRST_NAME.toString())
                        // LOGIN_STATUS is written as false rather than removed.
                        Preferences.addBoolean(PreferenceKeys.LOGIN_STATUS, false)
                        Preferences.removeKey(PreferenceKeys.KEEP_ME_SIGNED_IN.toString())
                        Preferences.removeKey(PreferenceKeys.LEARNER_PROFILE.toString())
                        Preferences.removeKey(PreferenceKeys.CACHED_LOGO_PATH.toString())
                    } catch (e: Exception) {

                    }

                }
            }
            // Users who are not logged in reach here with a plain intent carrying no extras.
            activity.startActivity(intent)
        } else {
            Util.trace("App not in foreground, Stopping splash")
        }

        // Runs on both paths, so the splash is finished whether or not anything was started.
        activity.finish()
    }
}
