package app.listeners

import android.content.DialogInterface
import android.widget.EditText
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity

/**
 * call back listener to insert the youtube link in Webview after getting youtube link from edit text
 */
class YoutubeLinkInsertListener(@JvmField val input: EditText, @JvmField val postActivity: CanvasCreatePostActivity) : DialogInterface.OnClickListener {


    /**
     * The field is read when OK is pressed, and the text is passed on unchecked, even when empty.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        val youtubeLink = input.text.toString()
        postActivity.richEditor!!.insertYoutubeVideo(youtubeLink)
    }

}
