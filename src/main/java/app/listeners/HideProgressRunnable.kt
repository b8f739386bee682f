/*
 * Hides the web view activity's progress bar by setting it to GONE whenever this runs.
 */
package app.listeners

import android.view.View

import edu.fenvefen.mobile.android.ui.CommonWebViewActivity

class HideProgressRunnable(private val activity: CommonWebViewActivity) : Runnable {
    override fun run() {
        activity.dataBindingCommonWebView.commonWebProgressBar.visibility = View.GONE
    }
}
