/*
 * Dialog key listener that dismisses the shared ProgressBarHandler dialog when Back is released,
 * and reports every key event as handled.
 */
package app.actions

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import edu.fenvefen.mobile.android.network.ProgressBarHandler

class DismissProgressOnBackListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Acting only on an uncancelled ACTION_UP dismisses once per press, and
            // ProgressBarHandler.dialog must be set by then.
            if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                val progressDialog: Dialog? = ProgressBarHandler.dialog
                progressDialog!!.dismiss()
            }
            return true
        }

        return true
    }

    companion object {
        val instance = DismissProgressOnBackListener()
    }
}
