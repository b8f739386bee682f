/*
 * Reacts to a Resource posted by LiveData and updates one of three activities, picking both the
 * activity and the handling from the int given to the constructor. Type 0 takes assignment
 * details, copies them onto the details screen and chains a grades request. Type 1 takes a
 * discussion-topic delete result and closes the screen with a result. Any other type takes learner
 * profile data, stores parts of it encrypted and refreshes the profile views. The target is held
 * as Any and cast on each change, so the type must match the activity that was passed.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentBean
import edu.fenvefen.mobile.android.repository.model.CanvasDeleteDiscussionTopicBean
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.ProfileActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class ActivityResourceObserver2 : Observer<Any?> {

    /**
     * Cast to the concrete activity in onChanged; an activity that does not match the type makes
     * that cast throw a ClassCastException outside any try block.
     */
    private val target: Any
    /**
     * 0 and 1 select their own branches; every other value, negative ones included, falls to the
     * profile branch.
     */
    private val type: Int

    constructor(activity: BaseActivity, Type: Int) {
        this.target = activity
        this.type = Type
    }

    override fun onChanged(listResource: Any?) {
        when (type) {
            0 -> {
                val activity = target as CanvasAssignmentDetailsActivity
                // A null Resource leaves responseBean null and skips the whole when below; a
                // non-null Resource with null data still reaches SUCCESS with a null bean.
                val responseBean = (listResource as Resource<*>?)?.data as CanvasAssignmentBean?
                if (listResource != null) {
                    when (listResource.status) {
                        // The assignment screen shows nothing extra while loading.
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            try {
                                // If the data, allowedAttempts or bearerAuthToken is null, the
                                // throw is caught and the error dialog shown, and the grades
                                // request is never made.
                                val assignmentDetailsResponseBean = responseBean!!
                                // allowedAttempts is required, while lockAt, unlockAt and name
                                // overwrite the activity's values only when present, so the
                                // activity keeps its existing values otherwise.
                                activity.allowedAttempts = assignmentDetailsResponseBean.allowedAttempts!!
                                if (assignmentDetailsResponseBean.lockAt != null) {
                                    activity.lockDate = assignmentDetailsResponseBean.lockAt!!
                                }
                                if (assignmentDetailsResponseBean.unlockAt != null) {
                                    activity.unlockDate = assignmentDetailsResponseBean.unlockAt!!
                                }
                                if (assignmentDetailsResponseBean.name != null) {
                                    activity.assignmentTypeText = assignmentDetailsResponseBean.name!!
                                }
                                Log.d("LMS Assignment Details Response:", assignmentDetailsResponseBean.toString())

                                val token = activity.bearerAuthToken!!
                                // The grades call uses the token with the activity's canvasUserId
                                // and courseId, and its result is observed by ResourceObserver8
                                // with type 0, bound to the activity's lifecycle.
                                activity.canvasViewModel.getAllGradesAPI(token, activity.canvasUserId, activity.courseId).observe(activity, ResourceObserver8(activity, 0))

                            } catch (e: Throwable) {
                                e.printStackTrace()
                                activity.dataBindingView.commonWebProgressBar.visibility = View.GONE
                                DialogUtils.showGenericErrorDialog(activity)
                            }
                        }
                        Status.ERROR -> {
                            activity.dataBindingView.commonWebProgressBar.visibility = View.GONE
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                    }
                }
            }
            1 -> {
                val activity = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val responseBean = (listResource as Resource<*>?)?.data as CanvasDeleteDiscussionTopicBean?
                if (listResource != null) {
                    when (listResource.status) {
                        Status.LOADING -> {
                            // Loading shows the centered progress overlay, which success and error
                            // both hide again.
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            try {
                                Log.d("Discussion topic delete Response:", responseBean.toString())

                                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                val intent = Intent()
                                // The message and duration go back in the result intent for the
                                // calling screen; the response bean itself is only logged.
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, activity.successMsg)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, activity.snakeDuration)
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()
                            } catch (e: Throwable) {
                                // Failures here are only traced and no dialog is shown.
                                Util.trace("Serious error : $e")
                            }
                        }
                        Status.ERROR -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                    }
                }
            }
            else -> {
                val activity = target as ProfileActivity
                // Unlike the first two branches, this cast is non-null, so a null value throws
                // instead of being skipped.
                val responseBean = (listResource as Resource<*>).data as LearnerInformationBean?
                var firstName: String? = ""
                var employeeIdText: String? = null
                val capellaKeyStore = CapellaKeyStore
                when (listResource.status) {
                    Status.LOADING -> activity.showDialog()
                    Status.SUCCESS -> {
                        activity.dismissDialog()
                        if (responseBean != null) {
                            // The whole bean is stored in its toString form, encrypted under
                            // LEARNER_PROFILE, before the summary and details views are refreshed.
                            capellaKeyStore.saveEncryptedData(responseBean.toString(), PreferenceKeys.LEARNER_PROFILE)
                            activity.profileSummary.updateProfileInfo(responseBean)
                            activity.profileDetails.updateProfileInfo(responseBean)
                            if (responseBean.profileLearnerData != null && responseBean.profileLearnerData!!.profile != null) {
                                // When a profile is present, a null firstName is not saved.
                                firstName = responseBean.profileLearnerData?.profile?.firstName
                                if (firstName != null) {
                                    capellaKeyStore.saveEncryptedData(firstName, PreferenceKeys.USER_FIRST_NAME)
                                }
                            }
                            if (responseBean.authData != null && responseBean.authData!!.employeeId != null) {
                                // employeeIdText stays null unless both authData and its
                                // employeeId are present.
                                employeeIdText = responseBean.authData!!.employeeId!!.value
                            }
                            val userType = capellaKeyStore.userType
                            // A null stored userType is passed on as an empty string.
                            activity.updateMenuUserTitle(firstName, employeeIdText, userType ?: "")
                        }
                    }
                    Status.ERROR -> {
                        activity.dismissDialog()
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                }
            }
        }
    }

}
