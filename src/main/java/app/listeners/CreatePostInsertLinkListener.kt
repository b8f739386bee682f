/*
 * Handles any button of the insert-link dialog by putting the typed address, with https added when
 * there is no scheme, into the post activity's rich editor.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.EditText

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity

class CreatePostInsertLinkListener(private val input: EditText, private val activity: CanvasCreatePostActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val text = input.text.toString()
        val url = if (text.contains("://")) text else "https://$text"
        // The activity's rich editor must already be set, since !! throws on null.
        activity.richEditor!!.insertLink(url, url)
    }
}
