package app.listeners

import android.view.View

import edu.fenvefen.mobile.android.base.BaseActivity

/**
 * The name under which callers reach the first piece of CanvasActionClickListener: the kind picks
 * that piece's branch (1 and 4 heading 4 in the create-post and edit-reply editors, 6 the group
 * topic description, ...).
 */
class ActionClickListener6(target: BaseActivity, kind: Int) : View.OnClickListener {
    private val listener = CanvasActionClickListener(target, kind)

    override fun onClick(view: View) {
        listener.onFirstPieceClick(view)
    }
}
