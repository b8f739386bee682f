package edu.fenvefen.mobile.android.utils

import android.util.Log

/**
 * Analytics tracking of screen states and user actions. The analytics service of the original app
 * is not part of this build, so nothing is sent anywhere: each call is only written to the log
 * (tag "OmnitureTrack"), e.g. `trackState("settings:home")` or `trackAction("contact:phone-linkout")`.
 */
object OmnitureTrack {

    private const val TAG = "OmnitureTrack"

    /** Records that the screen or state [state] was shown. */
    fun trackState(state: String?) {
        Log.d(TAG, "state: $state")
    }

    /** Records the user action [action]. */
    fun trackAction(action: String?) {
        Log.d(TAG, "action: $action")
    }
}
