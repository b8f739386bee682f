/*
 * Runs one of five click actions chosen by actionId, casting the untyped target to the type that
 * action needs. The cast happens inside onClick, so a target that doesn't match its id only fails
 * with ClassCastException when tapped. Ids 0 to 3 match exactly, and any other value opens the
 * reply screen's photo chooser.
 */
package app.click

import android.app.AlertDialog
import android.view.View
import app.listeners.DialogOptionClickListener2
import edu.fenvefen.mobile.android.ui.CanvasCalendarEventDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/** Click handler whose behaviour is selected by [actionId]. */
class ActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            // Id 0 treats target as a no-argument lambda and runs it.
            0 -> (target as () -> Unit).invoke()

            1 -> (target as CanvasCalendarEventDetailsActivity).finish()

            // The analytics action differs for reply and new-thread screens, and is tracked before
            // finish().
            2 -> (target as CanvasCreateMessageActivity).apply {
                if (!replyScreen) {
                    OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                } else {
                    OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                }
                finish()
            }

            // Throws if richEditor is null.
            3 -> (target as CanvasCreatePostFacultyActivity).richEditor!!.setHeading(3)

            else -> (target as CanvasReplyMessageActivity).apply {
                // Every id other than 0 to 3 lands here; picks from the three options are handled
                // by DialogOptionClickListener2 with code 2.
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Choose an item")
                builder.setItems(
                    arrayOf("Take Photo", "Choose from Gallery", "Cancel"),
                    DialogOptionClickListener2(this, 2)
                )
                val dialog = builder.create()
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }

}
