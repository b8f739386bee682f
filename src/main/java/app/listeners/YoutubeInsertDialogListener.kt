/*
 * On any dialog button press, passes the typed text unchanged to the activity editor's
 * insertYoutubeVideo; which button was pressed is ignored.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.EditText
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity

class YoutubeInsertDialogListener(private val input: EditText, private var activity: CanvasGroupDiscussionCreatePostFacultyActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.editor!!.insertYoutubeVideo(input.text.toString())
    }
}
