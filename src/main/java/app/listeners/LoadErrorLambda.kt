/*
 * Serves as an error callback for the in-app browser: for any Throwable it reveals the no-course
 * error layout and prints the stack trace.
 */
package app.listeners

import android.view.View
import android.widget.LinearLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity

class LoadErrorLambda(private val activity: CanvasCommonInAppBrowserActivity) : ((Throwable) -> Unit) {
    override fun invoke(exception: Throwable) {
        activity.findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout).visibility =
            View.VISIBLE
        exception.printStackTrace()
    }
}
