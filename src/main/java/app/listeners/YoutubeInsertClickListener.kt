/*
 * Dialog button handler that passes the EditText's current text, unchanged, to the faculty post
 * editor's insertYoutubeVideo. Which button was pressed is ignored.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.EditText

import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity

class YoutubeInsertClickListener(val input: EditText, val activity: CanvasCreatePostFacultyActivity) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val urlString = input.text.toString()
        activity.postEditor!!.insertYoutubeVideo(urlString)
    }
}
