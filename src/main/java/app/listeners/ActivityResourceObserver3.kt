/*
 * Routes LiveData Resource updates for several screens through one Observer, and screenIndex picks
 * the behavior: 0 to 5 each belong to one activity type, and any other index belongs to
 * MenuActivity. Each branch casts the stored host to its activity type and the value to Resource.
 * It then handles LOADING, SUCCESS or ERROR by showing or hiding a progress indicator. On success
 * it does one of these: closes with a result, renders data, saves tokens and navigates, starts a
 * follow-up SSO request, or clears the session and returns to login. Branch 5 sends its follow-up
 * reply to ResourceObserver7, and the logout branch may send one to MultiResourceObserver, so
 * those flows continue in those observers.
 */
package app.listeners

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mindorks.framework.mvvm.utils.Resource
import com.urbanairship.UAirship
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CalendarTodoDeleteResponse
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.CanvasUserActivityBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.ui.CanvasCalendarEventDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CommonWebViewActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.PingSSOFlowIdBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import org.json.JSONObject

/**
 * screenIndex must match the concrete type of host: 0 CanvasCalendarEventDetailsActivity, 1
 * CanvasCourseMenuActivity, 2 CanvasCreatePostActivity, 3
 * CanvasGroupDiscussionPostEntriesRepliesTreesActivity, 4 CanvasLoginInAppBrowserActivity, 5
 * CommonWebViewActivity, and any other value MenuActivity. The casts sit outside every try block,
 * so a mismatched pair fails with ClassCastException on the first update.
 */
