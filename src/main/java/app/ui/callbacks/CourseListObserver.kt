/*
 * Handles each state of a course details request started from PreviousCourseTab: loading shows the
 * tab's progress bar, an error hides it and shows the generic error dialog, and success opens
 * CanvasCourseMenuActivity. On success it sets tab.courseType from the clicked course's model and
 * fills the tab's shared title, section and index maps from tab.courseList. It then saves the
 * selected course and the user's role to Preferences and packs both, with the constructor values,
 * into the launch intent. The three handled states all reach the progress bar through tab.view.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.activity.tabs.PreviousCourseTab
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class CourseListObserver(
    customTab: PreviousCourseTab,
    courses: CourseListBean.NewCourseroomData.CurrentCourseEnrollment,
    courseName: String?,
    instructorId: String?,
    profileImagePath: String?,
    instructorName: String?,
    courseTitle: String?,
    longCourseId: String?
) : Observer<Any?> {
    /**
     * Constructor values kept for the success branch; all go into the intent as given, except
     * courseItem, which supplies the course model and start date.
     */
    val tab = customTab
    val courseItem = courses
    val courseSectionName = courseName
    val primaryInstructorId = instructorId
    val instructorProfileImage = profileImagePath
    val instructorName = instructorName
    val courseTitle = courseTitle
    val longCourseId = longCourseId

    override fun onChanged(resource: Any?) {
        // A null update is ignored, while a non-null value that is not a Resource throws
        // ClassCastException here, outside the try below.
        val courseDetailsResource = resource as Resource<*>? ?: return
        when (courseDetailsResource.status) {
            Status.SUCCESS -> {
                // Any failure in this branch (a null hit by !!, a bad cast, a user id that is not
                // numeric) is printed and shown as the generic error dialog, and the course screen
                // does not open.
                try {
                    tab.view!!.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility =
                        View.GONE
                    // May be null; its first use, at the Preferences write, then throws and lands
                    // in the catch.
                    val courseDetails = courseDetailsResource.data as CanvasCourseDetailsBean?
                    if (courseItem.courseSection!!.course!!.courseModel == "GuidedPath") {
                        tab.courseType = "course_gp"
                    } else if (courseItem.courseSection!!.course!!.courseModel == "GuidedPath2") {
                        tab.courseType = "course_gp"
                    } else if (courseItem.courseSection!!.course!!.courseModel == "FlexPath") {
                        tab.courseType = "course_fp"
                    } else if (courseItem.courseSection!!.course!!.courseModel == "FlexPath2") {
                        tab.courseType = "course_fp"
                    }
                    // Collect title and section of every guided path and flex path course
                    for ((index, courseListItem) in tab.courseList.withIndex()) {
                        // The title and section maps are keyed by courseIdentifier, so a repeated
                        // identifier keeps the last entry. The index map is keyed by position in
                        // courseList, so with such courses at positions 0 and 2 it gets keys 0 and
                        // 2 only. Entries are added without clearing the maps first.
                        if (courseListItem!!.courseSection!!.course!!.courseModel == "GuidedPath" || courseListItem.courseSection!!.course!!.courseModel == "GuidedPath2" || courseListItem.courseSection!!.course!!.courseModel == "FlexPath" || courseListItem.courseSection!!.course!!.courseModel == "FlexPath2") {
                            tab.courseTitleMap[courseListItem.courseIdentifier!!] =
                                courseListItem.courseSection!!.course!!.title!!
                            tab.courseSectionMap[courseListItem.courseIdentifier!!] =
                                courseListItem.courseSection!!.section!!
                            tab.courseIndexMap[index] = courseListItem.courseSection!!.section!!
                        }
                    }
                    val intent = Intent(tab.context, CanvasCourseMenuActivity::class.java)
                    // The stored course id comes from the details response, not from courseItem.
                    Preferences.addValue(
                        PreferenceKeys.SELECTED_COURSE_IDENTIFIER,
                        courseDetails!!.id.toString()
                    )
                    Preferences.addValue(
                        PreferenceKeys.SELECTED_COURSE_SECTION,
                        courseSectionName ?: ""
                    )
                    var userType: String? = null
                    if (courseDetails.syllabusBody != null) {
                        courseDetails.syllabusBody!!
                    }
                    // Starts as Constants.LEARNER and becomes "faculty" when the stored user id
                    // matches a teacher id, e.g. "42" converts to 42 and matches a teacher with id
                    // 42. A null stored id never matches, and a non-numeric one throws into the
                    // catch.
                    userType = Constants.LEARNER
                    for (teacher in courseDetails.teachers!!) {
                        if (CapellaKeyStore.authCanvasUserId?.toInt() == teacher!!.id) {
                            userType = "faculty"
                            break
                        }
                    }
                    if (userType != null) {
                        Preferences.addValue(PreferenceKeys.CANVAS_USER_TYPE, userType)
                    }

                    val bn = Bundle()

                    bn.putSerializable("HashMap", tab.courseTitleMap)
                    bn.putSerializable("HashMapSection", tab.courseSectionMap)
                    bn.putSerializable("HashMapCourseIndex", tab.courseIndexMap)
                    intent.putExtras(bn)
                    intent.putExtra("user_type", userType)
                    // A missing syllabus or access token is passed as an empty string, while the
                    // instructor and title values go through as given, null included.
                    intent.putExtra("webview_content", courseDetails.syllabusBody ?: "")
                    intent.putExtra(
                        Constants.CANVAS_AUTH_TOKEN,
                        CapellaKeyStore.authCanvasAccessToken ?: ""
                    )
                    intent.putExtra(Constants.PRIMARY_INSTRUCTOR_ID, primaryInstructorId)
                    intent.putExtra(
                        Constants.CANVAS_USER_ID,
                        CapellaKeyStore.authCanvasUserId?.toInt()
                    )
                    intent.putExtra(Constants.INSTRUCTOR_PROFILE_IMAGE, instructorProfileImage)
                    intent.putExtra(Constants.INSSTRUCTOR_NAME, instructorName)
                    intent.putExtra("CourseTitle", courseTitle)
                    intent.putExtra("CourseType", tab.courseType)
                    intent.putExtra("CourseSection", courseSectionName)
                    intent.putExtra("CourseStartDate", courseItem.courseSection?.startDate)
                    intent.putExtra("CourseType", tab.courseType)
                    intent.putExtra(Constants.COURSE_ID, courseDetails.id.toString())
                    intent.putExtra(Constants.CANVAS_COURSE_ID, courseDetails.id.toString())
                    intent.putExtra(Constants.LONG_COURSE_ID, longCourseId)
                    // Runs only after every extra is set and both preferences are saved.
                    tab.startActivity(intent)
                    Log.d("LMS Response:", courseDetails.toString())
                } catch (th: Throwable) {
                    th.printStackTrace()
                    // When tabContext is null, no dialog is shown and the failure is only printed.
                    tab.tabContext?.let { DialogUtils.showGenericErrorDialog(it) }
                }
            }
            Status.ERROR -> {
                // Every error shows the dialog first, including a 401 that then also starts the
                // session-expired handling.
                DialogUtils.showGenericErrorDialog(tab.tabContext!!)
                // The 401 check runs only while the device is online and matches
                // case-insensitively, e.g. "http 401 Unauthorized".
                if (Util.isDeviceOnline(tab.requireContext())) {
                    // An expired session is handled only once
                    if (courseDetailsResource.message
                            ?.contains("HTTP 401", ignoreCase = true) == true
                    ) {
                        // The flag is set only after handleSessionExpired returns, so later 401
                        // updates to this tab skip the handling.
                        if (!tab.sessionExpiredHandled!!) {
                            tab.handleSessionExpired()
                            tab.sessionExpiredHandled = true
                        }
                    }
                }
                tab.view!!
                    .findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility = View.GONE
            }
            // Only this state shows the progress bar; success and error hide it, and any other
            // status leaves it as is.
            Status.LOADING -> {
                tab.view!!.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility =
                    View.VISIBLE
            }
            else -> {
            }
        }
    }
}
