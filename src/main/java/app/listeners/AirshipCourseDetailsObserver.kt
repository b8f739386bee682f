/*
 * Handles an emitted value in one of two ways chosen by mode. In mode 0, a course-details Resource
 * is matched by name prefix against the navigator activity's enrollments. The first match fills
 * the activity's course fields, every FlexPath or GuidedPath course fills its lookup maps, and the
 * user's role goes to Preferences. Routing on deepLinkType then either starts a list request
 * answered by another observer, or launches CoursesActivity and finishes the navigator. Without a
 * match it may reload previous courses, and on ERROR it shows a dialog. Other modes pass the value
 * to target as a function.
 */
package app.listeners

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DeepLinkType
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.AnnouncementsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * Mode 0 requires target to be an AirshipNavigatorActivity and each value to be a Resource or
 * null. Any other mode requires target to be a one-argument function. A mismatched target fails
 * with ClassCastException at the first emission, not at construction.
 */
internal class AirshipCourseDetailsObserver(private val target: Any, private val mode: Int) :
    Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                val activity = target as AirshipNavigatorActivity
                // A null emission is ignored. Only the SUCCESS and ERROR statuses lead to any
                // work.
                val result = any as Resource<*>?
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            val courseDetailsBean =
                                result.data as CanvasCourseDetailsBean?
                            var courseIdentifier = courseDetailsBean!!.name!!
                            // Keeps the text before the first hyphen, trimmed: a name "ABC123 -
                            // Intro" gives "ABC123", and a name without a hyphen is kept whole,
                            // trimmed.
                            courseIdentifier = courseIdentifier.split("-")[0].trim()

                            // Find the enrolled courses matching this course
                            val tempList = activity.courseListStatic
                            // The match is a substring test, not equality: an enrollment
                            // identifier "XYZ-ABC123-01" contains "ABC123" and is collected. Each
                            // enrollment and its identifier must be non-null, or the loop throws.
                            val filteredCourseEnrollment =
                                ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>()
                            for (enrollment in tempList) {
                                if (enrollment!!.courseIdentifier!!
                                        .contains(courseIdentifier)
                                ) {
                                    filteredCourseEnrollment.add(enrollment)
                                }
                            }
                            // Only the first match in courseListStatic order is used. Later
                            // matches are collected but ignored.
                            if (filteredCourseEnrollment.isNotEmpty()) {
                                activity.filteredCourseList = filteredCourseEnrollment.get(0)
                                // Title and section are required, so a null link anywhere in
                                // either chain throws.
                                activity.courseName =
                                    activity.filteredCourseList!!.courseSection!!.course!!.title!!
                                activity.courseSection =
                                    activity.filteredCourseList!!.courseSection!!.section!!
                                // The instructor name and employee id are written only when
                                // present. A missing value leaves whatever the activity already
                                // held rather than clearing it.
                                if (activity.filteredCourseList?.courseSection?.instructor?.fullName != null) {
                                    activity.instructorName =
                                        activity.filteredCourseList?.courseSection?.instructor?.fullName ?: ""
                                }
                                if (activity.filteredCourseList?.courseSection?.instructor?.employeeId != null) {
                                    activity.instructorEmployeeId =
                                        activity.filteredCourseList!!.courseSection!!.instructor!!.employeeId!!
                                }
                                // Unlike the instructor fields, a missing catalog number throws
                                // here.
                                activity.catalogNumber =
                                    activity.filteredCourseList?.courseSection?.course?.catalogNumber!!
                                // Scans every course, not just the match. hashMap and
                                // courseSectionMap are keyed by identifier, where a duplicate
                                // identifier overwrites the earlier entry. courseIndexMap is keyed
                                // by list position.
                                run {
                                    var i = 0
                                    val courses =
                                        activity.courseListStatic
                                    while (i < courses.size) {
                                        // Every course, qualifying or not, must have a section and
                                        // course, or this throws.
                                        val courseModel =
                                            courses[i].courseSection!!
                                                .course!!.courseModel
                                        val isFlexPath =
                                            courseModel == "FlexPath" || courseModel == "FlexPath2"
                                        val isGuidedPath =
                                            courseModel == "GuidedPath" || courseModel == "GuidedPath2"
                                        if (isFlexPath || isGuidedPath) {
                                            activity.hashMap.put(
                                                courses[i]
                                                    .courseIdentifier!!,
                                                courses[i]
                                                    .courseSection!!.course!!.title!!
                                            )
                                            activity.courseSectionMap.put(
                                                courses[i]
                                                    .courseIdentifier!!,
                                                courses[i]
                                                    .courseSection!!.section!!
                                            )
                                            activity.courseIndexMap.put(
                                                i,
                                                courses[i]
                                                    .courseSection!!.section!!
                                            )
                                            // Each qualifying course overwrites the type, so the
                                            // last one wins. For example, courses typed FlexPath,
                                            // Other and GuidedPath2 put indices 0 and 2 into
                                            // courseIndexMap and leave "course_gp". With no
                                            // qualifying course the type is unchanged.
                                            activity.canvasCourseType = if (isFlexPath) "course_fp" else "course_gp"
                                        }
                                        i++
                                    }
                                }
                                // Get user role type for the course
                                var userType: String? = Constants.LEARNER
                                for (teacher in courseDetailsBean.teachers!!) {
                                    if (CapellaKeyStore.authCanvasUserId?.toInt() == teacher!!.id
                                    ) {
                                        userType = "faculty"
                                        break
                                    }
                                }
                                // Written on each matched SUCCESS before any routing, replacing
                                // any earlier value.
                                Preferences
                                    .addValue(PreferenceKeys.CANVAS_USER_TYPE, userType!!)

                                // Route based on the deep link type
                                when (activity.deepLinkType) {
                                    DeepLinkType.Canvas_Announcements -> {
                                        run {
                                            // Course ID
                                            val courseId = courseDetailsBean.id.toString()
                                            LinearLayoutManager(activity)
                                            // A ViewModelProvider scoped to the activity returns
                                            // the same view model on later calls, so repeated
                                            // emissions reuse one instance. The factory supplies
                                            // the API service and the application.
                                            activity.announcementListViewModel = ViewModelProvider(
                                                activity,  // this creates a ViewModel using the ViewModelFactory
                                                ViewModelFactory(
                                                    RetrofitClientCanvasLMS.getAPIService(),
                                                    activity.application
                                                )
                                            ).get(
                                                AnnouncementsViewModelCanvasLMS::class.java
                                            )
                                            // The access token is sent with a "Bearer " prefix.
                                            // The returned LiveData is observed with the activity
                                            // as lifecycle owner, so AnnouncementDeeplinkObserver
                                            // gets the list along with the course id and details.
                                            activity.announcementListViewModel.getAnnouncementListAPI(
                                                "Bearer " + CapellaKeyStore
                                                    .authCanvasAccessToken,
                                                courseId
                                            )
                                                .observe(
                                                    activity,
                                                    AnnouncementDeeplinkObserver(
                                                        activity,
                                                        courseId,
                                                        courseDetailsBean
                                                    )
                                                )
                                        }
                                    }
                                    DeepLinkType.Canvas_Messages -> run {
                                        val courseId = courseDetailsBean.id.toString()
                                        LinearLayoutManager(activity)
                                        activity.messagesListViewModel = ViewModelProvider(
                                            activity,  // this creates a ViewModel using the ViewModelFactory
                                            ViewModelFactory(
                                                RetrofitClientCanvasLMS.getAPIService(),
                                                activity.application
                                            )
                                        ).get(
                                            MessageslistViewModelCanvasLMS::class.java
                                        )
                                        // The course filter is built from activity.canvasCourseId
                                        // with a "course_" prefix, while CourseMessagesObserver
                                        // receives the id taken from the details. The two are
                                        // separate values.
                                        activity.messagesListViewModel.getMessagesListAPIByCourseId(
                                            "Bearer " + CapellaKeyStore
                                                .authCanvasAccessToken,
                                            "all",
                                            "course_" + activity.canvasCourseId
                                        )
                                            .observe(
                                                activity,
                                                CourseMessagesObserver(
                                                    activity,
                                                    courseDetailsBean,
                                                    courseId
                                                )
                                            )
                                    }
                                    // Grades makes no request. It builds the CoursesActivity
                                    // intent from the fields gathered above and leaves at once.
                                    DeepLinkType.Canvas_Grades -> {
                                        run {
                                            // Course ID
                                            val courseId = courseDetailsBean.id.toString()

                                            // Navigate to the course screen
                                            val mIntent =
                                                Intent(activity.context!!, CoursesActivity::class.java)
                                            // courseName was just set from the matched
                                            // enrollment's title, so this branch runs only when
                                            // that title is empty. It then falls back to the
                                            // details name and the first teacher's display name,
                                            // and skips the teacher when the list is null or
                                            // empty.
                                            if (activity.courseName == "") {
                                                mIntent.putExtra(Constants.CANVAS_COURSE_NAME, courseDetailsBean.name)
                                                if (!courseDetailsBean.teachers.isNullOrEmpty()) {
                                                    mIntent.putExtra(
                                                        Constants.INSSTRUCTOR_NAME,
                                                        courseDetailsBean.teachers?.get(
                                                            0
                                                        )
                                                            ?.displayName
                                                    )
                                                }
                                            } else {
                                                mIntent.putExtra(
                                                    Constants.CANVAS_COURSE_NAME,
                                                    activity.courseName
                                                )
                                                mIntent.putExtra(
                                                    Constants.COURSE_START_DATE_CANVAS,
                                                    activity.courseSection
                                                )
                                                mIntent.putExtra(
                                                    Constants.INSSTRUCTOR_NAME,
                                                    activity.instructorName
                                                )
                                                mIntent.putExtra(
                                                    Constants.PRIMARY_INSTRUCTOR_ID,
                                                    activity.instructorEmployeeId
                                                )
                                            }
                                            // The three maps built by the loop travel under the
                                            // keys "HashMap", "HashMapSection" and
                                            // "HashMapCourseIndex", which the receiving screen
                                            // must read by the same names.
                                            val mBundle = Bundle()
                                            mBundle.putSerializable("HashMap", activity.hashMap)
                                            mBundle.putSerializable(
                                                "HashMapSection",
                                                activity.courseSectionMap
                                            )
                                            mBundle.putSerializable(
                                                "HashMapCourseIndex",
                                                activity.courseIndexMap
                                            )
                                            // putExtras copies the bundle's entries into the
                                            // intent's own extras, alongside those added before
                                            // and after.
                                            mIntent.putExtras(mBundle)
                                            mIntent.putExtra(Constants.COURSE_ID, courseId)
                                            mIntent.putExtra("Navigation", "deeplink")
                                            mIntent.putExtra(
                                                Constants.USER_EMPLOYE_ID,
                                                CapellaKeyStore.userId ?: ""
                                            )
                                            mIntent.putExtra(NetworkConstants.IS_NOTIFICATION, true)
                                            // The "CourseStartDate" key carries
                                            // activity.courseNumberId, separate from the
                                            // COURSE_START_DATE_CANVAS extra.
                                            mIntent.putExtra("CourseStartDate", activity.courseNumberId)
                                            mIntent.putExtra(Constants.IS_DEEP_LINK, activity.deepLink)
                                            // Set after both branches, so the empty-name branch
                                            // also sends the section. In the other branch it
                                            // rewrites the same value.
                                            mIntent.putExtra(
                                                Constants.COURSE_START_DATE_CANVAS,
                                                activity.courseSection
                                            )
                                            mIntent.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_CANVAS_GRADES)
                                            mIntent.putExtra(
                                                "CourseType",
                                                activity.canvasCourseType
                                            )
                                            // A new task is requested only when the activity was
                                            // opened from a deep link.
                                            if (activity.deepLink) mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            activity.startActivity(mIntent)
                                            // Finishing removes the navigator, so going back from
                                            // CoursesActivity does not return to it.
                                            activity.finish()
                                        }
                                    }
                                    DeepLinkType.Canvas_Discussions -> run {
                                        // Course ID
                                        val courseId = courseDetailsBean.id.toString()
                                        activity.disussionTopicListViewModel = ViewModelProvider(
                                            activity,  // this creates a ViewModel using the ViewModelFactory
                                            ViewModelFactory(
                                                RetrofitClientCanvasLMS.getAPIService(),
                                                activity.application
                                            )
                                        ).get(
                                            DiscussionsViewModelCanvasLMS::class.java
                                        )
                                        // Passes the activity's course id plus fixed string
                                        // arguments as given. DeepLinkTopicObserver receives the
                                        // id taken from the details.
                                        activity.disussionTopicListViewModel.getDiscussionTopicAPI(
                                            "Bearer " + CapellaKeyStore
                                                .authCanvasAccessToken,
                                            activity.canvasCourseId,
                                            "all_dates",
                                            "sections",
                                            "overrides",
                                            "sections_user_count",
                                            "100"
                                        )
                                            .observe(
                                                activity,
                                                DeepLinkTopicObserver(
                                                    activity,
                                                    courseId,
                                                    courseDetailsBean
                                                )
                                            )
                                    }
                                    else -> {}
                                }
                            } else if (activity.showingCurrentCourses && !activity.showingPreviousCourses) {
                                // With no matching enrollment while only current courses are
                                // shown, the activity switches to previous courses and reloads.
                                // Otherwise nothing happens and no route runs.
                                activity.courseType = Constants.PREVIOUS
                                activity.loadCourseList()
                            }
                        }
                        // An error shows a generic dialog and hides the navigator's center
                        // progress bar. Other statuses fall to the empty branch.
                        Status.ERROR -> {
                            DialogUtils.showGenericErrorDialog(activity)
                            // Hiding the progress bar
                            activity.findViewById<View>(R.id.center_progress_bar_navigator)
                                .visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // The target is invoked with the emitted value, null included, and its return
                // value is discarded.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Any?
                callback.invoke(any)
            }
        }
    }
}
