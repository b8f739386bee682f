/*
 * Tracks a discussion-rating request on the replies-tree activity. The centred progress bar is
 * shown while loading and hidden on success or error. Success then reloads the thread through
 * loadThread and logs the response. An error does nothing beyond hiding the bar.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.Status
import retrofit2.Response

class DiscussionRateObserver2(private val activity: CanvasGroupDiscussionPostEntriesRepliesTreeActivity) : Observer<Any> {

    override fun onChanged(data: Any?) {
        // The payload is a Retrofit Response<Void>, so there is no body to read; only its string
        // form is logged below.
        val resource = (data as Resource<Response<Void>>?) ?: return
        when (resource.status){
            Status.LOADING -> {
                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                    View.VISIBLE
            }
            Status.SUCCESS -> {
                try {
                    activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                        View.GONE
                    // The inner try means a failing loadThread still lets the log line run, and
                    // the progress bar is already hidden before it.
                    try {
                        activity.loadThread()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    Log.d(
                        "LMS Discussion Rate Entry Response:",
                        resource.data.toString()
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            Status.ERROR -> {
                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
            }
            else ->{

            }
        }
    }
}
