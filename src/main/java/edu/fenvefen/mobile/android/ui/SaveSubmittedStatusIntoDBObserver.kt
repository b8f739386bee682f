/*
 * Logs the graded assignment list returned after saving submitted status to the database. On
 * SUCCESS it only logs and leaves the progress bar as it is. ERROR hides the bar, and a null
 * resource or any other status does nothing.
 */
package edu.fenvefen.mobile.android.ui

import android.util.Log
import android.view.View
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.utils.Status

class SaveSubmittedStatusIntoDBObserver(private val activity: CanvasCourseMenuActivity) : (Resource<*>?) -> Unit {
    override fun invoke(listResource: Resource<*>?) {
        if (listResource != null) {
            when(listResource.status) {
                Status.SUCCESS -> {
                    try {
                        // A null payload passes this nullable cast and is logged as "null". A
                        // payload of another type throws, and the catch prints the trace.
                        val response = listResource.data as CanvasGradedAssignmentListBean?

                        // some debugging
                        Log.d("LMS Assignment Response:", response.toString())

                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    // hide the progress bar as error occurred
                    activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.getRoot()
                        .setVisibility(View.GONE)
                }
                else -> {}
            }
        }
    }
}
