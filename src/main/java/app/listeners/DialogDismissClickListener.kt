package app.listeners

import android.app.Dialog
import android.view.View

/**
 * The cancel button of a confirmation dialog: it closes the dialog and nothing else. The kind only
 * tells the callers' dialogs apart.
 */
class DialogDismissClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
