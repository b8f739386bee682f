/*
 * Handles LiveData emissions for three screens, picking the branch by the kind passed in with the
 * owning activity: 0 for announcement details, 1 for the course menu, and any other value for post
 * creation. Each branch casts the owner to its screen type and the emitted value to Resource, then
 * acts on its status, so owner, kind and observed data must agree or the casts throw. Kind 0 only
 * hides its progress bar and logs; kind 1 splits the module list into named groups and may refresh
 * the access token on a 401; the last kind closes the screen with a snackbar result on success or
 * shows an error dialog.
 */
package app.listeners

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import android.content.Intent
import retrofit2.Response
import java.util.ArrayList

/**
 * Resource observer shared by several screens; [kind] selects which screen handles the result.
 */

class MultiResourceObserver2(val owner: BaseActivity,val kind:Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind){
            0->{
                val activity = owner as edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
                // Casting t without assigning the result smart-casts it to Resource for the rest
                // of the branch; a null emission passes this nullable cast and matches no status.
                t as Resource<*>?
                when (t?.status) {
                    Status.SUCCESS -> {
                        try {
                            // The progress bar is hidden before the body is read, so it goes away
                            // even if the cast below throws and is caught.
                            activity.dataBindingCanvasCommon.commonWebProgressAnnouncementBar.visibility = View.GONE
                            val responseBody: Response<*>? = t.data as Response<*>?
                            Log.d("LMS Assignment Response:", responseBody.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    // Errors hide the bar too; loading emissions change nothing here.
                    Status.ERROR -> {
                        activity.dataBindingCanvasCommon.commonWebProgressAnnouncementBar.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            1->{
                val activity = owner as edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
                t as Resource<*>?
                when (t?.status) {
                    Status.SUCCESS -> {
                        try {
                            // Only the ArrayList type is checked at runtime, not the element type;
                            // a non-list value throws ClassCastException, which the catch below
                            // swallows.
                            activity.moduleListResponse = t.data as ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem>
                            Log.d("LMS Module List Response:", activity.moduleListResponse.toString())

                            val canvasModuleListResponseBean: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem>? = activity.moduleListResponse
                            canvasModuleListResponseBean?.let {
                                // An empty list leaves the filtered lists, section visibility and
                                // header as they were.
                                if (canvasModuleListResponseBean.isNotEmpty()) {

                                    // Each filter keeps modules whose name contains the phrase
                                    // ignoring case; a module with a null name throws inside the
                                    // filter, the catch swallows it, and the later groups are left
                                    // unset.
                                    activity.fpFilteredCourseIntroModuleList = canvasModuleListResponseBean.filter { fp -> fp.name!!.contains("Course Introduction", true) }

                                    activity.fpFilteredPoliciesModuleList = canvasModuleListResponseBean.filter { fp -> fp.name!!.contains("Policies and Expectations", true) }

                                    activity.fpFilteredSetTargetModuleList = canvasModuleListResponseBean.filter { fp -> fp.name!!.contains("Set Target Dates", true) }

                                    // Assessment is a broad substring, so a module named Final
                                    // Assessment Review, for example, lands in this group.
                                    activity.fpFilteredAssessmentModuleList = canvasModuleListResponseBean.filter { fp -> fp.name!!.contains("Assessment", true) }

                                    activity.fpFilteredCompleteCourseModuleList = canvasModuleListResponseBean.filter { fp -> fp.name!!.contains("Complete This Course", true) }

                                    // Groups are appended in a fixed order (intro, policies,
                                    // target dates, assessment, completion), so the combined list
                                    // follows that order rather than the server's; appending does
                                    // not clear earlier contents.
                                    activity.fpFilteredTotalModuleList.addAll(activity.fpFilteredCourseIntroModuleList)
                                    activity.fpFilteredTotalModuleList.addAll(activity.fpFilteredPoliciesModuleList)
                                    activity.fpFilteredTotalModuleList.addAll(activity.fpFilteredSetTargetModuleList)
                                    activity.fpFilteredTotalModuleList.addAll(activity.fpFilteredAssessmentModuleList)
                                    activity.fpFilteredTotalModuleList.addAll(activity.fpFilteredCompleteCourseModuleList)

                                    // Only the course_fp course type shows the filtered-module
                                    // section and its separator; any other value hides both.
                                    if (activity.courseType.equals("course_fp")) {
                                        activity.dataBindingCanvasMenu.fpCourseMenuRecyclerLayout.visibility = View.VISIBLE
                                        activity.dataBindingCanvasMenu.headerSeperatorFpCourseMenu.visibility = View.VISIBLE
                                    } else {
                                        activity.dataBindingCanvasMenu.fpCourseMenuRecyclerLayout.visibility = View.GONE
                                        activity.dataBindingCanvasMenu.headerSeperatorFpCourseMenu.visibility = View.GONE
                                    }
                                    activity.populateCourseHeader(canvasModuleListResponseBean ?: ArrayList())
                                }
                            }
                        } catch (exception: Throwable) {
                            exception.printStackTrace()
                        }
                    }
                    Status.ERROR -> {
                        // A token refresh is tried only when online, the message contains HTTP 401
                        // ignoring case, and no refresh has run yet; the flag is set after the
                        // call, so later 401 errors on this activity do not start another.
                        if (Util.isDeviceOnline(activity)) {
                            val msg: String = t.message ?: ""
                            if (msg.contains("HTTP 401", true)) {
                                if (!activity.refreshTokenAPIAlreadyCalled!!) {
                                    activity.refreshAccessToken()
                                    activity.refreshTokenAPIAlreadyCalled = true
                                }
                            }
                        }
                        // The center progress bar is hidden on every error, whether or not a
                        // refresh started.
                        activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            else->{
                val activity = owner as edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
                // This cast is non-null, so a null emission throws here instead of being ignored
                // as in kinds 0 and 1.
                t as Resource<*>
                val postedMessage: DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem? =
                    t.data as DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?
                // The status is only handled when the resource carries a post, or is an error
                if (postedMessage != null || t.status == Status.ERROR) {
                    when (t.status) {
                        Status.LOADING -> {
                            activity.showProgress()
                        }
                        Status.SUCCESS -> {
                            activity.hideProgress()
                            try {
                                Log.d("Create post Response:", postedMessage.toString())
                                // The result intent carries the activity's snackbar message and
                                // duration for the calling screen to read; isPosting is cleared
                                // before finish.
                                val returnIntent = Intent()
                                returnIntent.putExtra(Constants.SNAKEBAR_MESSAGE, activity.snakeMessage)
                                returnIntent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, activity.snakeDuration)
                                activity.setResult(Activity.RESULT_OK, returnIntent)
                                activity.isPosting = false
                                activity.finish()
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                        }
                        Status.ERROR -> {
                            // The error path also clears isPosting and shows the generic error
                            // dialog, leaving the screen open.
                            activity.hideProgress()
                            activity.isPosting = false
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
