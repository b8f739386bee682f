package app.listeners

import android.view.View

import edu.fenvefen.mobile.android.base.BaseActivity

/**
 * The name under which callers reach the first piece of ActivityActionClickListener: the flag
 * picks that piece's branch (0 Admissions FlexPath, 2 and 5 the create-post and edit-reply link
 * dialogs, 4 clearing the to-do title, 7 aligning the faculty editor right, ...).
 */
class ActionClickListener2(activity: BaseActivity, flags: Int) : View.OnClickListener {
    private val listener = ActivityActionClickListener(activity, flags)

    override fun onClick(v: View) {
        listener.onFirstPieceClick(v)
    }
}
