/*
 * A callback pair for reacting when the app moves to the foreground or to the background.
 */
package edu.fenvefen.mobile.android.utils

interface LifeCycleDelegate {
    fun onAppForegrounded()
    fun onAppBackgrounded()
}
