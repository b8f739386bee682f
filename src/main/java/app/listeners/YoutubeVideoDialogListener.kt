package app.listeners

import android.content.DialogInterface
import android.widget.EditText
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity

/**
 *  Handles the confirm button of the YouTube link dialog on [CanvasGroupDiscussionCreatePostActivity]:
 *  the entered text is inserted into the editor as a YouTube video.
 */
class YoutubeVideoDialogListener(
    val input: EditText,
    val activity: CanvasGroupDiscussionCreatePostActivity
) : DialogInterface.OnClickListener {

    /**
     * The text is inserted exactly as entered, with no trimming or checks. which is ignored, so
     * any button wired here inserts.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        input.text.toString().also { url ->
            activity.editor!!.insertYoutubeVideo(url)
        }
    }
}
