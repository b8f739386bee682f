/*
 * Records the get-update action first and then closes the dialog and calls the listener's update,
 * so the tracking call is made even if update throws.
 */
package app.ui.dialogs

import android.app.Dialog
import android.view.View

import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class UpdateRequiredClickListener(@JvmField val dialog: Dialog, @JvmField val listener: EventListener) : View.OnClickListener {
    override fun onClick(view: View) {
       OmnitureTrack.trackAction("os-alert:update-required-get-update")
        dialog.dismiss()
        listener.update()
    }
}
