/*
 * Handles the topic lookup made for a deep link. On success it passes the topic data, the course
 * id and the course details captured at construction to launchDiscussionsActivity. Errors are only
 * logged, and loading or a null value does nothing.
 */
package app.listeners

import android.util.Log

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.utils.Status

class DeepLinkTopicObserver(private val activity: AirshipNavigatorActivity, private val courseId: String, private val canvasCourseDetail: CanvasCourseDetailsBean) : Observer<Any?> {

    override fun onChanged(listResource: Any?) {
        val resource = listResource as Resource<*>?
        if (resource != null) {
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        // Data that is not a DiscussionCanvasTopicBean makes this cast throw,
                        // which is caught and printed, so nothing is launched; null data is passed
                        // on as null.
                        val responseBean = resource.data as DiscussionCanvasTopicBean?
                        Log.d("LMS Discussion Topic Response:", responseBean.toString())
                        val topicList = responseBean
                        val canvasCourseId = activity.canvasCourseId
                        activity.launchDiscussionsActivity(topicList, courseId, canvasCourseDetail)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    Log.d("Discussion Topic: deep Linking Error:", resource.message.toString())
                }
                else -> {
                }
            }
        }
    }
}
