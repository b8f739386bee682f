/*
 * Picks which module page to open after a self-group lookup for a randomized module. It finds the
 * group whose course_id matches the activity's course and turns the digits at the end of that
 * group's name into a module position. It then opens the htmlUrl of the module item at that
 * position in the in-app browser. An absent or empty group list opens fallbackUrl instead.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.ui.CanvasModuleListItemsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean

class ModuleItemsObserver(private val activity: CanvasModuleListItemsActivity, private val moduleItems: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>?, private val moduleTitle: String?, private val fallbackUrl: String?) : Observer<Any?> {

    override fun onChanged(listResource: Any?) {

        val responseBean = (listResource as Resource<*>?)?.data as CanvasSelfGroupBean?
        if (listResource != null) {
            when (listResource.status) {
                Status.LOADING -> {
                    activity.dataBindingModuleItem.centerProgressBar.root.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    activity.dataBindingModuleItem.centerProgressBar.root.visibility = View.GONE

                    // Null data and an empty list are both treated as no group, and the fallback
                    // URL opens with the module title.
                    if (responseBean == null || responseBean.isEmpty()) {
                        activity.openInAppBrowser(fallbackUrl, moduleTitle)
                    } else {
                        var isCourseIdFound = false
                        // Only the first group with a matching course_id is used; the break below
                        // ends the search even when no module position matched.
                        for (i in responseBean.indices) {
                            val groupListItem = responseBean[i]!!
                            Log.d(activity.TAG, "CourseId in group Response:" + groupListItem.course_id)
                            if (groupListItem.course_id == activity.courseId) {
                                isCourseIdFound = true
                                val title = groupListItem.name
                                // The group number is the run of digits at the end of the name.
                                // For "Group 3", 3 plus FP_RANDOMIZE_INDENT is the module
                                // position to open. A name with no trailing digits shows the
                                // error dialog.
                                val groupName = title!!.takeLastWhile { it.isDigit() }
                                val groupNumber = groupName.toIntOrNull() ?: run {
                                    DialogUtils.showGenericErrorDialog(activity)
                                    return
                                }
                                val groupPosition = groupNumber + Constants.FP_RANDOMIZE_INDENT
                                // Once a group matches, moduleItems and title must be non-null;
                                // items with a null position are skipped.
                                for (moduleItem in moduleItems!!) {
                                    if (moduleItem.position != null) {
                                        if (moduleItem.position == groupPosition) {
                                            Log.d(activity.TAG, "HtmlUrl for Randomize Menu:${moduleItem.htmlUrl}")
                                            activity.openInAppBrowser(moduleItem.htmlUrl, moduleTitle)
                                            return
                                        }
                                    }
                                }
                                // If no item has the computed position, nothing is opened, and
                                // because the group was found, no dialog follows either.
                                break
                            }
                        }
                        if (!isCourseIdFound) {
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                    }
                }
                // Errors only hide the spinner; no dialog is shown.
                Status.ERROR -> {
                    activity.dataBindingModuleItem.centerProgressBar.root.visibility = View.GONE
                }
            }
        }
    }
}
