/*
 * Shows the given message as a long toast on the activity each time it runs.
 */
package app.listeners

import android.widget.Toast
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity

class ToastMessageRunnable(
    private val activity: CanvasCreateMessageActivity,
    private val message: String?
) : Runnable {
    override fun run() {
        Toast.makeText(
            activity, message, Toast.LENGTH_LONG
        ).show()
    }
}
