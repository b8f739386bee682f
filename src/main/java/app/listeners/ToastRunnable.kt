/*
 * When run, shows the message as a long Toast, using the create-post activity as context. Toast
 * needs a Looper thread, so this must run on the main thread.
 */
package app.listeners

import android.widget.Toast
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion

class ToastRunnable(val activity : CanvasCreatePostActivityGroupDiscussion, val message : String) :
    Runnable {

    override fun run() {
        val emptyState = CanvasCreatePostActivityGroupDiscussion.emptyState
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

}
