/*
 * Handles LiveData results for three screens, picked by kind: an app version check on the campus
 * screen, the course menu on the course menu screen, and logout on the login screen. Each call
 * casts target and the emitted value, then branches on the Resource status. The course menu branch
 * narrows the returned items into lists stored on the activity and then starts a module request
 * whose results go to CourseMenuModuleObserver. Throwables raised while handling SUCCESS are
 * caught and printed, not passed on.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.network.ProgressBarHandler
import edu.fenvefen.mobile.android.repository.model.CanvasDynamicCourseMenuBean
import edu.fenvefen.mobile.android.repository.model.CanvasDynamicCourseMenuBean.CanvasDynamicCourseMenuBeanItem
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import retrofit2.Response
import java.util.ArrayList

class ResourceObserver9(
    activity: BaseActivity,
    val kind: Int
) : Observer<Any?> {
    val target = activity

    /**
     * Kind 0 needs a CampusActivity, 1 a CanvasCourseMenuActivity, and any other value a
     * LoginActivity; a mismatch throws ClassCastException.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CampusActivity
                val response = t as Resource<String>
                Util.trace("AppUpdateVersionProd:", response.data.toString())
                when (response.status) {
                    Status.SUCCESS -> try {
                        activity.dataBindingCampus.progressBarCampusnews.visibility = View.GONE
                        val result = response.data.toString()
                        // Versions are compared part by part as numbers
                        val versionInfo = "6.8.4"
                        // Only the text before the first whitespace counts: "6.8.4 beta" becomes
                        // "6.8.4".
                        val code = versionInfo.split(Regex("\\s"))[0]
                        // Example: server "6.10.0" is greater than "6.8.4" since 10 > 8, so the
                        // update dialog shows. Null data becomes "null" and fails parsing.
                        if (compareVersions(result, code) > 0) {
                            val dialog = DialogUtils
                            dialog.showDialogOnUpdateVersion(
                                activity,
                                activity.ItemEventListener()
                            )
                        }
                    } catch (e: Throwable) {
                        // A parse failure from compareVersions, such as a part that is not a
                        // number, ends up here, and no dialog is shown.
                        Util.trace("Version compare issue : $e")
                        e.printStackTrace()
                    }
                    Status.ERROR -> {
                        activity.dataBindingCampus.progressBarCampusnews.visibility = View.GONE
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                    // Loading is only traced, and the progress bar is left unchanged.
                    Status.LOADING -> Util.trace("AppUpdateVersionProgress:", "Loading started")
                    else -> {}
                }
            }
            1 -> {
                val activity = target as CanvasCourseMenuActivity
                // A null emission returns without any change to the screen.
                val resource = t as Resource<CanvasDynamicCourseMenuBean>? ?: return
                when (resource.status) {
                    Status.SUCCESS -> try {
                        val module = resource.data
                        Log.d("LMS canvas dynamic course menu List Response:", module.toString())

                        activity.dataBindingCanvasMenu.courseMenuRecyclerLayout.visibility =
                            View.VISIBLE

                        if (module != null) {
                            // The next block replaces this Home-only list, so once data arrives
                            // filteredMenuList holds the items that are not Home; what stays from
                            // this block is the visible moduleLayout.
                            activity.filteredMenuList =
                                module.filter { it.label == "Home" } as ArrayList<CanvasDynamicCourseMenuBeanItem>
                            activity.dataBindingCanvasMenu.moduleLayout.visibility = View.VISIBLE
                        }

                        if (module != null) {
                            activity.filteredMenuList =
                                module.filter { it.label != "Home" } as ArrayList<CanvasDynamicCourseMenuBeanItem>
                        }

                        if (module != null) {
                            // Example: Home, Week 1 and Grades, both public, leave
                            // filteredMenuList as Week 1 and Grades, and both later lists as just
                            // Grades. A null label makes contains yield null, which is not equal
                            // to false, so that item is dropped.
                            activity.moreFilteredMenuList =
                                activity.filteredMenuList.filter { it.label?.contains("Week", ignoreCase = true) == false } as ArrayList<CanvasDynamicCourseMenuBeanItem>
                            activity.visibilityFilteredMenuList =
                                activity.moreFilteredMenuList.filter { it.visibility == Constants.PUBLIC || it.visibility == Constants.MEMBERS } as ArrayList<CanvasDynamicCourseMenuBeanItem>
                        }
                        val list = activity.visibilityFilteredMenuList
                        val canvasViewModel = activity.canvasViewModel
                        // A null bearer token throws here and is caught below, so the module
                        // request is then not made.
                        val bearerToken = activity.bearerToken!!
                        val courseId = activity.courseId
                        // The module request is observed with the activity as lifecycle owner, and
                        // CourseMenuModuleObserver receives the visible list built above.
                        canvasViewModel.getModuleListCanvasAPI(
                            bearerToken,
                            courseId,
                            "items",
                            "content_details"
                        ).observe(
                            activity,
                            CourseMenuModuleObserver(activity, list)
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    Status.ERROR -> {
                        // A token refresh is tried only while the device is online and the error
                        // text contains HTTP 401; the flag then keeps later 401 errors from
                        // refreshing again.
                        if (Util.isDeviceOnline(activity)) {
                            val errMessage: String? = resource.message
                            if (errMessage != null) {
                                if (errMessage.contains(
                                        "HTTP 401",
                                        ignoreCase = true
                                    ) && !activity.refreshTokenAPIAlreadyCalled!!
                                ) {
                                    activity.refreshAccessToken()
                                    activity.refreshTokenAPIAlreadyCalled = true
                                }
                            }
                        }
                        // The center progress bar is hidden on every error, whether or not a
                        // refresh was started.
                        activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility =
                            View.GONE
                    }
                    else -> {}
                }
            }
            else -> {
                val activity = target as LoginActivity
                // Logout shows the shared progress bar while loading and hides it on success or
                // error; success data is only logged.
                val response = t as Resource<Response<*>>? ?: return
                when (response.status) {
                    Status.LOADING -> {
                        ProgressBarHandler.showProgressBar(activity)
                    }
                    Status.SUCCESS -> try {
                        ProgressBarHandler.hideProgressBar()
                        Log.d("Canvas Logout Response:", response.data.toString())
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    Status.ERROR -> {
                        ProgressBarHandler.hideProgressBar()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Compares dot-separated integer parts in order and returns a negative, zero or positive
     * value; a missing part counts as 0, so 6.8 equals 6.8.0, and a part that is not an integer
     * throws NumberFormatException.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { Integer.parseInt(it) }
        val y = b.split(".").map { Integer.parseInt(it) }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            // The first part that differs decides: 6.9.0 against 6.10.1 returns negative at the
            // second part because 9 < 10, and the third part is never compared.
            if (d != 0) return d
        }
        return 0
    }
}
