package app.listeners

import android.content.DialogInterface
import android.widget.EditText

import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity

/*This class will add the link on button press of input menu   */
class EditReplyInsertLinkListener(val input: EditText, val activity: CanvasEditReplyPostActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val title = "https://${input.text}"
        activity.richEditor!!.insertLink(title, title)
    }
}
