/*
 * Reads the typed URL when the dialog button is pressed and inserts it as a YouTube video into the
 * group discussion post editor.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.EditText
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion

class InsertYoutubeVideoListener(
    val input: EditText,
    val activity: CanvasCreatePostActivityGroupDiscussion
) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val url = input.text.toString()
        activity.richEditor!!.insertYoutubeVideo(url)
    }
}
