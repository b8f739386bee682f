/*
 * Dispatches each LiveData emission to one of four handlers, chosen by the integer kind: a
 * previous-course list tab, a plain forwarding function, a messages screen loading course details,
 * and an in-app browser receiving an SSO authorization code. Kind 0 and the last branch each start
 * a second request and observe it with another dispatcher (CallbackObserver or SwitchingObserver),
 * so one response drives the next. The handlers share state only by writing fields on their
 * target, such as isReLoginAttempted, canvasCourseId, courseIdSelected and pingSSOViewModel. Every
 * cast assumes the kind matches both target and value type.
 */
package app.ui.callbacks

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.activity.tabs.FetchAllInstructors
import edu.fenvefen.mobile.android.activity.tabs.PreviousCourseTab
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.NetworkHandler
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.PingSSOAuthCodeBean
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.GP2InAppBrowser
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing

import java.util.ArrayList

import app.listeners.SwitchingObserver

/**
 * LiveData observer shared by several screens; [kind] selects which screen's handler runs on [target].
 */
class LiveDataDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val tab = target as PreviousCourseTab
                val courseListResource = t as Resource<CourseListBean>
                val data1 = courseListResource.data
                val status = courseListResource.status
                // requireView throws IllegalStateException if the fragment has no view when the
                // emission arrives.
                val baseView = tab.requireView()
                when (status) {
                    // The progress bar is hidden before parsing, so every success path, including
                    // the catch below, ends with it gone.
                    Status.SUCCESS -> {
                        baseView.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility = View.GONE
                        try {
                            // There are three outcomes. errorData shows the error layout, a
                            // non-null enrollment list fills the course list, and anything else
                            // shows the no-course layout. A null data object fails both checks and
                            // lands in that last case.
                            if (data1?.errorData != null) {
                                baseView.findViewById<LinearLayout>(R.id.previousNoCourseErrorLayout).visibility =
                                    View.VISIBLE
                            } else if (data1?.newCourseroomData?.courseEnrollments != null) {
                                val courseListBean: List<CourseListBean.NewCourseroomData.CurrentCourseEnrollment> =
                                    data1.newCourseroomData?.courseEnrollments as List<CourseListBean.NewCourseroomData.CurrentCourseEnrollment>
                                // Collects one identifier per enrollment in order; for example,
                                // enrollments with identifiers "A" and "B" give ["A", "B"].
                                val instructorCourseIdList: ArrayList<String> = ArrayList()
                                for (s in courseListBean) {
                                    // A null courseIdentifier throws here. The catch below absorbs
                                    // it, so the list is not updated and the error layout is shown.
                                    instructorCourseIdList.add(s.courseIdentifier!!)
                                }
                                // The instructor request starts before the list is applied. Its
                                // result reaches FetchAllInstructors through CallbackObserver kind
                                // 0, and it stays observed for the fragment view's lifecycle.
                                tab.courseListViewModel.getInstructorsAPI(
                                    CapellaKeyStore.getAuthToken()!!,
                                    instructorCourseIdList,
                                ).observe(
                                    tab.viewLifecycleOwner,
                                    CallbackObserver(FetchAllInstructors(tab), 0),
                                )
                                tab.updatePreviousCourseList(courseListBean)
                                baseView.findViewById<LinearLayout>(R.id.previousNoCourseErrorLayout).visibility =
                                    View.GONE
                                // This size check reads tab.previousCourseList after the update
                                // call, not courseListBean directly.
                                if (tab.previousCourseList.size > 0) {
                                    OmnitureTrack.trackAction("courses:courses-previous")
                                    // When the adapter is null, neither the list nor the no-course
                                    // layout changes visibility.
                                    if (tab.previousCourseAdapter != null) {
                                        tab.previousCourseAdapter!!.notifyDataSetChanged()
                                        baseView.findViewById<RecyclerView>(R.id.previousCourseListView).visibility =
                                            View.VISIBLE
                                        baseView.findViewById<LinearLayout>(R.id.previousNoCourseLayout).visibility =
                                            View.GONE
                                    }
                                } else {
                                    // Empty and non-empty results record different tracked action
                                    // names.
                                    OmnitureTrack.trackAction("courses:courses-no-active-previous")
                                    baseView.findViewById<LinearLayout>(R.id.previousNoCourseLayout).visibility =
                                        View.VISIBLE
                                    baseView.findViewById<RecyclerView>(R.id.previousCourseListView).visibility =
                                        View.GONE
                                }
                            } else {
                                baseView.findViewById<LinearLayout>(R.id.previousNoCourseLayout).visibility = View.VISIBLE
                            }
                        } catch (t1: Throwable) {
                            Util.trace("Serious error : $t1")
                            baseView.findViewById<LinearLayout>(R.id.previousNoCourseErrorLayout).visibility =
                                View.VISIBLE
                        }
                    }
                    Status.LOADING -> baseView.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility = View.VISIBLE
                    // ERROR always hides the progress bar and shows the error layout. The 401
                    // handling below runs only while the device is online.
                    Status.ERROR -> {
                        baseView.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility = View.GONE
                        baseView.findViewById<LinearLayout>(R.id.previousNoCourseErrorLayout).visibility = View.VISIBLE
                        if (Util.isDeviceOnline(tab.requireContext())) {
                            val message = courseListResource.message
                            // Matches "HTTP 401" anywhere in the message, ignoring case, so "http
                            // 401 Unauthorized" also counts.
                            if (message != null && message.contains("HTTP 401", ignoreCase = true)) {
                                // isReLoginAttempted is a nullable Boolean read with !!, so it
                                // must be set before an error arrives. Once it is true, later 401
                                // errors on this tab no longer call handleUnauthorized.
                                if (!tab.isReLoginAttempted!!) {
                                    tab.handleUnauthorized()
                                    tab.isReLoginAttempted = true
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
            1 -> {
                // Like CallbackObserver kind 0, this forwards the raw value to a function target.
                val listener = target as (Any?) -> Unit
                listener(t)
            }
            2 -> {
                val activity = target as CanvasMessagesActivity
                val resource = t as Resource<CanvasCourseDetailsBean>?
                if (resource == null) {
                    return
                }
                when (resource.status) {
                    Status.LOADING -> activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility = View.VISIBLE
                    Status.SUCCESS -> {
                        activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility = View.GONE
                        // Both data and id are read with !!. This branch has no catch, so a null
                        // value propagates out of onChanged.
                        val canvasCourseId = resource.data!!.id!!
                        activity.canvasCourseId = canvasCourseId.toInt().toString()
                        // For example, an id that yields "42" gives canvasCourseId "42" and
                        // courseIdSelected "course_42".
                        activity.courseIdSelected = "course_${activity.canvasCourseId}"
                        // Messages reload only while the user is interacting. Otherwise the ids
                        // are stored and nothing else happens.
                        if (activity.userIsInteracting) {
                            activity.loadMessages(activity.messageScope, activity.courseIdSelected)
                        }
                    }
                    Status.ERROR -> activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility = View.GONE
                }
            }
            else -> {
                val browser = target as GP2InAppBrowser
                val pingResource = t as Resource<PingSSOAuthCodeBean>
                val pingResponse = pingResource.data
                when (pingResource.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS emission with null data does nothing, and the progress bar
                        // keeps its current visibility.
                        if (pingResponse != null) {
                            // The authorization code itself is a credential and is not written to the trace.
                            Util.trace("PingAuthCode", "<redacted>")
                            // pingCode stays null when authorizeResponse or its code is null, and
                            // then no token request is sent.
                            var pingCode: String? = null
                            pingResponse.authorizeResponse?.let {
                                pingCode = it.code
                            }
                            val factory = ViewModelFactoryPing(
                                RetrofitClientPing.getAPIService(),
                                browser.application,
                            )
                            // ViewModelProvider returns the same PingSSOViewModel for this browser
                            // on later calls and uses the factory only to create it the first
                            // time. Storing it on the browser shares that instance with the
                            // browser's own code.
                            browser.pingSSOViewModel = ViewModelProvider(
                                browser,
                                factory,
                            ).get(
                                PingSSOViewModel::class.java,
                            )
                            // pingCode is a var assigned inside a lambda, so it cannot be
                            // smart-cast. Copying it into a val allows the null check.
                            val code = pingCode
                            if (code != null) {
                                // The token response is observed on the browser's lifecycle, and
                                // SwitchingObserver kind 0 handles its result.
                                browser.pingSSOViewModel.getAuthTokenAPI(
                                    NetworkConstants.GRANT_TYPE_AUTHORIZATION,
                                    code,
                                    "https://signon.example",
                                    NetworkHandler.authorizationHeaderForPingAccessToken,
                                ).observe(
                                    browser,
                                    SwitchingObserver(browser, 0),
                                )
                            }
                        }
                    }
                    // LOADING shows the browser's shared progress bar.
                    Status.LOADING -> browser.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility = View.VISIBLE
                    Status.ERROR -> {
                        browser.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility = View.GONE
                        // After an error, the progress bar is hidden and the web view is set up
                        // again through initWebView.
                        browser.initWebView()
                    }
                }
            }
        }
    }
}
