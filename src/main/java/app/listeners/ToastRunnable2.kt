/*
 * Shows the given message as a long toast on the create-post screen each time it is run.
 */
package app.listeners

import android.widget.Toast
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity

class ToastRunnable2(private val activity: CanvasCreatePostActivity, private val message: String) :
    Runnable {
    override fun run() {
        Toast.makeText(
            activity,
            message,
            Toast.LENGTH_LONG
        ).show()
    }
}
