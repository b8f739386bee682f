/*
 * Dialog button handler that cancels the held JavaScript result; a null result throws on click.
 */
package app.listeners

import android.content.DialogInterface
import android.webkit.JsResult

class JsCancelClickListener(val jsResult: JsResult?) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        jsResult!!.cancel()
    }
}
