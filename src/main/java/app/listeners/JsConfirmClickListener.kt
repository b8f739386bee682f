package app.listeners

import android.content.DialogInterface
import android.webkit.JsResult

/**
 * Handler for js confirm click.
 */
class JsConfirmClickListener(
    private val result: JsResult?
) : DialogInterface.OnClickListener {
    /**
     * Confirms the js result.
     */
    override fun onClick(dialog: DialogInterface?, i: Int) {
        // A null result throws here. confirm() makes the page's JavaScript confirm() call return
        // true.
        result!!.confirm()
    }
}
