package app.listeners

import androidx.lifecycle.Observer
import edu.fenvefen.mobile.android.base.BaseActivity

/**
 * Observer of a conversation's details. Its one caller, CanvasMessageDetailsActivity, passes kind
 * 2; the result is shown by the conversation branch of ReadAllEntriesObserver (spinner, course
 * title, star colour and the message list).
 */
class CanvasStatusObserver(private val target: BaseActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ReadAllEntriesObserver(target, kind).onChanged(value)
    }
}
