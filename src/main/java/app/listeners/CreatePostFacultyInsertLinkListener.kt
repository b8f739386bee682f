package app.listeners

import android.content.DialogInterface
import android.widget.EditText

import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity

class CreatePostFacultyInsertLinkListener(
    private val input: EditText,
    private val activity: CanvasCreatePostFacultyActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val url = "https://" + input.text
        activity.richEditor!!.insertLink(url, url)
    }
}
