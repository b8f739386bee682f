/*
 * Cancels the given JavaScript dialog result on any button; a null result makes the click throw
 * NullPointerException.
 */
package app.listeners

import android.content.DialogInterface
import android.webkit.JsResult

class JsResultCancelListener(private val result: JsResult?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result!!.cancel()
    }
}
