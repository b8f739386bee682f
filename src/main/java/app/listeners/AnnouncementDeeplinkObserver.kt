/*
 * Handles the result of an announcement deeplink request: a SUCCESS update hands the announcement
 * list, the source tag and the course details to the activity's launchAnnouncementsActivity, and
 * other statuses are ignored.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.AnnouncementListLMSBean
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.utils.Status

class AnnouncementDeeplinkObserver(private val activity: AirshipNavigatorActivity, private val sourceTag: String, private val courseDetail: CanvasCourseDetailsBean) : Observer<Any> {

    override fun onChanged(response: Any?) {
        // A null update returns early, so only a real Resource reaches the status check.
        val resource = response as Resource<*>? ?: return
        when (resource.status) {
            Status.SUCCESS -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val announcementResponse = resource.data as AnnouncementListLMSBean?
                    activity.launchAnnouncementsActivity(announcementResponse, sourceTag, courseDetail)
                    Log.d("LMS Announcement Deeplink Response:", announcementResponse.toString())
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }
    }

}
