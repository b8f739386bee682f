package edu.fenvefen.mobile.android.utils

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Message helper of the web-details screen.
 */
object Utils {

    /** Shows [message] in a snack bar over [view] (the screen's content when null). */
    fun showMessage(activity: Activity, view: View?, message: String?) {
        val anchor = view ?: activity.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(anchor, message ?: "", Snackbar.LENGTH_LONG).show()
    }
}
