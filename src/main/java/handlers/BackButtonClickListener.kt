package handlers

import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity

/**
 * Toolbar back/close button of a screen; kind 1 closes the screen, which slides away downwards.
 */
class BackButtonClickListener(private val activity: BaseActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                activity.finish()
                activity.overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up)
            }
            else -> activity.finish()
        }
    }
}
