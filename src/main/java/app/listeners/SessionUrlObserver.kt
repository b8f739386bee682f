/*
 * Opens a discussion link in the in-app browser once a session URL request resolves, showing a
 * progress dialog while it loads. On success it opens the returned session URL; on error it falls
 * back to the plain target URL given at construction.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.Status

class SessionUrlObserver(val activity: edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity, val targetUrl: String) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val activity = activity
        val targetUrl = targetUrl
        val t = it as Resource<*>?
        when (t?.status) {
            Status.LOADING -> {
                activity.showDialog()
            }
            Status.SUCCESS -> {
                try {
                    activity.dismissDialog()
                    val data: CanvasSessionTokenBean? = t.data as CanvasSessionTokenBean?
                    val redirectUrlValue: String? = data?.sessionUrl
                    // Only the length is logged, not the URL. A missing body or session URL throws
                    // at the !! and is caught, so in that case neither URL is opened.
                    Log.d("LMS Response:SessionTokenUrl:", "received, length " + redirectUrlValue!!.length)
                    activity.openInAppBrowser(redirectUrlValue)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            Status.ERROR -> {
                activity.dismissDialog()
                // The fallback opens targetUrl without a session.
                activity.openInAppBrowser(targetUrl)
            }
            else -> {}
        }
    }

}
