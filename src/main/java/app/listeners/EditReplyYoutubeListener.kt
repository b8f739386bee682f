/*
 * When the dialog button is pressed, the typed text is passed unchanged as a YouTube URL to the
 * reply editor's video insert.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.EditText
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity

class EditReplyYoutubeListener(
    val input: EditText,
    val activity: CanvasEditReplyPostActivity
) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val url = input.text.toString()
        activity.richEditor!!.insertYoutubeVideo(url)
    }
}
