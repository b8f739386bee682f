/*
 * Reacts to a resource carrying a session-less URL by hiding the course menu's centred progress
 * bar. On success it also opens the URL in the activity's in-app browser, titled with the item's
 * name. Statuses other than success and error are ignored.
 */
package app.listeners

import android.content.Context
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasSessionLessUrlBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.utils.Status

class SessionLessUrlObserver(private val activity: CanvasCourseMenuActivity, private val context: Context) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<CanvasSessionLessUrlBean>?
        if (resource != null) when (resource.status) {
            Status.SUCCESS -> {
                try {
                    // A missing payload or URL throws here, before the flag is set or the spinner
                    // hidden. The catch below then leaves the progress bar showing, and no browser
                    // opens.
                    val url = resource.data?.url!!
                    val title = resource.data!!.name
                    activity.sessionLessUrlEnabled = true
                    activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                    activity.openInAppBrowserWithTitle(context, url, title)
                    // the URL carries a login token, so it is not written to the log
                    Log.d("LMS Response:SessionLessUrl:", "url received")
                } catch (err: Throwable) {
                    err.printStackTrace()
                    return
                }
            }
            // An error only hides the spinner and logs; no dialog is shown.
            Status.ERROR -> {
                Log.d("SsessionLess Url Error:", " Error in getting sessionLess Url")
                activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
            }
            else -> {
            }
        }
    }
}
