/*
 * Handles resource updates for two screens, chosen by the kind number: 0 is an in-app browser
 * waiting on an access token, and any other number is the current-courses tab waiting on its
 * course list. Both branches cast the value to a non-null Resource, so a null value throws. The
 * browser branch starts its web view once a token arrives or the request fails. The course branch
 * shows one of two layouts on success and starts a follow-up instructors request with another
 * observer. On error it shows the error layout, may hand off a 401, and records the message.
 */
package app.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.PingAccessTokenBean
import edu.fenvefen.mobile.android.ui.GP2InAppBrowser
import edu.fenvefen.mobile.android.ui.tabs.CurrentCourseTab
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * Observer shared by several screens; [kind] selects which screen [target] is
 * and how the observed resource is handled.
 */
class SwitchingObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val receiver = target as GP2InAppBrowser
                val resource = o as Resource<*>
                // data is cast before the status check, so for every status it must be this bean
                // or null.
                val result = resource.data as PingAccessTokenBean?
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Success with null data returns before the web view is set up.
                        if (result == null) return
                        Util.trace("PingAccessToken received")
                        Util.trace("PingRefreshToken received")
                    }
                    // Error hides the progress bar and then falls through to initWebView below, so
                    // the page still loads after a failed token request.
                    Status.ERROR -> {
                        receiver.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility =
                            View.GONE
                    }
                    Status.LOADING -> {
                        receiver.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility =
                            View.VISIBLE
                        // Loading returns here, and any other status returns too, so initWebView
                        // runs only after error or after success with data.
                        return
                    }
                    else -> return
                }
                // On the success path the progress bar is left as it was; only the error path
                // hides it first.
                receiver.initWebView()
            }
            else -> {
                val receiver = target as CurrentCourseTab
                val resource = o as Resource<*>
                val result = resource.data as CourseListBean?
                when (resource.status) {
                    Status.LOADING -> {
                        // view!! requires the fragment's view to exist, so an update that arrives
                        // without one throws here.
                        receiver.view!!
                            .findViewById<ProgressBar>(R.id.progress_bar_courselist).setVisibility(
                                View
                                    .VISIBLE
                            )
                    }
                    Status.SUCCESS -> {
                        receiver.view!!
                            .findViewById<ProgressBar>(R.id.progress_bar_courselist).setVisibility(
                                View
                                    .GONE
                            )
                        // Everything in the success path is caught and traced. A throw here
                        // shows the error layout.
                        try {
                            // Holds the layout to show at the end: the error layout when the
                            // response carries errorData, otherwise the no-course layout.
                            val visibleLayoutId: Int
                            // errorData takes priority over any enrollments in the same response.
                            if (result?.errorData != null) {
                                visibleLayoutId = R.id.currentNoCourseErrorLayout
                            } else {
                                // A null result or null enrollments skips straight to showing the
                                // no-course layout.
                                if (result?.newCourseroomData?.currentCourseEnrollments != null) {
                                    val currentMapCourseEnrollment =
                                        result.newCourseroomData?.currentCourseEnrollments as List<CourseListBean.NewCourseroomData.CurrentCourseEnrollment>
                                    val courseIdentifiers = ArrayList<String>()
                                    for (responseList in currentMapCourseEnrollment) {
                                        // Each enrollment must have a courseIdentifier; a null one
                                        // throws and the catch below shows the error layout.
                                        courseIdentifiers.add(responseList.courseIdentifier!!)
                                    }
                                    // The instructors request needs a non-null stored auth token,
                                    // and its result goes to a separate observer tied to the view
                                    // lifecycle, not back to this one.
                                    receiver.courseListViewModel.getInstructorsAPI(
                                            CapellaKeyStore.getAuthToken()!!,
                                            courseIdentifiers
                                    ).observe(
                                            receiver.viewLifecycleOwner,
                                            CallbackObserver(CurrentCourseTab.FetchAllInstructors(receiver), 1)
                                    )
                                    receiver.populateCurrentCourses(
                                            currentMapCourseEnrollment
                                    )
                                    // The error layout is hidden before the list size is checked,
                                    // so a stale error from an earlier update is cleared on both
                                    // outcomes.
                                    receiver.view!!
                                            .findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout)
                                            .visibility = View.GONE
                                    // For example, enrollments with identifiers A and B give
                                    // courseIdentifiers [A, B]; if currentCourseList then has
                                    // entries, the adapter is refreshed and the return skips
                                    // showing any empty-state layout.
                                    if (receiver.currentCourseList.size > 0) {
                                        OmnitureTrack.trackAction("courses:courses-current")
                                        receiver.currentCourseAdapter?.notifyDataSetChanged()
                                        return
                                    } else {
                                        // An empty list leaves the if and reaches the no-course
                                        // layout below.
                                        OmnitureTrack.trackAction("courses:courses-no-active-current")
                                    }
                                }
                                visibleLayoutId = R.id.currentNoCourseLayout
                            }
                            // Only the chosen layout is made visible; the other one is not hidden
                            // here.
                            receiver.view!!
                                .findViewById<LinearLayout>(visibleLayoutId)
                                .visibility = View.VISIBLE
                        } catch (error: Throwable) {
                            Util.trace("Serious error : $error")
                            // Uses ?. so a missing view does not throw a second time inside the
                            // catch.
                            receiver.view?.findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout)
                                ?.visibility = View.VISIBLE
                        }
                    }
                    Status.ERROR -> {
                        receiver.view!!
                            .findViewById<ProgressBar>(R.id.progress_bar_courselist).setVisibility(
                                View
                                    .GONE
                            )
                        // Error shows the same error layout that a thrown success path shows, so
                        // the two cases look alike on screen.
                        receiver.view!!
                            .findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout).visibility =
                            View.VISIBLE
                        // Set on every error update, whether or not the device is online.
                        receiver.isCourseListError = true
                        // The 401 check only runs while the device is online, so offline errors
                        // never reach unauthorized handling.
                        if (Util.isDeviceOnline(receiver.requireContext())) {
                            // Matches "HTTP 401" ignoring case; a null message makes the
                            // comparison false.
                            if (resource.message?.contains(
                                    "HTTP 401",
                                    true
                                ) == true
                            ) {
                                // isUnauthorizedHandled must be non-null; once it is true, later
                                // 401 errors no longer call handleUnauthorized.
                                if (!receiver.isUnauthorizedHandled!!) {
                                    receiver.handleUnauthorized()
                                    receiver.isUnauthorizedHandled = true
                                }
                            }
                        }
                        // Runs for every error, online or not; the message is forced non-null, so
                        // an error without a message throws here after the layouts have already
                        // changed.
                        Preferences.addValue(
                            PreferenceKeys.API_ERROR_LOGS,
                            resource.message!!
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
