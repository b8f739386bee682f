/*
 * Launch screen that places a GIF 30% of the way down the display, clears the stored deep-link
 * keys and current screen id, and resets BACKGROUND_STATE. It then either finishes at once, when
 * it is a duplicate launcher entry, or clears old data. If checkDeviceRoot returns true it stops;
 * otherwise it starts ProtectorService and posts SplashNavigationRunnable after three seconds.
 * Because the preferences are cleared before the duplicate check, even a splash that finishes at
 * once resets them.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.ViewGroup
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.app.ProtectorService
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivitySplashBinding
import edu.fenvefen.mobile.android.utils.DeepLinkData
import edu.fenvefen.mobile.android.utils.checkDeviceRoot
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import app.listeners.SplashNavigationRunnable
import pl.droidsonroids.gif.GifImageView

class SplashActivity : BaseActivity() {
    /**
     * Never assigned here, so reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deepLinkData: DeepLinkData
    var binding: ActivitySplashBinding? = null
    /**
     * The delay before the navigation runnable runs.
     */
    private val splashDelayMillis: Long = 3000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        val displayMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        // For example, a display 2000 pixels high gives a top margin of 600.
        val marginTop = (displayMetrics.heightPixels * 0.3).toInt()

        val lp = view.findViewById<GifImageView>(R.id.gifView).layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(0, marginTop, 0, 0)
        view.findViewById<GifImageView>(R.id.gifView).layoutParams = lp
        Preferences.removeKey(PreferenceKeys.DL_COURSE_ID.toString())
        Preferences.removeKey(PreferenceKeys.DL_FORUM_ID.toString())
        Preferences.removeKey(PreferenceKeys.DL_TOPIC_ID.toString())
        Preferences.addValue(PreferenceKeys.CURRENT_SCREEN_ID, "")
        Preferences.removeKey(PreferenceKeys.IS_DEEP_LINK_PREF.toString())
        Preferences.removeKey(PreferenceKeys.IS_DEEP_LINK_TYPE_PREF.toString())
        Preferences.removeKey(PreferenceKeys.IS_DEEP_LINK_DATA_PREF.toString())
        // Setting this to false means the next onRestart of the settings screens refreshes their
        // state.
        Preferences.addBoolean(PreferenceKeys.BACKGROUND_STATE, false)
        // A launcher MAIN intent that opens this activity when it is not the root of its task ends
        // here, without clearing data or navigating.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(
                Intent.ACTION_MAIN
            )
        ) {
            finish()
            return
        }
        (applicationContext as CapellaApplication).clearOldData()
        // When the check returns true, no service is started and no navigation is scheduled.
        if (checkDeviceRoot(this@SplashActivity)) {
            return
        }

        try {
            // Any failure to start the service is printed, and navigation is still scheduled.
            Intent(this, ProtectorService::class.java).also {startService(it) }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // The no-argument Handler posts to the current thread's looper, so the runnable runs on
        // the main thread after 3000 ms.
        Handler().postDelayed(SplashNavigationRunnable(this), splashDelayMillis)
    }

    /**
     * Only delegates to the default pause handling.
     */
    public override fun onPause() {
        super.onPause()
    }
}
