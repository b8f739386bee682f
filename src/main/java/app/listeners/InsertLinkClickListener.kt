package app.listeners

import android.content.DialogInterface
import android.widget.EditText

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion

class InsertLinkClickListener(val input: EditText, val activity: CanvasCreatePostActivityGroupDiscussion) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val title = "https://${input.text}"
        activity.richEditor!!.insertLink(title, title)
    }
}
