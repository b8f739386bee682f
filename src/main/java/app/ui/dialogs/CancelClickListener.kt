/*
 * Calls the listener's cancel, closes the dialog, and then records a tracking action for editing
 * discussion drafts.
 */
package app.ui.dialogs

import android.app.Dialog
import android.view.View

import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class CancelClickListener(@JvmField val listener: EventListener, @JvmField val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.cancel()
        dialog.dismiss()
       OmnitureTrack.trackAction("course:discussions:drafts-edit")
    }
}
