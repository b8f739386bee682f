/*
 * Maps the submission dialog's selected item index to a screen: text submission for index 0,
 * general submission for index 1.
 */
package app.listeners

import android.content.DialogInterface
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity

/**
 * Handles the option picked in the assignment details submission dialog.
 */
class AssignmentDetailsDialogListener(
        val activity: CanvasAssignmentDetailsActivity
) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any other index does nothing.
        when (which) {
            0 -> activity.startTextSubmissionActivity()
            1 -> activity.startSubmissionActivity()
        }
    }
}
