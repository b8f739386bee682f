/*
 * Makes the new-message screen's progress bar visible when run; it never hides it.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity

class ShowProgressRunnable(private val activity: CanvasCreateMessageActivity) : Runnable {
    override fun run() {
        activity.dataBindingNewMessage.progressBar.visibility = View.VISIBLE
    }
}
