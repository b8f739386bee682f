/*
 * Observes Resource updates, with actionType picking both the activity class target is cast to and
 * the handling. With 0, a successful assignment-groups response starts the all-grades request and
 * observes it through a CallbackObserver that wraps SetupAllGradesObserver, and an error hides the
 * course menu spinner. Any other value drives the discussion detail screen: loading shows its
 * spinner, and success hides it, stores the topic response and binds it. An error also hides the
 * spinner.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.ui.SetupAllGradesObserver
import edu.fenvefen.mobile.android.utils.Status

class ResourceStatusObserver(activity: MenuActivity, val actionType: Int) : Observer<Any?> {
    val target: Any = activity

    override fun onChanged(resource: Any?) {
        when (actionType) {
            0 -> {
                val target = this.target as CanvasCourseMenuActivity
                // A null resource, or one in LOADING status, falls through every check and changes
                // nothing.
                resource as Resource<*>?
                if (resource?.status == Status.SUCCESS) {
                    // Any throwable here is printed and dropped, so the grades request is simply
                    // not made. This includes a failed cast of data, a null bearerToken, or a null
                    // groups bean hitting !!.
                    try {
                        val canvasAssignmentGroupsBean = resource.data as CanvasAssignmentGroupsBean?
                        Log.d("LMS Assignment Group Response:", "$canvasAssignmentGroupsBean")
                        // The all-grades request starts only after the assignment groups succeed.
                        // The groups bean is handed to SetupAllGradesObserver with the grades
                        // result.
                        target.canvasViewModel.getAllGradesAPI(
                            target.bearerToken!!,
                            target.canvasUserId,
                            target.courseId
                        )
                            .observe(target, CallbackObserver(SetupAllGradesObserver(target, canvasAssignmentGroupsBean!!) as (Any?) -> Unit, 0))
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                } else if (resource?.status == Status.ERROR) {
                    target.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility =
                        View.GONE
                }
            }
            else -> {
                val t = this.target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                //discussion detail response from LMS
                resource as Resource<*>?
                if (resource?.status == Status.LOADING) {
                    t.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                } else if (resource?.status == Status.SUCCESS) {
                    // The spinner is hidden first, so it is already gone if the cast or the
                    // binding throws.
                    try {
                        t.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                        // The cast accepts null, so a success with no data stores null before
                        // bindPostDetails runs.
                        t.topicResponseBean = resource.data as DiscussionSingleTopicResponseBean?
                        t.bindPostDetails()
                        Log.d("LMS Discussion Single Topic Response:", "${t.topicResponseBean}")
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                } else if (resource?.status == Status.ERROR) {
                    t.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                }
            }
        }
    }
}
