/*
 * Reacts to the result of saving a single grade by updating the course menu's progress bar.
 * SUCCESS and ERROR both hide the bar, while any other status or a null resource leaves the screen
 * unchanged.
 */
package edu.fenvefen.mobile.android.ui

import android.view.View
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.utils.Status

/**
 * Implements the function type, so an instance can be passed directly as the callback.
 */
class SaveSingleGradesObserver(private val activity: CanvasCourseMenuActivity) : (Resource<*>?) -> Unit {
    override  fun invoke(listResource: Resource<*>?) {
        if (listResource != null) {
            when(listResource.status) {
                Status.SUCCESS -> {
                    try {
                        // hide the progress bar as fetched values
                        activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.getRoot()
                            .setVisibility(View.GONE)

                        // the saved result carries no content
                        val response = listResource.data as Void?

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
