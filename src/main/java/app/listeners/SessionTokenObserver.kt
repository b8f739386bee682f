package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.Status

/**
 * an observer dealing with the [Resource] from the [Observer] of the [CanvasDiscussionPostMoreEntriesRepliesActivity]
 */
class SessionTokenObserver(private val activity: CanvasDiscussionPostMoreEntriesRepliesActivity) : Observer<Resource<*>> {

    override fun onChanged(response: Resource<*>?) {
        // A null resource is ignored. LOADING shows the dialog, and both SUCCESS and ERROR dismiss
        // it.
        response?.run {
            when (status) {
                Status.SUCCESS -> try {
                    activity.dismissDialog()
                    // A missing bean or sessionUrl throws at the !! after the dialog is already
                    // dismissed, so the URL is not opened.
                    val responseBean = data as CanvasSessionTokenBean?
                    val token = responseBean?.sessionUrl!!
                    // The session URL carries a token, so it is not written to the log
                    Log.d("LMS Response:SessionTokenUrl:", "received")
                    activity.openSessionUrl(token)

                } catch (t: Throwable) {
                    // Any throwable, including one from openSessionUrl, is only printed.
                    t.printStackTrace()
                }
                Status.LOADING -> activity.showDialog()
                Status.ERROR -> activity.dismissDialog()
            }
        }
    }
}
