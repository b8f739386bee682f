/*
 * Copies rich-editor text into a preview view. The activity is cast to CanvasCreatePostActivity
 * for caseIndex 0 and to CanvasEditReplyPostActivity for any other index, so a mismatched activity
 * throws on the first keystroke.
 */
package app.listeners

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import jp.wasabeef.richeditor.RichEditor

class TextChangeListener(private val activity: BaseActivity, private val caseIndex: Int) : RichEditor.OnTextChangeListener {
    override fun onTextChange(text: String?) {
        when(caseIndex){
            0 -> {
                (activity as CanvasCreatePostActivity).previewText!!.text = text
            }
            else -> {
                (activity as CanvasEditReplyPostActivity).previewText!!.text = text
            }
        }
    }

}
