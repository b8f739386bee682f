/*
 * Reacts to each Resource emitted for a discussion entry rating. LOADING shows the activity's
 * centre progress bar and ERROR hides it. SUCCESS hides the bar, sets RESULT_OK with an empty
 * Intent and finishes the activity. A null emission is ignored.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.Status
import retrofit2.Response

class DiscussionRateObserver(private val activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        data?.let {
            val resource = data as Resource<*>
            var response: Response<*>? = null
            when (resource.status) {
                Status.SUCCESS -> {
                    try {

                        activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                        // The payload is cast to a Retrofit Response only so it can be logged. If
                        // the payload is not a Response, the cast throws, the catch swallows the
                        // exception, and setResult and finish are skipped while the bar stays
                        // hidden.
                        response = resource.data as Response<*>?

                        //closing the activity once the rating request succeeded
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()

                        Log.d("LMS Discussion Rate Entry Response:", "$response")

                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
                Status.LOADING -> {
                    //Loading Presentation Logic
                    activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                }

            }
        }
   }
}
