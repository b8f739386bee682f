/*
 * Watches a course messages request and, on success, opens the messages screen through
 * launchMessagesActivity. It passes the received list together with the course details and id
 * given at construction. A null value, LOADING and ERROR do nothing, so this observer shows no
 * progress or error. Any throwable from the cast or the launch is caught and only printed, so a
 * failed launch leaves the user on the current screen.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.MessagesListCanvasLMS
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.utils.Status

class CourseMessagesObserver(
    val activity: AirshipNavigatorActivity,
    val courseDetails: CanvasCourseDetailsBean,
    val courseId: String
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val entries1 = value as Resource<*>?
        val position1 = AirshipNavigatorActivity.DEFAULT_POSITION
        if (entries1 != null) {
            when (entries1.status) {
                Status.SUCCESS -> {
                    try {
                        // The data may be null, and it is passed on as null rather than skipped.
                        val messagesListRes = entries1.data as MessagesListCanvasLMS?
                        Log.d(
                            "LMS MessagesListResponse:",
                            messagesListRes.toString()
                        )
                        activity.launchMessagesActivity(
                            messagesListRes,
                            courseDetails,
                            courseId
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                }
            }
        }
    }
}
