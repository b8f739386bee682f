package app.listeners

import android.widget.Toast
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity

/**
 * Runnable that shows a long toast with the given message on the given activity.
 */
class ShowToastRunnable2(
    val activity: CanvasGroupDiscussionCreatePostActivity,
    val message: String
) : Runnable {
    /**
     * Toast.makeText needs a thread with a Looper, so run this on the UI thread.
     */
    override fun run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
