/*
 * Closes the dialog before calling the listener's confirm, so the confirm handler runs after the
 * dialog is dismissed.
 */
package app.ui.dialogs

import android.app.Dialog
import android.view.View

import edu.fenvefen.mobile.android.interfaces.EventListener

class ConfirmClickListener(@JvmField val dialog: Dialog, @JvmField val listener: EventListener) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        listener.confirm()
    }
}
