/*
 * Routes each value emitted to this observer into one of several screens, choosing the handler by
 * the integer kind given at construction and casting target and data to the types that kind
 * expects. Kind 0 fills a navigator activity's course list and then either resolves the
 * deep-linked course locally or requests its details remotely. Kind 1 hands the raw value to a
 * function. Kinds 2 to 5 react to the loading, success and error states of session-token,
 * calendar-event, module-list and topic requests, and any other kind updates the in-app
 * notifications list. Each branch writes results into fields of the target activity and then calls
 * its methods, so those fields are the state this observer shares with the screens, and kind and
 * target must match or the first cast throws.
 */
package app.listeners

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.network.RestClient
import edu.fenvefen.mobile.android.repository.model.CanvasCreateCalendarEventsBean
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean.NewCourseroomData.CurrentCourseEnrollment
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.repository.model.ModulesBean
import edu.fenvefen.mobile.android.repository.model.ModulesJsonResponse
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonWebDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DeepLinkType
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.text.contains

/**
 * Both properties are fixed for the observer's life: target is the object a branch acts on (an
 * activity, or a one-argument function for kind 1) and kind selects the branch, so one instance
 * serves one screen and one request type.
 */
class ActivityDataObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * The branch is picked by kind alone, never by the runtime type of data, so a value of an
     * unexpected type fails at that branch's cast rather than falling through to another branch.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 acts only on SUCCESS and ERROR; the empty else means LOADING and any
                // other status leave the screen unchanged.
                val activity = target as AirshipNavigatorActivity
                @Suppress("UNCHECKED_CAST")
                val resourceCourseList = data as Resource<CourseListBean>
                val courseListBean = resourceCourseList.data

                when (resourceCourseList.status) {
                    Status.SUCCESS -> {
                        // courseType decides which enrollment list becomes courseList. CURRENT
                        // falls back to an empty list when any link in the chain is null, while
                        // PREVIOUS has no such fallback; any other courseType leaves courseList as
                        // it was.
                        if (activity.courseType == Constants.CURRENT) {
                            activity.courseList = courseListBean?.newCourseroomData?.currentCourseEnrollments as ArrayList<CurrentCourseEnrollment>? ?: ArrayList()
                            Log.d(
                                "Course List size",
                                activity.courseList?.size.toString()
                            )
                        } else if (activity.courseType == Constants.PREVIOUS) {
                            activity.courseList = courseListBean!!.newCourseroomData?.courseEnrollments as ArrayList<CurrentCourseEnrollment>
                        }

                        // Deep links other than announcements, grades, discussions and messages use the local course list
                        if ((activity.deepLinkType != DeepLinkType.Canvas_Announcements
                                    && activity.deepLinkType != DeepLinkType.Canvas_Grades
                                    && activity.deepLinkType != DeepLinkType.Canvas_Discussions
                                    && activity.deepLinkType != DeepLinkType.Canvas_Messages)
                        ) {
                            // Matches the deep-linked courseId against each enrollment's
                            // courseIdentifier; when several enrollments match, only the first is
                            // kept as filteredCourseList.
                            val courseListBeanValues =
                                activity.courseList?.filter { it.courseIdentifier == activity.courseId }
                            // A null courseList and a list with no match both give a size of 0, so
                            // either case takes the not-found path below.
                            val courseDataAvailable =
                                0 != (courseListBeanValues?.size ?: 0)
                            if (courseDataAvailable) {
                                activity.filteredCourseList =
                                    courseListBeanValues?.get(0)
                                // catalogNumber is overwritten only when the whole chain down to
                                // the course yields a non-null value, so an earlier value survives
                                // a missing one.
                                activity.filteredCourseList?.courseSection?.course?.catalogNumber?.let {
                                    activity.catalogNumber = it
                                }
                                // flexPathCourse is set when the course model equals either
                                // FLEXPATH constant and is never reset to false here, so it stays
                                // true for later loads on the same activity.
                                if (activity.filteredCourseList?.courseSection?.course?.courseModel == Constants.FLEXPATH || activity.filteredCourseList?.courseSection?.course?.courseModel == Constants.FLEXPATH2) {
                                    activity.flexPathCourse = true
                                }
                            } else {
                                // When no course matched and only current courses are being shown,
                                // courseType is switched to PREVIOUS before loadCourseList is
                                // called; every other combination of the two flags shows the
                                // notification error dialog instead.
                                if (activity.showingCurrentCourses && !activity.showingPreviousCourses) {
                                    // Retry the lookup among previous courses
                                    activity.courseType = Constants.PREVIOUS
                                    activity.loadCourseList()
                                } else {
                                    DialogUtils.showNotificationErrorDialog(activity.context!!)
                                }
                            }
                        } else {
                            // The remaining deep-link types fetch the course details remotely,
                            // including sections, syllabus body and teachers. A missing token is
                            // sent as an empty string. The result goes to AirshipCourseDetailsObserver
                            // with kind 0.
                            val canvasCourseId = activity.canvasCourseId
                            // ViewModelProvider scoped to the activity returns the same
                            // CanvasCourseListViewModel instance on repeated calls, and the
                            // factory is used only when the instance is first created; the result
                            // is stored on the activity for later use.
                            activity.canvasCourseListViewModel =
                                ViewModelProvider(
                                    activity,
                                    ViewModelFactory(
                                        RetrofitClientCanvasLMS.getAPIService(),
                                        activity.application
                                    )
                                ).get(CanvasCourseListViewModel::class.java)

                            // observe binds the new observer to the activity as its
                            // LifecycleOwner, so it receives values only while the activity is at
                            // least started and is removed when the activity is destroyed.
                            activity.canvasCourseListViewModel
                                .getCanvasCourseDetails(
                                    CapellaKeyStore.authCanvasAccessToken ?: "",
                                    "sections",
                                    "syllabus_body",
                                    "teachers",
                                    canvasCourseId
                                )
                                .observe(
                                    activity,
                                    AirshipCourseDetailsObserver(
                                        activity,
                                        0
                                    )
                                )
                        }
                    }

                    // ERROR shows the generic dialog without touching courseList, so a list stored
                    // by an earlier success stays in place.
                    Status.ERROR -> {
                        DialogUtils.showGenericErrorDialog(activity.context!!)
                    }

                    else -> {}
                }
            }

            // Kind 1 forwards the raw value, null included, to the function passed as target. The
            // cast to Function1 is unchecked, so a function expecting a narrower argument type
            // fails inside the call, not at this cast.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val azureLoginUseCase = target as Function1<Any?, Any?>
                azureLoginUseCase(data)
            }

            2 -> {
                val activity = target as CanvasCommonWebDetailsActivity
                // Kind 2 ignores a null resource. On SUCCESS the session URL, which may be null,
                // is stored on the activity before initWebView is called, so the field already
                // holds the new value when that method runs.
                val resourceAccessToken = data as Resource<CanvasSessionTokenBean>?
                if (resourceAccessToken != null) {
                    when (resourceAccessToken.status) {
                        Status.SUCCESS -> {
                            // Any Throwable from initWebView or the log call is printed rather
                            // than rethrown, so the observer stays registered for later values.
                            try {
                                activity.sessionUrlResponse = resourceAccessToken.data?.sessionUrl
                                activity.initWebView()
                                Log.d(
                                    "LMS Response:",
                                    java.lang.String.valueOf(activity.sessionUrlResponse)
                                )
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        // LOADING shows the centered progress bar and ERROR hides it; SUCCESS
                        // leaves its visibility unchanged in this branch.
                        Status.LOADING -> activity.dataBindingCanvasCommon.centerProgressBarCommonDetails.root.visibility =
                            View.VISIBLE

                        Status.ERROR -> activity.dataBindingCanvasCommon.centerProgressBarCommonDetails.root.visibility =
                            View.GONE

                        else -> {
                        }
                    }
                }
            }

            3 -> {
                val activity = target as CanvasCreateCalendarToDoActivity
                // Kind 3 handles the result of creating a calendar event and expects a non-null
                // Resource, since the cast here is to a non-nullable type.
                val resourceCalenderEvents = data as Resource<CanvasCreateCalendarEventsBean>
                // A resource with null data is ignored unless its status is ERROR, so LOADING
                // events without data change nothing.
                if (resourceCalenderEvents.data != null || resourceCalenderEvents.status == Status.ERROR) {
                    // The when has no else branch, so a status other than LOADING, SUCCESS or
                    // ERROR does nothing even when data is present.
                    when (resourceCalenderEvents.status) {
                        Status.LOADING -> activity.showProgress()
                        Status.SUCCESS -> {
                            activity.hideProgress()
                            try {

                                Log.d(
                                    "Create Calender Events Response:",
                                    resourceCalenderEvents.data!!.toString()
                                )
                                // On success the activity returns RESULT_OK with an Intent
                                // carrying the snackbar message and its duration, so the screen
                                // that started it can show the confirmation after this one
                                // finishes.
                                val rIntent = Intent()
                                rIntent.putExtra(Constants.SNAKEBAR_MESSAGE, activity.successMsg)
                                rIntent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE_DURATION,
                                    activity.snakeDuration
                                )
                                activity.setResult(Activity.RESULT_OK, rIntent)
                                // doneTapped is reset on success and on error alike, so the flag
                                // does not stay set once the request has ended either way.
                                activity.doneTapped = false
                                activity.finish()

                            } catch (e: Throwable) {
                                // hideProgress has already run, so a Throwable thrown before
                                // finish is traced and the activity stays open with the progress
                                // indicator hidden.
                                Util.trace("Serious error : $e")
                            }
                        }

                        // ERROR hides progress, clears doneTapped and shows the generic dialog,
                        // using the activity itself as the context.
                        Status.ERROR -> {
                            activity.hideProgress()
                            activity.doneTapped = false
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                    }
                }
            }

            4 -> {
                // Kind 4 handles the module list; a null resource is ignored.
                val activity = target as CanvasModulesExpandableListActivity
                val resourceModulesList = data as Resource<List<ModulesBean>>?
                if (resourceModulesList != null) {
                    when (resourceModulesList.status) {
                        Status.SUCCESS -> {
                            try {
                                // moduleList is replaced even when data is null, but
                                // showModulesList runs only for a non-null list, so a null result
                                // clears the stored list and hides the progress bar without
                                // redrawing.
                                activity.moduleList = resourceModulesList.data
                                Log.d(
                                    "LMS Module List Response:",
                                    java.lang.String.valueOf(activity.moduleList)
                                )
                                activity.dataBindingModules.centerProgressBarModules.root.visibility =
                                    View.GONE

                                if (activity.moduleList != null) {
                                    activity.showModulesList()
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        Status.LOADING -> {
                            activity.dataBindingModules.centerProgressBarModules.root.visibility =
                                View.VISIBLE
                        }

                        Status.ERROR -> {
                            // A token refresh is attempted only when the device is online, the
                            // message contains "HTTP 401" in any letter case and tokenRefreshed is
                            // still false; the progress bar below is hidden in every error case.
                            if (Util.isDeviceOnline(activity)) {
                                // Refresh the Canvas token once when the request was unauthorized
                                if (resourceModulesList.message?.contains(
                                        "HTTP 401",
                                        true
                                    ) == true
                                ) {
                                    // tokenRefreshed is set to true right after subscribing, not
                                    // when the refresh completes, so a second 401 arriving while
                                    // the refresh runs, or after it, does not start another
                                    // refresh.
                                    if (!activity.tokenRefreshed!!) {
                                        // The refresh uses the refresh_token grant with the stored
                                        // client id, client secret and refresh token. The call
                                        // runs on the io scheduler and its result is delivered on
                                        // the main thread: success goes to
                                        // ModulesAccessTokenCallback for this activity, and
                                        // failure logs the message and calls showMessageRefresh
                                        // with TOKEN_REFRESH_ACTION.
                                        RestClient.createServiceCanvasRefreshToken(
                                            AppClient::class.java
                                        )
                                            .canvasRefreshTokenOauthBackground(
                                                "refresh_token",
                                                CapellaKeyStore.authCanvasClientId,
                                                CapellaKeyStore.authCanvasClientSecret,
                                                "https://courseroom.example/",
                                                CapellaKeyStore.authCanvasRefreshToken
                                            )
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(ModulesAccessTokenCallback(activity)::invoke,
                                                { throwable ->
                                                    Log.d(
                                                        "LMS Error Message:",
                                                        java.lang.String.valueOf(
                                                            throwable.message
                                                        )
                                                    )
                                                    activity.showMessageRefresh(
                                                        Constants.TOKEN_REFRESH_ACTION
                                                    )
                                                })
                                        activity.tokenRefreshed = true
                                    }
                                }
                            }

                            activity.dataBindingModules.centerProgressBarModules.root.visibility =
                                View.GONE
                        }
                    }
                }
            }

            5 -> {
                // Kind 5 turns a fetched topic into navigation: on SUCCESS with non-null data it
                // opens CanvasDiscussionPostEntriesRepliesTreeActivity through the activity's
                // result launcher, and a null resource is ignored.
                val activity = target as CanvasTodoItemsActivity
                val resourceAssignment = data as Resource<ModulesJsonResponse>?
                if (resourceAssignment != null) {
                    when (resourceAssignment.status) {
                        Status.SUCCESS -> {
                            try {
                                val assignmentsResultBean: ModulesJsonResponse? =
                                    resourceAssignment.data
                                Log.d(
                                    "LMS Module List Response:",
                                    assignmentsResultBean.toString()
                                )
                                // The progress bar is hidden before the null check, so a
                                // successful response with null data hides it and opens nothing.
                                activity.dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                                    View.GONE
                                if (assignmentsResultBean != null) {
                                    // pointsPossible defaults to an empty string and takes its
                                    // toString form only when the assignment and its points are
                                    // present; for example a Double value of 10.0 is sent as
                                    // "10.0" under topicGradedTopic.
                                    var pointsPossible: String? = ""
                                    if (assignmentsResultBean?.assignment?.pointsPossible != null) {
                                        pointsPossible =
                                            assignmentsResultBean?.assignment?.pointsPossible.toString()
                                    }
                                    val intent = Intent(
                                        activity,
                                        CanvasDiscussionPostEntriesRepliesTreeActivity::class.java
                                    )
                                    // For a nullable value, String.valueOf turns null into the
                                    // text "null" instead of leaving the extra out, and the same
                                    // applies to the title, discussion type and message extras
                                    // below.
                                    intent.putExtra(
                                        Constants.TOPIC_ID,
                                        java.lang.String.valueOf(assignmentsResultBean.id)
                                    )
                                    intent.putExtra(
                                        Constants.COURSE_ID,
                                        activity.courseId
                                    )
                                    intent.putExtra(
                                        "CourseTitle",
                                        activity.courseTitle
                                    )
                                    intent.putExtra(
                                        Constants.CANVAS_AUTH_TOKEN,
                                        activity.canvasAuthToken
                                    )
                                    intent.putExtra(
                                        "topicTitle",
                                        java.lang.String.valueOf(assignmentsResultBean.title)
                                    )
                                    intent.putExtra(
                                        "topicGradedTopic",
                                        pointsPossible
                                    )
                                    intent.putExtra(
                                        "allowRating",
                                        assignmentsResultBean.allowRating
                                    )
                                    intent.putExtra(
                                        "allowPublish",
                                        assignmentsResultBean.published
                                    )
                                    intent.putExtra(
                                        "requireInitialPost",
                                        assignmentsResultBean.requireInitialPost
                                    )
                                    intent.putExtra(
                                        "topicType",
                                        java.lang.String.valueOf(assignmentsResultBean.discussionType)
                                    )
                                    intent.putExtra(
                                        "topicCreatedDate",
                                        assignmentsResultBean.createdAt
                                    )
                                    intent.putExtra(
                                        "topicUserName",
                                        assignmentsResultBean.userName
                                    )
                                    intent.putExtra(
                                        "topicDescriptionMessage",
                                        java.lang.String.valueOf(assignmentsResultBean.message)
                                    )
                                    intent.putExtra(
                                        Constants.BACK_TITLE,
                                        activity.getString(R.string.modules_1)
                                    )
                                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance
                                    // of the target activity in the task to the front instead of
                                    // creating a second one.
                                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                    activity.activityResultLauncher
                                        .launch(intent)
                                }
                            } catch (e: Throwable) {
                                // A Throwable while building the Intent or launching it is
                                // printed, and the current screen stays as it is.
                                e.printStackTrace()
                            }
                        }

                        Status.LOADING -> {
                            activity.dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                                View.VISIBLE
                        }
                        // ERROR only hides the progress bar: no dialog is shown and nothing is
                        // retried.
                        Status.ERROR -> {
                            activity.dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                                View.GONE
                        }
                    }
                }
            }

            else -> {
                // Any kind not listed above is treated as the notifications list, whose data is a
                // PagedList of events that may be null.
                val activity = target as InappNotificationsListActivity
                val pagedList = data as PagedList<GetAllNotificationListbean.Event>?
                if (!pagedList.isNullOrEmpty()) {
                    // The button reads "all read" and is disabled only while every event so far
                    // has a stored id and MARK_ALL_AS_READ is set; the first event failing either
                    // check re-enables "mark all as read" and ends the loop. For example, with
                    // three events where the second has no stored id, event one sets the read
                    // state, then event two switches it back and stops.
                    for (event in pagedList) {
                        // The key joins "InappNotification" with the event's notificationId; a
                        // null event or id is appended as the text "null".
                        if (Preferences.isNotificationIdContains("InappNotification" + event?.notificationId) && Preferences.getBoolean(
                                "MARK_ALL_AS_READ"
                            )
                        ) {
                            activity.findViewById<Button>(R.id.mark_all_read_btn).text =
                                activity.getString(
                                    R.string.all_notifications_read
                                )
                            activity.findViewById<Button>(R.id.mark_all_read_btn)
                                .setTextColor(
                                    Color.parseColor(
                                        "#0a6da8"
                                    )
                                )
                            activity.findViewById<Button>(R.id.mark_all_read_btn).background =
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.default_white_filled_white
                                )
                            activity.findViewById<Button>(R.id.mark_all_read_btn).isEnabled = false
                        } else {
                            activity.findViewById<Button>(R.id.mark_all_read_btn).text =
                                activity.getString(
                                    R.string.mark_as_all_read
                                )
                            activity.findViewById<Button>(R.id.mark_all_read_btn).isEnabled = true
                            break
                        }
                    }
                }
                // The list is submitted even when it is null or empty, so the adapter shows
                // nothing in those cases.
                activity.inappNotificationListAdapter.submitList(pagedList)
                if (pagedList.isNullOrEmpty()){
                }else{
                    // When at least one notification is listed, every system notification this app
                    // has posted is cancelled; a null or empty list leaves them in place.
                    val mgr = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    mgr.cancelAll()
                }
            }
        }
    }
}
