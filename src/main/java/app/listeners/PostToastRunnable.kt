/*
 * When run, shows the message as a long toast in the given activity.
 */
package app.listeners

import android.widget.Toast
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity

class PostToastRunnable(val activity: CanvasCreatePostFacultyActivity, val message: String) : Runnable {
    override fun run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
