/*
 * Inserts a link into the group discussion post editor whenever the dialog it is attached to is
 * clicked, whichever button was used.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.EditText
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity

class LinkInsertDialogListener(
    val input: EditText,
    val activity: CanvasGroupDiscussionCreatePostActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        val link: String = "https://" + input.text
        activity!!.editor!!.insertLink(link, link)
    }


}
