/*
 * Confirms the pending JavaScript dialog result on click; a null result throws
 * NullPointerException.
 */
package app.listeners

import android.content.DialogInterface
import android.webkit.JsResult

class JsConfirmClickListener2(private val result: JsResult?) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        result!!.confirm()
    }
}
