package app.listeners

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.ClassmateDetailActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.network.ProgressBarHandler
import edu.fenvefen.mobile.android.viewmodel.LoginViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import retrofit2.Response
import java.util.Locale

class ResourceObserver10(private val target: BaseActivity, private val kind: Int) : Observer<Any?> {
    private fun isNewerVersion(candidate: String, current: String): Boolean {
        val a = candidate.trim().split(".").map { it.toInt() }
        val b = current.trim().split(".").map { it.toInt() }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CampusActivity
                val resource = o as Resource<*>
                val data = resource.data
                Util.trace("AppUpdateVersion:", data.toString())
                when (resource.status) {
                    Status.SUCCESS -> try {
                        activity.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility =
                            View.GONE
                        val apiVersion: String = data.toString()
                        val currentFullVersion = "6.8.4"
                        val versionName = currentFullVersion.split("\\s".toRegex())
                            .toTypedArray()[0]
                        // Versions are compared part by part as numbers
                        if (isNewerVersion(apiVersion, versionName)) {
                            DialogUtils.showDialogOnUpdateVersion(
                                activity,
                                activity.ItemEventListener()
                            )
                        }
                    } catch (e: Throwable) {
                        Util.trace("Version compare issue : $e")
                        e.printStackTrace()
                    }
                    Status.LOADING -> Util.trace("AppUpdateVersionProgress:", "Loading started")
                    Status.ERROR -> {
                        activity.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility =
                            View.GONE
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                    else -> {}
                }
            }
            1 -> {
                val activity = target as CanvasCourseMenuActivity
                val resource = o as Resource<DiscussionCanvasTopicBean>?
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> try {
                            val data = resource.data
                            if (data != null) {
                                for (discussionCanvasTopicBeanItem in data) {
                                    if (discussionCanvasTopicBeanItem.unreadCount != 0) {
                                        activity.isDiscussionBlueDotStatus =
                                            true
                                        activity.dataBindingCanvasMenu.discussionLayout
                                            .courseItemIcon
                                            .visibility = View.VISIBLE
                                        break
                                    }
                                }
                            }
                            Log.d("LMS Discussion Topic Response:", data.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Status.ERROR -> {
                            activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility =
                                View.GONE
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                val activity = target as CanvasDiscussionPostMoreEntriesRepliesActivity
                val resource = o as Resource<Response<*>>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> try {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                            val data = resource.data
                            activity.setResult(Activity.RESULT_OK, Intent())
                            activity.finish()

                            Log.d("LMS Discussion Rate Entry Response:", data.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Status.ERROR -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                        }
                        else -> {}
                    }
                }
            } 3 -> {
                val activity = target as ClassmateDetailActivity
                val resource = o as Resource<LearnerInformationBean>
                val data = resource.data
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.dismissDialog()
                        if (data != null) {
                            if (data.errorData == null) {
                                Preferences.addValue(
                                    PreferenceKeys.LEARNER_PROFILE,
                                    data.toString()
                                )
                                activity.isDataObtained = true
                                if (!activity.profileImageUrl.isNullOrEmpty()) {
                                    activity.picLoader.displayImage(
                                        activity.profileImageUrl,
                                        activity.findViewById<ImageView>(R.id.classmateSmallLogo)
                                    )
                                }
                                if (data.profileLearnerData != null && data.profileLearnerData?.profile != null) {
                                    activity.dataBindingClassMatesDetails.mateTroubleTxt.visibility =
                                        View.GONE
                                    activity.dataBindingClassMatesDetails.matesDetailParentLayout.visibility =
                                        View.VISIBLE
                                    activity.dataBindingClassMatesDetails.classmateName.text =
                                        data.profileLearnerData?.profile?.firstName
                                            .toString() + " " + data.profileLearnerData?.profile?.lastName
                                    activity.dataBindingClassMatesDetails.classmateAddress.text =
                                        "" + data.profileLearnerData?.profile?.city + ", " + data.profileLearnerData?.profile?.state
                                    activity.dataBindingClassMatesDetails.classmateEmailTxt.text =
                                        "" + data.profileLearnerData?.profile?.emailAddress?.lowercase(
                                            Locale.getDefault()
                                        )
                                } else {
                                    activity.dataBindingClassMatesDetails.mateTroubleTxt.visibility =
                                        View.GONE
                                    activity.dataBindingClassMatesDetails.matesDetailParentLayout.visibility =
                                        View.VISIBLE
                                    activity.dataBindingClassMatesDetails.classmateName.text = activity.classmateFullName
                                    activity.dataBindingClassMatesDetails.classmateAddress.text =
                                        ""
                                    activity.dataBindingClassMatesDetails.classmateEmailTxt.text =
                                        ""
                                }
                                if (data.profileLearnerData != null &&
                                    data.profileLearnerData!!.profile != null &&
                                    data.profileLearnerData?.profile?.aboutMe != null &&
                                    data.profileLearnerData?.profile?.aboutMe!!.length > 0
                                ) {
                                    activity.dataBindingClassMatesDetails.classmateAboutLayout.visibility =
                                        View.VISIBLE
                                    activity.dataBindingClassMatesDetails.classmateAboutText.text = if (data.profileLearnerData?.profile?.aboutMe != null) Html
                                        .fromHtml(
                                            Util.str(data.profileLearnerData?.profile?.aboutMe.toString()),
                                            Html.FROM_HTML_MODE_LEGACY
                                        ).toString().trim() else ""
                                } else {
                                    activity.dataBindingClassMatesDetails.classmateAboutLayout.visibility =
                                        View.GONE
                                }
                            } else {
                                activity.dataBindingClassMatesDetails.mateTroubleTxt.visibility =
                                    View.VISIBLE
                                DialogUtils.showGenericErrorDialog(activity)
                            }
                        }
                        if (data != null && data.errorData == null) {
                        CapellaKeyStore.saveEncryptedData(
                            data.toString(),
                            PreferenceKeys.LEARNER_PROFILE
                        )
                        activity.loginViewModel = ViewModelProvider(
                            activity,
                            ViewModelFactory(
                                RetrofitClient.getAPIService(),
                                activity.application
                            )
                        ).get(LoginViewModel::class.java)
                        activity.loginViewModel.getLearnerProfileImageAPI(
                            CapellaKeyStore.getUserId() ?: "",
                            CapellaKeyStore.getAuthToken() ?: ""
                        ).observe(activity, MultiResourceObserver3(activity, 3))
                        }
                    }
                    Status.LOADING -> activity.showDialog()
                    Status.ERROR -> {
                        activity.dismissDialog()
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                    else -> {}
                }
            } else -> {
                val activity = target as LoginActivity
                val resource = o as Resource<String?>
                val data = resource.data
                Util.trace("AppUpdateVersionProd:", data.toString())
                when (resource.status) {
                    Status.SUCCESS -> try {
                        val versionProd: String = data.toString()
                        val versionQA = "6.8.4"
                        val versionProductionQA = versionQA.split("\\s".toRegex())
                            .toTypedArray()[0]
                        // Versions are compared part by part as numbers
                        if (isNewerVersion(versionProd, versionProductionQA)) {
                            activity.hideKeyboard()
                            activity.isUpdateRequired = true
                            activity.dataBinding.errorLayout.visibility =
                                View.VISIBLE
                            activity.updateErrorLayout()
                            activity.dataBinding.errorMessage.text =
                                activity.getString(R.string.update_version_message)
                            Util.announceAda(
                                activity.getString(R.string.ada_warning_msg_app_update),
                                activity
                            )
                            OmnitureTrack.trackState("login:update-required-alert")
                        } else {
                            activity.isUpdateRequired = false
                        }
                    } catch (e: Throwable) {
                        Util.trace("Version compare issue : $e")
                        e.printStackTrace()
                    }
                    Status.LOADING -> Util.trace("AppUpdateVersionProgress:", "Loading started")
                    Status.ERROR -> ProgressBarHandler.hideProgressBar()
                    else -> {}
                }
            }
        }
    }
}