class ActivityResourceObserver3(host: BaseActivity, val screenIndex: Int) :
    Observer<Any?> {
    /**
     * Kept as Any so that one field serves every screen; each branch downcasts it to the activity
     * type its index expects.
     */
    val activityResourceObserverHostBaseActivity: Any = host

    /**
     * Called by LiveData with each new value. Branches 0, 1, 3, 4 and the default skip a null
     * value. Statuses other than LOADING, SUCCESS and ERROR reach empty else branches and change
     * nothing.
     */
    override fun onChanged(value: Any?) {
        when (screenIndex) {
            0 -> {
                val activity = activityResourceObserverHostBaseActivity as CanvasCalendarEventDetailsActivity
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        // LOADING only shows the centered overlay; both SUCCESS and ERROR hide it
                        // again.
                        Status.LOADING -> {
                            activity.dataBindingCalendarDetails.centerProgressBarCalendarDetails.root.visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            // The try covers result delivery and finishing; a throw here leaves
                            // the activity open with the overlay hidden and only a printed stack
                            // trace.
                            try {
                                activity.dataBindingCalendarDetails.centerProgressBarCalendarDetails.root.visibility =
                                    View.GONE
                                // The body is only logged, and finishing does not depend on it, so
                                // a SUCCESS with a null body still closes the screen.
                                val data = resource.data as CalendarTodoDeleteResponse?
                                val intent = Intent()
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, activity.snackbarMessage)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, activity.snackbarDuration)
                                // -1 is Activity.RESULT_OK, and the extras carry this activity's
                                // snackbar message and duration back to the activity that started
                                // it for a result.
                                activity.setResult(-1, intent)
                                activity.finish()
                                Log.d("Delete calendar Todo Response:", data.toString())
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            // ERROR hides the overlay and shows nothing else, so the details
                            // screen stays as it was.
                            activity.dataBindingCalendarDetails.centerProgressBarCalendarDetails.root.visibility =
                                View.GONE
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                val activity = activityResourceObserverHostBaseActivity as CanvasCourseMenuActivity
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility =
                                View.VISIBLE
                        }
                        // The overlay is hidden before the body is examined, so a throw below
                        // still leaves it hidden.
                        Status.SUCCESS -> {
                            try {
                                activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility =
                                    View.GONE
                                val data = resource.data as CanvasUserActivityBean?
                                // A user with any history sees no alert; no history shows it.
                                if (!data.isNullOrEmpty()) {
                                    activity.dataBindingCanvasMenu.engagementVerificationLayout.visibility =
                                        View.GONE
                                } else {
                                    // Example: a response with no entries, or a null body, shows
                                    // engagementVerificationLayout with
                                    // R.string.complete_assessment in text_gray_900; a response
                                    // with two entries hides the layout.
                                    activity.dataBindingCanvasMenu.engagementVerificationLayout.visibility =
                                        View.VISIBLE
                                    activity.dataBindingCanvasMenu.alertTxt.text =
                                        activity.resources.getString(R.string.complete_assessment)
                                    activity.dataBindingCanvasMenu.alertTxt.setTextColor(
                                        ContextCompat.getColor(activity, R.color.text_gray_900)
                                    )
                                }
                                Log.d("User history activity list:", data.toString())
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            // ERROR leaves engagementVerificationLayout in whatever state an
                            // earlier update set.
                            activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility =
                                View.GONE
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                val activity = activityResourceObserverHostBaseActivity as CanvasCreatePostActivity
                val resource = value as Resource<*>
                val data =
                    resource.data as DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?
                if (data != null || resource.status != Status.SUCCESS) {
                    when (resource.status) {
                        Status.LOADING -> {
                            activity.showProgressBar()
                        }
                        Status.SUCCESS -> {
                            activity.hideProgressBar()
                            try {
                                Log.d("Create post Response:", data.toString())
                                val intent = Intent()
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, activity.snackbarMessage)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, activity.snackbarDuration)
                                activity.setResult(-1, intent)
                                // isPostInProgress is reset on both SUCCESS and ERROR. On SUCCESS
                                // the reset comes before finish(), so the flag is false once
                                // either outcome has been handled.
                                activity.isPostInProgress = false
                                activity.finish()
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                        }
                        Status.ERROR -> {
                            activity.hideProgressBar()
                            activity.isPostInProgress = false
                            // ERROR hides the bar and shows the generic error dialog, but it does
                            // not finish the activity.
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                        else -> {}
                    }
                }
            }
            3 -> {
                val activity =
                    activityResourceObserverHostBaseActivity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            // A throw inside bindPostContent is caught below. By then the overlay
                            // is already hidden and singleTopicResponse already holds the new
                            // value.
                            try {
                                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                    View.GONE
                                // The bean is stored on the activity first, then rendered by
                                // bindPostContent.
                                activity.singleTopicResponse =
                                    resource.data as DiscussionSingleTopicResponseBean?
                                activity.bindPostContent()
                                // The log reads back the field just assigned, so it shows exactly
                                // what bindPostContent was given, including null when the body was
                                // empty.
                                Log.d(
                                    "LMS Discussion Single Topic Response:",
                                    activity.singleTopicResponse.toString()
                                )
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                        }
                        else -> {}
                    }
                }
            }
            4 -> {
                val activity = activityResourceObserverHostBaseActivity as CanvasLoginInAppBrowserActivity
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            activity.dataBindingCommonWebView.centerProgressBarCommonWebview.root.visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            // Every step from hiding the overlay through navigation sits in one
                            // try, so a throw at any point stops the remaining steps and only
                            // prints a stack trace.
                            try {
                                activity.dataBindingCommonWebView.centerProgressBarCommonWebview.root.visibility =
                                    View.GONE
                                val data = resource.data as CanvasAccessTokenBean?
                                val accessToken = data?.accessToken
                                val refreshToken = data?.refreshToken
                                val userId = data?.user?.id
                                val userName = data?.user?.name
                                data?.expiresIn
                                // Access and refresh tokens are saved only when non-empty, while
                                // the user id and name checks test only for null. Each !! below
                                // relies on the check just before it. Example: an accessToken of
                                // "" is skipped, but a refreshToken "r1" is saved.
                                if (!data?.accessToken.isNullOrEmpty()) {
                                    CapellaKeyStore.saveEncryptedData(
                                        accessToken!!,
                                        PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN
                                    )
                                }
                                if (!data?.refreshToken.isNullOrEmpty()) {
                                    CapellaKeyStore.saveEncryptedData(
                                        refreshToken!!,
                                        PreferenceKeys.AUTH_CANVAS_REFRESH_TOKEN
                                    )
                                }
                                if (data?.user?.id != null) {
                                    CapellaKeyStore.saveEncryptedData(userId!!, PreferenceKeys.AUTH_CANVAS_USER_ID)
                                }
                                if (data?.user?.name != null) {
                                    CapellaKeyStore.saveEncryptedData(userName!!, PreferenceKeys.AUTH_CANVAS_USER_NAME)
                                }
                                // destroyWebView runs before either navigation path, so the login
                                // page is torn down whether the flow moves on to the course menu
                                // or to the deep-link navigator.
                                activity.destroyWebView()
                                // The two conditions are exclusive. Any launchSource other than
                                // "deeplink", null included, opens the course menu and passes on
                                // the start date and primary instructor id from this activity's
                                // intent. Only "deeplink" builds the AirshipNavigatorActivity
                                // intent.
                                if (activity.launchSource != "deeplink") {
                                    activity.navigateToCourseMenu(
                                        activity.canvasCourseId,
                                        activity.intent.getStringExtra(Constants.COURSE_START_DATE),
                                        activity.intent.getStringExtra(Constants.PRIMARY_INSTRUCTOR_ID)
                                    )
                                }
                                if (activity.launchSource == "deeplink") {
                                    val navigatorIntent = Intent(activity, AirshipNavigatorActivity::class.java)
                                    // COURSE_ID is required here. A missing extras bundle or
                                    // COURSE_ID throws at the !!, the catch prints it and no
                                    // navigation happens, although the tokens are already saved
                                    // and the web view already destroyed.
                                    navigatorIntent.putExtra(
                                        Constants.COURSE_ID,
                                        activity.intent.extras!!.getString(Constants.COURSE_ID)!!
                                    )
                                    navigatorIntent.putExtra(Constants.IS_IN_APP, true)
                                    navigatorIntent.putExtra(Constants.CANVAS_COURSE_NAME, activity.canvasCourseName)
                                    navigatorIntent.putExtra(Constants.CANVAS_COURSE_ID, activity.canvasCourseId)
                                    // A missing DEEP_LINK_TYPE becomes "", which matches no
                                    // branch. The navigator then receives only COURSE_ID,
                                    // IS_IN_APP and the course name and id set above.
                                    val deepLinkType =
                                        activity.intent.getStringExtra(Constants.DEEP_LINK_TYPE) ?: ""
                                    when (deepLinkType) {
                                        Constants.LINK_ANNOUNCEMENTS_CANVAS -> {
                                            navigatorIntent.putExtra(
                                                Constants.DEEP_LINK_TYPE,
                                                Constants.LINK_ANNOUNCEMENTS_CANVAS
                                            )
                                            // Announcements and messages each copy one required id
                                            // through !!. A missing id throws before startActivity
                                            // and ends in the catch as described above.
                                            navigatorIntent.putExtra(
                                                Constants.DISCUSSIONS_TOPIC_ID,
                                                activity.intent.extras!!.getString(Constants.DISCUSSIONS_TOPIC_ID)!!
                                            )
                                        }
                                        Constants.LINK_MESSAGES_CANVAS -> {
                                            navigatorIntent.putExtra(
                                                Constants.DEEP_LINK_TYPE,
                                                Constants.LINK_MESSAGES_CANVAS
                                            )
                                            navigatorIntent.putExtra(
                                                Constants.CANVAS_MESSAGE_ID,
                                                activity.intent.extras!!.getString(Constants.CANVAS_MESSAGE_ID)!!
                                            )
                                        }
                                        // Grades needs only the type, because the course name and
                                        // id are already on the intent.
                                        Constants.LINK_CANVAS_GRADES -> {
                                            navigatorIntent.putExtra(
                                                Constants.DEEP_LINK_TYPE,
                                                Constants.LINK_CANVAS_GRADES
                                            )
                                        }
                                        Constants.LINK_CANVAS_DISCUSSIONS -> {
                                            navigatorIntent.putExtra(
                                                Constants.DEEP_LINK_TYPE,
                                                Constants.LINK_CANVAS_DISCUSSIONS
                                            )
                                            // putExtra with an existing key replaces the value.
                                            // For discussions, CANVAS_COURSE_NAME and
                                            // CANVAS_COURSE_ID therefore come from the launching
                                            // intent rather than the activity's fields. These
                                            // extras use getStringExtra, so missing ones are
                                            // passed as null instead of throwing.
                                            navigatorIntent.putExtra(
                                                Constants.CANVAS_COURSE_NAME,
                                                activity.intent.getStringExtra(Constants.CANVAS_COURSE_NAME)
                                            )
                                            navigatorIntent.putExtra(
                                                Constants.CANVAS_COURSE_ID,
                                                activity.intent.getStringExtra(Constants.CANVAS_COURSE_ID)
                                            )
                                            navigatorIntent.putExtra(
                                                Constants.TOPIC_ID,
                                                activity.intent.getStringExtra(Constants.TOPIC_ID)
                                            )
                                            navigatorIntent.putExtra(
                                                Constants.REPLY_ID,
                                                activity.intent.getStringExtra(Constants.REPLY_ID)
                                            )
                                            navigatorIntent.putExtra(
                                                Constants.PARENT_ID,
                                                activity.intent.getStringExtra(Constants.PARENT_ID)
                                            )
                                            navigatorIntent.putExtra(
                                                Constants.POSTED_EMPLOYEE_ROLE,
                                                activity.intent.getStringExtra(Constants.POSTED_EMPLOYEE_ROLE)
                                            )
                                            navigatorIntent.putExtra(
                                                Constants.COURSE_START_DATE,
                                                activity.intent.getStringExtra(Constants.COURSE_START_DATE)
                                            )
                                            navigatorIntent.putExtra(
                                                Constants.COURSE_END_DATE,
                                                activity.intent.getStringExtra(Constants.COURSE_END_DATE)
                                            )
                                        }
                                    }
                                    // This activity finishes right after starting the navigator,
                                    // so back does not return to the login web view.
                                    activity.startActivity(navigatorIntent)
                                    activity.finish()
                                }
                                Log.d("Canvas Access Token Response:", data.toString())
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            // ERROR only hides the overlay: no tokens are written and no
                            // navigation happens.
                            activity.dataBindingCommonWebView.centerProgressBarCommonWebview.root.visibility =
                                View.GONE
                        }
                        else -> {}
                    }
                }
            }
            5 -> {
                val activity = activityResourceObserverHostBaseActivity as CommonWebViewActivity
                val resource = value as Resource<*>
                val data = resource.data as PingSSOFlowIdBean?
                when (resource.status) {
                    Status.LOADING -> {
                        // This branch uses commonWebProgressBar, not a centered overlay, and
                        // SUCCESS leaves the bar as it is while the follow-up request runs.
                        activity.dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        // A SUCCESS with null data, or with a null or empty flow id, stops here
                        // without a further request.
                        if (data != null) {
                            Util.trace("Ping Flow ID", data.id)
                            val flowId = data.id
                            if (!flowId.isNullOrEmpty()) {
                                // ViewModelProvider scoped to the activity returns the existing
                                // PingSSOViewModel if one was already made there. The factory is
                                // used only to create the first instance, and the same instance is
                                // then assigned to pingSSOViewModel.
                                val factory = ViewModelFactoryPing(
                                    RetrofitClientPing.getAPIService(),
                                    activity.application
                                )
                                activity.pingSSOViewModel =
                                    ViewModelProvider(activity, factory)[PingSSOViewModel::class.java]
                                val jsonData = JSONObject()
                                // The stored user name and password go in a JSON body together
                                // with the flow id and PING_ACTION. The reply is handled by
                                // ResourceObserver7 with index 4.
                                jsonData.put(NetworkConstants.USER_NAME, CapellaKeyStore.getUserName())
                                jsonData.put(NetworkConstants.PASSWORD, CapellaKeyStore.getPassword())
                                activity.pingSSOViewModel.getAuthUserCodeAPI(
                                    flowId,
                                    NetworkConstants.PING_ACTION,
                                    jsonData.toString()
                                ).observe(activity, ResourceObserver7(activity, 4))
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity.dataBindingCommonWebView.commonWebProgressBar.visibility = View.GONE
                        // ERROR requires webUrl to be non-null. It reloads that page into the web
                        // view and then asks the user, through a dialog, to log in again.
                        activity.dataBindingCommonWebView.commonDetailWebView.loadUrl(activity.webUrl!!)
                        DialogUtils.onShowDialog(
                            activity,
                            "Please Log In",
                            "We are having a temporary system issue. Please log in again."
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                // Every screenIndex other than 0 to 5 lands here, so the host must be a
                // MenuActivity. The tracked action names show that this branch handles the logout
                // response.
                val activity = activityResourceObserverHostBaseActivity as MenuActivity
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            activity.findViewById<ProgressBar>(R.id.progress_bar1).visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            activity.findViewById<ProgressBar>(R.id.progress_bar1).visibility =
                                View.GONE
                            // SUCCESS signs out locally in a fixed order: analytics event,
                            // UAirship contact reset, removal of notification and template
                            // preferences, the optional remote token logout, clearing of
                            // credentials, and finally the move to LoginActivity.
                            OmnitureTrack.trackAction("menu:logout-successful")
                            UAirship.shared().contact.reset()
                            Preferences.removeKey(PreferenceKeys.COPY_MESSAGE.toString())
                            Preferences.removeKey("MARK_ALL_AS_READ")
                            Preferences.removeKey(PreferenceKeys.NOTIFICATION_UNREAD_COUNT.toString())
                            Preferences.clearTemplateSharePreference()

                            // Invalidate the Canvas access token when one is stored
                            if (CapellaKeyStore.authCanvasAccessToken?.isNotEmpty() == true) {
                                // The request starts before the stored keys are removed below and
                                // is not awaited, so local sign-out goes on at once while the
                                // reply arrives later.
                                val canvasViewModel = ViewModelProvider(
                                    activity,
                                    ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)
                                )[CanvasViewModel::class.java]
                                // The reply goes to MultiResourceObserver with index 3,
                                // observed on this activity, which is finished a few lines later.
                                canvasViewModel.performCanvasLogoutAPI(
                                    CapellaKeyStore.authCanvasAccessToken ?: "", "1"
                                ).observe(activity, MultiResourceObserver(activity, 3))
                            }

                            // One try wraps every removal, so a throw from any call skips the
                            // removals after it but still reaches the login navigation below.
                            // Example: if removing USER_ID threw, the keys from PING_CLIENT_ID
                            // through CACHED_LOGO_PATH would stay and LOGIN_STATUS would keep its
                            // old value.
                            try {
                                // The auth token is blanked through CapellaKeyStore in addition to
                                // the AUTH_TOKEN preference removal below.
                                CapellaKeyStore.authToken = ""
                                Preferences.removeKey(PreferenceKeys.USER_NAME.toString())
                                Preferences.removeKey(PreferenceKeys.USER_ID.toString())
                                Preferences.removeKey(PreferenceKeys.PING_CLIENT_ID.toString())
                                Preferences.removeKey(PreferenceKeys.PING_CLIENT_SECRET.toString())
                                Preferences.removeKey(PreferenceKeys.PASSWORD.toString())
                                Preferences.removeKey(PreferenceKeys.AUTH_TOKEN.toString())
                                Preferences.removeKey(PreferenceKeys.AUTH_PING_TOKEN.toString())
                                Preferences.removeKey(PreferenceKeys.AUTH_CANVAS_REFRESH_TOKEN.toString())
                                Preferences.removeKey(PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN.toString())
                                Preferences.removeKey(PreferenceKeys.LOGIN_PING_REFRESH_TOKEN.toString())
                                Preferences.removeKey(PreferenceKeys.OPENAM_TOKEN.toString())
                                Preferences.removeKey(PreferenceKeys.MULESOFT_ACCESS_TOKEN.toString())
                                Preferences.removeKey(PreferenceKeys.PROFILE_IMAGE_URL.toString())
                                Preferences.removeKey(PreferenceKeys.USER_FIRST_NAME.toString())
                                // LOGIN_STATUS is written as false rather than removed, so later
                                // reads get an explicit false instead of whatever default the
                                // reader supplies.
                                Preferences.addBoolean(PreferenceKeys.LOGIN_STATUS, false)
                                Preferences.removeKey(PreferenceKeys.KEEP_ME_SIGNED_IN.toString())
                                Preferences.removeKey(PreferenceKeys.LEARNER_PROFILE.toString())
                                Preferences.removeKey(PreferenceKeys.CACHED_LOGO_PATH.toString())
                            } catch (ex: Exception) {
                                // Failures while clearing stored values are ignored
                            }

                            val loginIntent = Intent(activity, LoginActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK starts LoginActivity in a fresh
                            // task with the previous activities removed, so back cannot reach
                            // signed-in screens. The finish() below also closes this MenuActivity.
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(loginIntent)
                            activity.finish()
                        }
                        Status.ERROR -> {
                            activity.findViewById<ProgressBar>(R.id.progress_bar1).visibility =
                                View.GONE
                            // ERROR keeps the user signed in: no preferences are touched, and the
                            // branch only records an analytics action and shows the generic error
                            // dialog.
                            OmnitureTrack.trackAction("menu:logout-error")
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
