package app.listeners

import android.content.DialogInterface
import android.webkit.JsResult

/** OK button from JS alert/confirm dialogues. */
class JsConfirmListener(val jsResult: JsResult?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int){
        // Confirming lets the page's script continue. A null jsResult throws.
        jsResult!!.confirm()
    }
}
