/*
 * Handles the module-list Resource for the course menu screen. On success it stores the full list
 * on the activity, keeps only modules whose names lack the week marker, and builds the menu from
 * those modules plus the menu items passed in at construction. On error it may refresh an expired
 * token once, then hides the centered progress bar.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasDynamicCourseMenuBean.CanvasDynamicCourseMenuBeanItem
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class CourseMenuModuleObserver(val activity: CanvasCourseMenuActivity, val moreFilteredMenuList: ArrayList<CanvasDynamicCourseMenuBeanItem>) : Observer<Any> {
    override fun onChanged(obj: Any?) {
        val response = obj as Resource<*>?

        if (response != null) {
            when (response.status) {
                Status.SUCCESS -> try {
                    // The raw list is stored before filtering, so the activity keeps every module.
                    // A payload of another type throws here and is caught below.
                    activity.moduleListResponse = response.data as ArrayList<CanvasModuleListResponseBeanItem>

                    Log.d("LMS Module List Response:", activity.moduleListResponse.toString())
                    val moduleList = activity.moduleListResponse
                    if (moduleList != null && moduleList.isNotEmpty()) {
                        // Weekly modules are left out of the course menu
                        val filteredModuleList = java.util.ArrayList<CanvasModuleListResponseBeanItem>()
                        for (module in moduleList) {
                            val name = module.name
                            // Any name containing Constants.WEEK in any letter case is dropped,
                            // and modules with a null name are dropped too.
                            if (name != null && !name.contains(Constants.WEEK, ignoreCase = true)) {
                                filteredModuleList.add(module)
                            }
                        }

                        activity.filteredModuleListResponse = filteredModuleList
                        // A null or empty module list skips this call, so the menu is not rebuilt.
                        activity.setupCourseMenuList(moreFilteredMenuList, filteredModuleList)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                Status.ERROR -> {
                    // An expired token is refreshed only once
                    if (Util.isDeviceOnline(activity) && response.message != null && response.message!!.contains("HTTP 401", ignoreCase = true) && !activity.refreshTokenAPIAlreadyCalled!!) {
                        activity.refreshAccessToken()
                        activity.refreshTokenAPIAlreadyCalled = true
                    }
                    // The progress bar is hidden on every error, whether or not a refresh was
                    // started.
                    activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

}
