/*
 * Routes one LiveData Observer to four screens, chosen by mode. Mode 1 sets the course menu's
 * unread-announcement dot. Mode 0 fills the announcement list and, on an HTTP 401, starts one
 * token refresh. Mode 2 turns an authorization code into a token request. Any other mode counts
 * unread in-app notifications for the menu badge. target is cast to the activity type for its
 * mode, so a mismatch throws ClassCastException on the first emission. Modes 0 and 1 ignore a null
 * Resource, and the default branch treats null as an empty list.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.NetworkHandler
import edu.fenvefen.mobile.android.network.RestClient
import edu.fenvefen.mobile.android.repository.model.AnnouncementListLMSBean
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.repository.model.PingSSOAuthCodeBean
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CommonDetailActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Observer shared by several screens; [mode] selects which screen [target] is and how it is updated.
 */
class ObserverDispatcher(val target: Any,
                         private val mode: Int): Observer<Any?> {

    override fun onChanged(data: Any?) {

        when(mode){
            1 -> {

                val activity: CanvasCourseMenuActivity = target as CanvasCourseMenuActivity

                (data as Resource<*>?)?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            try {

                                val list = it.data as AnnouncementListLMSBean?
                                Log.d("LMS Assignment Response:Announcement:CourseMenu:", "${list?.size}")
                                if (list != null) {
                                    // Any single item whose readState is exactly "unread" turns
                                    // the dot on. A list with none, including an empty list, hides
                                    // the icon with INVISIBLE, so it keeps its layout space. A
                                    // null list leaves both the flag and the icon unchanged.
                                    val announcementUnReadFlag = list.any { item -> item.readState == "unread" }
                                    if (announcementUnReadFlag) {
                                        activity.announcementBlueDotStatus = true
                                        activity.dataBindingCanvasMenu.announcementLayout.courseItemIcon.visibility = View.VISIBLE
                                    } else {
                                        activity.announcementBlueDotStatus = false
                                        activity.dataBindingCanvasMenu.announcementLayout.courseItemIcon.visibility = View.INVISIBLE
                                    }
                                }

                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        Status.LOADING -> {
                            //Not Using
                        }
                        Status.ERROR -> {
                            // On ERROR only the progress bar is hidden; the dot flag and icon keep
                            // their previous state.
                            activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                        }
                    }
                }
            }

            0 -> {
                val activity
                        : CanvasAnnouncementActivity = target as CanvasAnnouncementActivity
                (data as Resource<*>?)?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            try {
                                activity.dataBindingAnnouncement.centerProgressBarAnnouncement.root.visibility = View.GONE
                                val list = it.data as AnnouncementListLMSBean?
                                Log.d("LMS Assignment Response:", "${list}")
                                // populateAnnouncements receives the list even when it is null,
                                // after the progress bar has been hidden.
                                activity.populateAnnouncements(list)

                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }

                        }
                        Status.LOADING -> {
                            activity.dataBindingAnnouncement.centerProgressBarAnnouncement.root.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            if(Util.isDeviceOnline(activity)) {
                                // A refresh is requested only when the device is online, the error
                                // message contains "HTTP 401" in any letter case, and the activity
                                // has not already sent one. Because of !!, the flag must be
                                // non-null here.
                                if (it.message?.contains("HTTP 401", true) == true && !(activity.refreshTokenAPIAlreadyCalled!!)) {
                                    //call refresh API
                                    RestClient.createServiceCanvasRefreshToken(AppClient::class.java).canvasRefreshTokenOauthBackground(
                                        "refresh_token",
                                        CapellaKeyStore.getAuthCanvasClientId(),
                                        CapellaKeyStore.getAuthCanvasClientSecret(),
                                        "https://courseroom.campus.example/",
                                        CapellaKeyStore.getAuthCanvasRefreshToken()
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(AnnouncementFunctionConsumer(AccessTokenCallback(activity)), AnnouncementFunctionConsumer(CourseErrorHandler(activity)))
                                    // The flag is set right after subscribing, while the request
                                    // is still running on the io scheduler, so another 401 during
                                    // the refresh does not start a second request.
                                    activity.refreshTokenAPIAlreadyCalled = true
                                }
                            }

                            // The progress bar is hidden on every ERROR, whether or not a refresh
                            // was started.
                            activity.dataBindingAnnouncement.centerProgressBarAnnouncement.root.visibility = View.GONE
                        }

                    }
                }
            }
            2 -> {
                val activity : CommonDetailActivity = target as CommonDetailActivity
                // Unlike modes 0 and 1, this cast has no null guard, so data must be a non-null
                // Resource.
                val resource = data as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        //Not Using
                    }
                    Status.SUCCESS -> {
                        val pingSSOAuthCodeBean = resource.data as PingSSOAuthCodeBean?
                        if (pingSSOAuthCodeBean != null) {
                            val authorizeResponse: PingSSOAuthCodeBean.AuthorizeResponse? = pingSSOAuthCodeBean.authorizeResponse
                            // the auth code itself stays out of the trace log
                            Util.trace("PingAuthCode", if (authorizeResponse?.code != null) "received" else null)
                            // pingAuthCode stays null when authorizeResponse or its code is null.
                            // In that case no token request is made, although the view model below
                            // is still created and assigned.
                            var pingAuthCode: String? = null
                            if (authorizeResponse != null) {
                                pingAuthCode= authorizeResponse.code
                            }
                            // ViewModelProvider scoped to the activity returns the same
                            // PingSSOViewModel instance on later SUCCESS emissions, so the factory
                            // only builds it the first time.
                            val pingSSOViewModelFactory = ViewModelFactoryPing(RetrofitClientPing.getAPIService(), activity.application)
                            activity.pingSSOViewModel = ViewModelProvider(activity, pingSSOViewModelFactory)[PingSSOViewModel::class.java]
                            if (pingAuthCode != null) {
                                // The token request's LiveData is observed with the activity as
                                // lifecycle owner, and its results go to ResourceObserver5 in mode
                                // 1.
                                activity.pingSSOViewModel.getAuthTokenAPI(
                                    NetworkConstants.GRANT_TYPE_AUTHORIZATION,
                                    pingAuthCode,
                                    "https://signon.university.example",
                                    NetworkHandler.authorizationHeaderForPingAccessToken
                                ).observe(activity, ResourceObserver5(activity, 1))
                            }
                        }
                    }
                    Status.ERROR -> {
                        // On ERROR the token exchange is skipped and initWebView is called
                        // directly.
                        activity.dataBindingCommonDetailWebview.commonWebProgressBar.visibility = View.GONE
                        activity.initWebView()
                    }
                }

            }
            else -> {
                val activity : MenuActivity = target as MenuActivity
                // This cast is unchecked. data is read as a PagedList of possibly null events, and
                // null or empty takes the else branch below.
                val notificationList: PagedList<GetAllNotificationListbean.Event?>? = data as PagedList<GetAllNotificationListbean.Event?>?
                if (notificationList != null && notificationList.isNotEmpty()) {

                    for (event in notificationList) {
                        // Each event seen for the first time is stored as false, which is counted
                        // as unread below. Keys already stored keep their value, so a repeated
                        // event does not reset its flag. A null event is stored under the key
                        // ending in "null".
                        if (!Preferences.isNotificationIdContains("InappNotification${event?.notificationId}")) {
                            Preferences.addBoolean("InappNotification${event?.notificationId}", false)
                        }
                    }
                    val notificationList1: MutableList<String> = ArrayList()

                    // The count covers every stored key with the InappNotification prefix, not
                    // only this page's events, so entries from earlier emissions still count.
                    for (notificationIds in Preferences.allNotificationIds) {
                        if (notificationIds.startsWith("InappNotification")) {
                            notificationList1.add(notificationIds)
                        }
                    }

                    activity.unreadNotificationCount = 0
                    // For example, keys stored as false, true and false give a count of 2.
                    for (entry in notificationList1) {
                        val l = Preferences.getBoolean(entry)
                        if (!l) {
                            activity.unreadNotificationCount++
                        }
                    }

                    // The recomputed count is saved to preferences before the activity is told it
                    // changed.
                    Preferences.addInt(PreferenceKeys.NOTIFICATION_UNREAD_COUNT, activity.unreadNotificationCount)
                    activity.onNotificationCountUpdated()
                    if (activity.unreadNotificationCount != 0) {
                        activity.dataBinding.toolbarDrawer.hmenuCountToolbar.visibility = View.VISIBLE
                        activity.dataBinding.coachPushView.hmenuCount.visibility = View.VISIBLE

                        // A nonzero count is shown with a trailing plus on both views, so 3
                        // becomes "3+".
                        activity.dataBinding.toolbarDrawer.hmenuCountToolbar.text = "" + activity.unreadNotificationCount + "+"
                        activity.dataBinding.coachPushView.hmenuCount.text = "" + activity.unreadNotificationCount + "+"
                    } else {
                        activity.dataBinding.toolbarDrawer.hmenuCountToolbar.visibility = View.GONE
                        activity.dataBinding.coachPushView.hmenuCount.visibility = View.GONE
                    }

                }else{
                    // A null or empty page hides both badges without changing the stored count.
                    activity.dataBinding.toolbarDrawer.hmenuCountToolbar.visibility = View.GONE
                    activity.dataBinding.coachPushView.hmenuCount.visibility = View.GONE
                }

            }
        }

    }

}
