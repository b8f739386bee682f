/*
 * Confirms the pending JavaScript dialog result when the dialog button is clicked.
 */
package app.listeners

import android.content.DialogInterface
import android.webkit.JsResult

class JsResultConfirmListener(val jsResult: JsResult?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        jsResult!!.confirm()
    }
}
