/*
 * On the dialog click, the typed text is inserted as a link whose target and shown text are the
 * same string.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.EditText
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity

class InsertLinkDialogListener(
    val input: EditText,
    val activity: CanvasGroupDiscussionCreatePostFacultyActivity
) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        var url = input.text.toString()
        url = "https://$url"
        activity.editor!!.insertLink(url, url)
    }
}
