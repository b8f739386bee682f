package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.webkit.JsResult
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion

// Type 0 handles the post screen's attachment dialog; any other type confirms a JavaScript dialog.
class DialogClickListener(private val target: Any, private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            0 -> (target as CanvasCreatePostActivityGroupDiscussion).run {
                // Item 0 opens an audio picker whose result returns under GALLERY_PICK_REQUEST, item
                // 1 closes the screen, and other items do nothing.
                when (i) {
                    0 -> {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "audio/*"
                        startActivityForResult(intent, GALLERY_PICK_REQUEST)
                    }
                    1 -> finish()
                    else -> {}
                }
            }
            else -> (target as JsResult).confirm()
        }
    }

}
