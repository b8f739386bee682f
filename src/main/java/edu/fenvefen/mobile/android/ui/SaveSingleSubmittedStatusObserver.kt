/*
 * Tracks saving a single submitted status on the course menu's progress bar. LOADING shows the
 * bar, and SUCCESS and ERROR hide it, so a loading update followed by a result shows the bar and
 * then clears it. A null resource or any other status changes nothing.
 */
package edu.fenvefen.mobile.android.ui

import android.view.View
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.utils.Status

class SaveSingleSubmittedStatusObserver(private val activity: CanvasCourseMenuActivity) : (Resource<*>?) -> Unit {
    override fun invoke(listResource: Resource<*>?) {
        if (listResource != null) {
            when(listResource.status) {
                Status.SUCCESS -> {
                    try {
                        // hide the progress bar as fetched values
                        activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.getRoot()
                            .setVisibility(View.GONE)

                        // the submission result carries no content
                        val response = listResource.data as Void?

                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                Status.LOADING -> {
                    activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.getRoot()
                        .setVisibility(View.VISIBLE)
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
