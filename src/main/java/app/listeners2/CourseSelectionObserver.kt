/*
 * Reacts to the course-details request made when a course is picked on the current-course tab, and
 * drives the tab's progress bar through the LOADING, SUCCESS and ERROR states. On success it works
 * out the course type and builds maps of the guided and flex path courses in the tab's course
 * list. It also stores the selected course and the user's role in Preferences, then starts the
 * course menu activity with all of this as extras. On error it shows a dialog, flags the tab and,
 * for an HTTP 401 while online, refreshes the session once. The tab's maps, courseType,
 * hasApiError and sessionRefreshed are shared state that this observer writes.
 */
package app.listeners2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.tabs.CurrentCourseTab
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * The constructor values describe the chosen enrollment and are only copied into the menu intent;
 * courseEnrollment is also read to pick the course type and start date.
 */
class CourseSelectionObserver(
    val tab: CurrentCourseTab,
    val courseEnrollment: CourseListBean.NewCourseroomData.CurrentCourseEnrollment,
    val sectionName: String?,
    val primaryInstructorId: String?,
    val instructorProfileImage: String?,
    val instructorName: String?,
    val courseTitle: String?,
    val longCourseId: String?
) : Observer<Resource<CanvasCourseDetailsBean>> {


    override fun onChanged(response: Resource<CanvasCourseDetailsBean>?) {
        // A null emission is ignored and leaves the progress bar as it was.
        val itemSelectedResponse = response?.let { it } ?: return
        when (itemSelectedResponse.status) {
            Status.SUCCESS -> {
                // Any failure here, including a null hit by !!, is printed and a generic error
                // dialog is shown; the menu activity is then never started.
                try {
                    tab.view!!.findViewById<ProgressBar>(R.id.progress_bar_courselist).visibility =
                        View.GONE
                    val details = itemSelectedResponse.data
                    // Both GuidedPath variants give course_gp and both FlexPath variants give
                    // course_fp, so FlexPath2 gives course_fp; any other model leaves
                    // tab.courseType at its earlier value.
                    if (courseEnrollment.courseSection!!.course!!.courseModel == "GuidedPath") {
                        tab.courseType = "course_gp"
                    } else if (courseEnrollment.courseSection!!.course!!.courseModel == "GuidedPath2") {
                        tab.courseType = "course_gp"
                    } else if (courseEnrollment.courseSection!!.course!!.courseModel == "FlexPath") {
                        tab.courseType = "course_fp"
                    } else if (courseEnrollment.courseSection!!.course!!.courseModel == "FlexPath2") {
                        tab.courseType = "course_fp"
                    }

                    // Collect title and section of every guided or flex path course
                    for ((i, course) in tab.courseList.withIndex()) {
                        if (course!!.courseSection!!.course!!.courseModel == "GuidedPath"
                            || course.courseSection!!.course!!.courseModel == "GuidedPath2"
                            || course.courseSection!!.course!!.courseModel == "FlexPath"
                            || course.courseSection!!.course!!.courseModel == "FlexPath2"
                        ) {
                            // The maps are keyed by courseIdentifier, so a repeated identifier
                            // overwrites the earlier entry; nothing here clears them, so entries
                            // from earlier selections stay.
                            tab.courseTitleMap.put(course.courseIdentifier!!, course.courseSection!!.course!!.title!!)
                            tab.courseSectionMap.put(course.courseIdentifier!!, course.courseSection!!.section!!)
                            // The index map is keyed by position in courseList, so a FlexPath
                            // course at index 3 in section A maps 3 to A.
                            tab.courseIndexMap.put(i, course.courseSection!!.section!!)
                        }
                    }


                    val courseMenuIntent = Intent(
                        tab.context,
                        CanvasCourseMenuActivity::class.java
                    )

                    // Both preferences are written before the activity starts; a null sectionName
                    // is stored as an empty string.
                    Preferences.addValue(
                        PreferenceKeys.SELECTED_COURSE_IDENTIFIER,
                        details!!.id.toString()
                    )
                    Preferences.addValue(
                        PreferenceKeys.SELECTED_COURSE_SECTION,
                        sectionName.orEmpty()
                    )

                    // The role stays the learner constant unless the signed-in Canvas user id
                    // equals a teacher id; a null user id never matches, and a non-numeric one
                    // makes toInt throw into the catch.
                    var learner = Constants.LEARNER
                    for (teacher in details.teachers!!) {
                        if (CapellaKeyStore.authCanvasUserId?.toInt() == teacher!!.id) {
                            learner = "faculty"
                            break
                        }
                    }
                    Preferences.addValue(PreferenceKeys.CANVAS_USER_TYPE, learner!!)

                    val bundle = Bundle()
                    bundle.putSerializable("HashMap", tab.courseTitleMap)
                    bundle.putSerializable("HashMapSection", tab.courseSectionMap)
                    bundle.putSerializable("HashMapCourseIndex", tab.courseIndexMap)
                    courseMenuIntent.putExtras(bundle)

                    courseMenuIntent.putExtra("user_type", learner)
                    // A missing syllabus is sent as an empty string, while the instructor and
                    // course values below are sent even when null.
                    courseMenuIntent.putExtra("webview_content", details.syllabusBody ?: "")
                    courseMenuIntent.putExtra(
                        Constants.CANVAS_AUTH_TOKEN,
                        CapellaKeyStore.authCanvasAccessToken.orEmpty()
                    )
                    courseMenuIntent.putExtra(
                        Constants.PRIMARY_INSTRUCTOR_ID,
                        primaryInstructorId
                    )

                    courseMenuIntent.putExtra(
                        Constants.CANVAS_USER_ID,
                        CapellaKeyStore.authCanvasUserId?.toInt()
                    )
                    courseMenuIntent.putExtra(
                        Constants.INSTRUCTOR_PROFILE_IMAGE,
                        instructorProfileImage
                    )
                    courseMenuIntent.putExtra(
                        Constants.INSSTRUCTOR_NAME,
                        instructorName
                    )
                    courseMenuIntent.putExtra("CourseTitle", courseTitle)
                    courseMenuIntent.putExtra("CourseType", tab.courseType)
                    courseMenuIntent.putExtra("CourseSection", sectionName)
                    courseMenuIntent.putExtra("CourseStartDate", courseEnrollment.courseSection?.startDate)

                    courseMenuIntent.putExtra("CourseType", tab.courseType)

                    // The details id goes out as a string under both COURSE_ID and
                    // CANVAS_COURSE_ID.
                    courseMenuIntent.putExtra(Constants.COURSE_ID, details.id.toString())
                    courseMenuIntent.putExtra(Constants.LONG_COURSE_ID, longCourseId)

                    courseMenuIntent.putExtra(
                        Constants.CANVAS_COURSE_ID,
                        details.id.toString()
                    )
                    tab.startActivity(courseMenuIntent)
                    Log.d("LMS Response:", details.toString())
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    tab.activityContext?.let { DialogUtils.showGenericErrorDialog(it) }
                }
            }
            // The dialog is shown and the tab is flagged whether or not the device is online.
            Status.ERROR -> {
                DialogUtils.showGenericErrorDialog(
                    tab.activityContext!!
                )
                tab.hasApiError = true
                if (Util.isDeviceOnline(tab.requireContext())) {
                    if (itemSelectedResponse.message?.contains(
                            "HTTP 401",
                            ignoreCase = true
                        ) == true
                    ) {
                        // sessionRefreshed stops a 401 from refreshing more than once until the
                        // flag is reset; being offline or getting any other message refreshes
                        // nothing.
                        if (!tab.sessionRefreshed!!) {
                            tab.refreshSession()
                            tab.sessionRefreshed = true
                        }
                    }
                }
                // The error message is kept under API_ERROR_LOGS, and the progress bar is hidden
                // last.
                Preferences.addValue(PreferenceKeys.API_ERROR_LOGS, itemSelectedResponse.message!!)
                tab.view!!.findViewById<ProgressBar>(R.id.progress_bar_courselist).visibility =
                    View.GONE
            }
            // LOADING only shows the progress bar; SUCCESS and ERROR both hide it again.
            Status.LOADING ->
                tab.view!!.findViewById<ProgressBar>(R.id.progress_bar_courselist).visibility =
                    View.VISIBLE
        }
    }

}
