/*
 * Feeds a fetched graded assignment list into the course menu's assignment view. On SUCCESS, the
 * activity first removes duplicate entries, then builds the list view model from the groups given
 * at construction together with that result. ERROR hides the progress bar, and other statuses are
 * ignored.
 */
package edu.fenvefen.mobile.android.ui

import android.util.Log
import android.view.View
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.utils.Status

class SetupAllGradesObserver (private val activity: CanvasCourseMenuActivity,
                              private val  assignmentGroups: CanvasAssignmentGroupsBean) : (Resource<*>?) -> Unit {
    override  fun invoke(listResource: Resource<*>?) {
        if (listResource != null) {
            when(listResource.status) {
                Status.SUCCESS -> {
                    try {
                        val response = listResource.data as CanvasGradedAssignmentListBean?

                        activity.setupAssignmentListViewModel(assignmentGroups, activity.removeDuplicateEntries(response!!))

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
