package routers

import android.view.View

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity

/**
 * Editor toolbar click picked by kind; 6 centres the text of the reply being edited.
 */
class ActionClickRouter(private val activity: BaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> (activity as CanvasEditReplyPostActivity).richEditor!!.setAlignCenter()
        }
    }
}
