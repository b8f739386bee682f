/*
 * Mirrors each change in the rich editor into the activity's preview as text. The preview must be
 * non-null, or the !! throws.
 */
package app.listeners

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import jp.wasabeef.richeditor.RichEditor

class RichEditorTextChangeListener(private val activity: CanvasGroupDiscussionCreatePostFacultyActivity) :RichEditor.OnTextChangeListener{

    override fun onTextChange(text: String?) {

        activity.preview!!.setText(text)


    }
}
