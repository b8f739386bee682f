/*
 * Handles the insert-link dialog's button, whichever is pressed, by putting the typed address into
 * the faculty post activity's rich editor as both link target and visible text.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.EditText

import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity

class CreatePostFacultyInsertLinkListener(
    private val input: EditText,
    private val activity: CanvasCreatePostFacultyActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val url = input.text.toString().let { if (it.contains("://")) it else "https://$it" }
        activity.richEditor!!.insertLink(url, url)
    }
}
