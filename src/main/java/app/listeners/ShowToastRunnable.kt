/*
 * Runnable that shows the stored message as a long toast over the submission activity when run.
 */
package app.listeners

import android.widget.Toast
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity

class ShowToastRunnable(val activity: edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity, val message: String) : Runnable {
    override fun run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
