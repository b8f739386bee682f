/*
 * Dismisses the dialog, confirms through the listener, and then logs a confirm action under the
 * screen name held by DialogUtils.
 */
package app.ui.dialogs

import android.app.Dialog
import android.view.View

import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class ConfirmTrackingClickListener(@JvmField val dialog: Dialog, @JvmField val listener: EventListener) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        listener.confirm()

        // An empty screen name skips tracking.
        if (DialogUtils.analyticsCurrentScreenName != "") {
           OmnitureTrack.trackAction(DialogUtils.analyticsCurrentScreenName + ":confirm")
        }
        // Cleared on every click, so a later confirm logs nothing until a new name is set.
        DialogUtils.analyticsCurrentScreenName = ""
    }
}
