package app.listeners

import android.content.DialogInterface
import android.webkit.JsResult

/**
 * Dialog button listener that confirms the held JavaScript dialog result.
 */
class WebViewConfirmClickListener(
    val result: JsResult?
) : DialogInterface.OnClickListener {

    /**
     * result must be non-null. The pressed button is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result!!.confirm()
    }
}
