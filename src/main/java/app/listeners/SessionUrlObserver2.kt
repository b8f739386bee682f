/*
 * Opens a link in the in-app browser, preferring a session URL from the token response over the
 * plain URL given at construction. A dialog is shown while the request is loading. It is dismissed
 * before the browser opens, on both success and error, so the user reaches the page either way.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.Status

class SessionUrlObserver2(private val activity: CanvasDiscussionPostEntriesRepliesTreeActivity, private val targetUrl: String) :
    Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        // A null resource is ignored, and the dialog is left as it is.
        if (resource != null) {
            when (resource.status) {
                Status.SUCCESS -> try {
                    activity.dismissDialog()
                    val sessionTokenResponse: CanvasSessionTokenBean? =
                        resource.data as CanvasSessionTokenBean?
                    val sessionTokenUrl: String = sessionTokenResponse?.sessionUrl ?: targetUrl
                    activity.openInAppBrowser(sessionTokenUrl)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }

                Status.LOADING -> activity.showDialog()
                Status.ERROR -> {
                    // Fall back to the plain URL when no session URL could be obtained
                    activity.dismissDialog()
                    activity.openInAppBrowser(targetUrl)
                }

                else -> {}
            }
        }
    }
}
