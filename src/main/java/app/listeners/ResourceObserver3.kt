/*
 * Routes LiveData Resource updates to one of five Canvas screens, chosen by the kind number given
 * at construction: 0 calendar, 1 course list, 2 discussion post tree, 3 group discussion entries,
 * and any other value the group discussion post tree. Each emission is cast to Resource, and when
 * it is non-null its status decides the work. LOADING shows that screen's center progress bar and
 * ERROR hides it. SUCCESS hides it, hands the data to the activity and calls that activity's own
 * loader, binder or navigation. The activity is held as Any and cast again on every update, so
 * kind must match the activity's class or the cast throws before any try block is entered.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarBean
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCoursesActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import retrofit2.Response

/**
 * Observer whose kind picks the branch taken in onChanged; kind is a val, so one instance keeps
 * the same branch for its whole life.
 */
class ResourceObserver3(activity: MenuActivity, @JvmField val kind: Int) : Observer<Any?> {
    @JvmField
    val target: Any = activity

    /**
     * A null value skips all work, while a non-null value that is not a Resource makes the cast in
     * the branch throw; SUCCESS work is wrapped in try blocks that print and swallow any
     * Throwable.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> kotlin.run {
                val activity = target as CanvasCalenderActivity
                val resource = value as Resource<*>?
                resource?.also {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // Touch blocking installed during LOADING is lifted before the try, so
                            // scrolling comes back even when the parsing below throws.
                            activity.findViewById<NestedScrollView>(R.id.scrollView).setOnTouchListener(null)
                            try {
                                activity.findViewById<View>(R.id.center_progress_bar_calendar_events).setVisibility(View.GONE)
                                activity.calendarAssignmentListResponse = it.data as CanvasCalendarBean?
                                activity.totalTodoList.clear()
                                activity.totalAssignmentList.clear()
                                activity.totalEventList.clear()
                                activity.finalTotalList.clear()
                                activity.selectedDateTotalList.clear()
                                activity.selectedDateList.clear()
                                activity.selectedDateEventList.clear()
                                activity.selectedDateTodoList.clear()
                                if (activity.calendarAssignmentListResponse != null) {
                                    // Every event is scanned: those with a due date feed
                                    // totalAssignmentList, and those whose local due day equals
                                    // selectedDate go into selectedDateList.
                                    for (calendarEvent in activity.calendarAssignmentListResponse!!) {
                                        if (calendarEvent.assignment != null) {
                                            if (calendarEvent.assignment!!.dueAt != null) {
                                                activity.totalAssignmentList.add(calendarEvent.assignment!!.dueAt!!)
                                            }
                                        }
                                        // Build a year-month-day key from the local due date to compare with the selected date
                                        var date1 = ""
                                        if (calendarEvent.assignment?.dueAt != null) {
                                            // The UTC due time is converted to local time in the
                                            // AM/PM format and then passed through the
                                            // notification converter; the lines below read the
                                            // result as month/day/year, a space, then the time. A
                                            // null result or a non-numeric field throws, which
                                            // falls to the catch at the end and leaves loadEvents
                                            // uncalled for the whole response.
                                            val dateToSend =
                                                Util.convertDateLocalToCSTCanvasNotification(
                                                    Util.convertUtcToLocalCalendar(
                                                        calendarEvent.assignment?.dueAt,
                                                        Constants.DATE_FORMAT_AM_PM
                                                    )
                                                )
                                            val dateList = dateToSend!!.split(" ")
                                            val date = dateList.get(0)
                                            val month = date.split("/").get(0).toInt()
                                            // finalMonth holds the second slash field, which is
                                            // the day, and the third field is the year.
                                            val finalMonth = date.split("/").get(1).toInt()
                                            val year = date.split("/").get(2).toInt()
                                            var monthBack = month.toString()
                                            var dayBack = finalMonth.toString()
                                            val yearBack = year.toString()
                                            // Round-tripping through toInt drops any leading zero,
                                            // and this when adds one back for 1 to 9, so a month
                                            // field of 3 or 03 both become 03 while 11 stays 11;
                                            // days get the same treatment below.
                                            when (monthBack) {
                                                "1" -> monthBack = "0$monthBack"
                                                "2" -> monthBack = "0$monthBack"
                                                "3" -> monthBack = "0$monthBack"
                                                "4" -> monthBack = "0$monthBack"
                                                "5" -> monthBack = "0$monthBack"
                                                "6" -> monthBack = "0$monthBack"
                                                "7" -> monthBack = "0$monthBack"
                                                "8" -> monthBack = "0$monthBack"
                                                "9" -> monthBack = "0$monthBack"
                                            }
                                            when (dayBack) {
                                                "1" -> dayBack = "0$dayBack"
                                                "2" -> dayBack = "0$dayBack"
                                                "3" -> dayBack = "0$dayBack"
                                                "4" -> dayBack = "0$dayBack"
                                                "5" -> dayBack = "0$dayBack"
                                                "6" -> dayBack = "0$dayBack"
                                                "7" -> dayBack = "0$dayBack"
                                                "8" -> dayBack = "0$dayBack"
                                                "9" -> dayBack = "0$dayBack"
                                            }
                                            // The key has a four-part-free year-month-day layout
                                            // with two-digit month and day, so month and day
                                            // fields 3 and 7 give a key ending in -03-07.
                                            date1 = "$yearBack-$monthBack-$dayBack"
                                        }
                                        // Plain string equality, so selectedDate must use the same
                                        // zero-padded year-month-day layout for any event to
                                        // match.
                                        if (date1.equals(activity.selectedDate)) {
                                            activity.selectedDateList.add(calendarEvent)
                                        }
                                    }
                                }
                                // Only the events matching the selected day and the assignment due
                                // dates are copied on, and both copies happen before loadEvents is
                                // called.
                                activity.selectedDateTotalList.addAll(activity.selectedDateList)
                                activity.finalTotalList.addAll(activity.totalAssignmentList)
                                activity.loadEvents()
                                // The "" + form turns a null response into the text null instead
                                // of failing.
                                Log.d("LMS Calendar Events Response:", "" + activity.calendarAssignmentListResponse)
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        Status.LOADING -> {
                            // Ignore touches on the scroll view while events are loading
                            activity.findViewById<NestedScrollView>(R.id.scrollView)
                                .setOnTouchListener { _, _ -> true }
                            activity.findViewById<View>(R.id.center_progress_bar_calendar_events).setVisibility(View.VISIBLE)
                        }
                        // ERROR restores touches and hides the progress bar but leaves the earlier
                        // response and lists as they were.
                        Status.ERROR -> {
                            activity.findViewById<NestedScrollView>(R.id.scrollView).setOnTouchListener(null)
                            activity.findViewById<View>(R.id.center_progress_bar_calendar_events).setVisibility(View.GONE)
                        }
                    }
                }
            }
            1 -> kotlin.run {
                val activity = target as CanvasCoursesActivity
                val resource = value as Resource<*>?
                resource?.also {
                    when (it.status) {
                        Status.SUCCESS -> {
                            try {
                                activity.hideCenterProgress()
                                // A null data value is not rejected here; the !! on its id below
                                // throws, and the catch then skips navigation.
                                val canvasCourseDetailsBean = it.data as CanvasCourseDetailsBean?
                                var i = 0
                                // i counts every course in courseList, not only matching ones, so
                                // courseIndexNames keys are positions in the full list: with a
                                // non-guided first course and a GuidedPath second course, the
                                // entry goes under 1. The maps are not cleared first, and any null
                                // along course.courseSection.course throws into the catch, leaving
                                // them partly filled.
                                for (course in activity.courseList) {
                                    if (course!!.courseSection!!.course!!.courseModel == "GuidedPath" || course.courseSection!!.course!!.courseModel == "GuidedPath2") {
                                        activity.courseTitles
                                            .put(course.courseIdentifier!!, course.courseSection!!.course!!.title!!)
                                        activity.courseSections
                                            .put(course.courseIdentifier!!, course.courseSection!!.section!!)
                                        activity.courseIndexNames
                                            .put(i, course.courseSection!!.section!!)
                                    }
                                    i++
                                }
                                val intent = Intent(
                                    activity.getApplicationContext(),
                                    CanvasCourseMenuActivity::class.java
                                )
                                // Preferences are written before the intent is fired; the course
                                // id is stored in its string form and a null section as an empty
                                // string.
                                Preferences.addValue(
                                    PreferenceKeys.SELECTED_COURSE_IDENTIFIER,
                                    "" + canvasCourseDetailsBean!!.id
                                )
                                Preferences.addValue(
                                    PreferenceKeys.SELECTED_COURSE_SECTION,
                                    activity.courseSection ?: ""
                                )
                                // The role defaults to Constants.LEARNER and becomes faculty at
                                // the first teacher whose id equals the stored user id parsed as
                                // Int. A missing stored id yields null, which matches no teacher,
                                // while a non-numeric id or a null teachers list throws.
                                var user_type: String? = Constants.LEARNER
                                for (teachers_data in canvasCourseDetailsBean.teachers!!) {
                                    if (CapellaKeyStore.getAuthCanvasUserId()?.toInt() == teachers_data!!.id) {
                                        user_type = "faculty"
                                        break
                                    }
                                }
                                Preferences.addValue(PreferenceKeys.CANVAS_USER_TYPE, user_type!!)
                                val args = Bundle()
                                args.putSerializable("HashMap", activity.courseTitles)
                                args.putSerializable(
                                    "HashMapSection",
                                    activity.courseSections
                                )
                                args.putSerializable(
                                    "HashMapCourseIndex",
                                    activity.courseIndexNames
                                )
                                intent.putExtras(args)
                                intent.putExtra("user_type", user_type)
                                // The token and user id are read again from CapellaKeyStore at
                                // this point, and a missing token is sent as an empty string.
                                intent.putExtra(
                                    Constants.CANVAS_AUTH_TOKEN,
                                    CapellaKeyStore.getAuthCanvasAccessToken() ?: ""
                                )
                                intent.putExtra(
                                    Constants.PRIMARY_INSTRUCTOR_ID,
                                    activity.primaryInstructorId
                                )
                                intent.putExtra(
                                    Constants.CANVAS_USER_ID, CapellaKeyStore.getAuthCanvasUserId()
                                        ?.toInt()
                                )
                                intent.putExtra(
                                    Constants.INSTRUCTOR_PROFILE_IMAGE,
                                    activity.primaryInstructorUrl
                                )
                                intent.putExtra(
                                    Constants.INSSTRUCTOR_NAME,
                                    activity.instructorName
                                )
                                intent.putExtra("CourseTitle", activity.canvasCourseTitle)
                                intent.putExtra("CourseSection", activity.courseSection)
                                intent.putExtra("CourseStartDate", activity.courseSection)
                                intent.putExtra(
                                    Constants.COURSE_ID,
                                    "" + canvasCourseDetailsBean.id
                                )
                                // The menu screen starts only when every step above succeeded; an
                                // exception anywhere earlier in the try prevents navigation.
                                activity.startActivity(intent)
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        // LOADING shows the progress root directly, while ERROR hides it through
                        // hideCenterProgress, the same call SUCCESS makes first.
                        Status.LOADING -> activity.dataBindingCanvasCourses.centerProgressBarCanvasCourses.getRoot()
                            .setVisibility(View.VISIBLE)
                        Status.ERROR -> activity.hideCenterProgress()
                    }
                }
            }
            2 -> kotlin.run {
                val activity = target as CanvasDiscussionPostEntriesRepliesTreeActivity
                val INITIAL_INDEX: Int = CanvasDiscussionPostEntriesRepliesTreeActivity.INITIAL_INDEX
                val resource = value as Resource<*>?
                resource?.also {
                    when (it.status) {
                        Status.SUCCESS -> {
                            try {
                                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.getRoot().setVisibility(View.GONE)
                                // The topic response is stored before bindPostAndReplies is
                                // called; the log line prints discussionThread, which this branch
                                // does not assign.
                                activity.discussionSingleTopicResponse = it.data as DiscussionSingleTopicResponseBean?
                                activity.bindPostAndReplies()
                                Log.d("LMS Discussion Single Topic Response:", "" + activity.discussionThread)
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        // The same progress root is toggled for all three states, and ERROR hides
                        // it without touching the stored topic response.
                        Status.LOADING -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.getRoot()
                            .setVisibility(View.VISIBLE)
                        Status.ERROR -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.getRoot()
                            .setVisibility(View.GONE)
                    }
                }
            }
            3 -> kotlin.run {
                val activity = target as CanvasGroupDiscussionEntriesActivity
                val DEFAULT_VALUE: Int = CanvasGroupDiscussionEntriesActivity.DEFAULT_VALUE
                val resource = value as Resource<*>?
                resource?.also {
                    when (it.status) {
                        Status.SUCCESS -> {
                            try {
                                activity.dataBindingDiscussionThread.centerProgressBarDiscussionThread.getRoot().setVisibility(View.GONE)
                                // The data is a Retrofit Response used only for the log line; the
                                // thread list is reloaded through loadDiscussionThreads, not from
                                // this data.
                                val markDiscussionBean = it.data as Response<*>?
                                try {
                                    // Its own try means a loader failure is traced and printed,
                                    // yet the log line after it still runs.
                                    activity.loadDiscussionThreads()
                                } catch (throwable: Throwable) {
                                    Util.trace("DiscussionThreadLayout data error : $throwable")
                                    throwable.printStackTrace()
                                }
                                Log.d("LMS Discussion Read Status Response:", "" + markDiscussionBean)
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        Status.LOADING -> activity.dataBindingDiscussionThread.centerProgressBarDiscussionThread.getRoot()
                            .setVisibility(View.VISIBLE)
                        Status.ERROR -> activity.dataBindingDiscussionThread.centerProgressBarDiscussionThread.getRoot()
                            .setVisibility(View.GONE)
                    }
                }
            }
            else -> kotlin.run {
                // Reached for any kind other than 0 to 3, including negative values.
                val activity = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val DEFAULT_INT: Int = CanvasGroupDiscussionPostEntriesRepliesTreesActivity.DEFAULT_INT
                val resource = value as Resource<*>?
                resource?.also {
                    when (it.status) {
                        Status.SUCCESS -> {
                            try {
                                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.getRoot().setVisibility(View.GONE)
                                // As in kind 3, the response only feeds the log, and
                                // loadDiscussionThread has its own try, so the log still runs if
                                // that call fails.
                                val markDiscussionBean = it.data as Response<*>?
                                try {
                                    activity.loadDiscussionThread()
                                } catch (throwable: Throwable) {
                                    throwable.printStackTrace()
                                }
                                Log.d("LMS Discussion post Read Status Response:", "" + markDiscussionBean)
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        Status.LOADING -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.getRoot()
                            .setVisibility(View.VISIBLE)
                        // ERROR only hides the progress root; no reload is attempted and the
                        // screen keeps whatever it showed before.
                        Status.ERROR -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.getRoot()
                            .setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
