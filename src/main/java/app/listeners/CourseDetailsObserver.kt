/*
 * Reacts to a course-details request made from the in-app browser screen. It shows the center
 * spinner while loading and a generic error dialog on failure. On success it decides whether the
 * signed-in user is faculty or learner, saves course and user-type values to Preferences, and
 * opens the course menu screen with the course data in the intent. The spinner is hidden on both
 * success and error.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status

/**
 * The instructor id and the start date are only forwarded as intent extras.
 */
class CourseDetailsObserver(
        private val activity: CanvasLoginInAppBrowserActivity,
        private val primaryInstructorId: String?,
        private val startDate: String?
) : Observer<Any?> {

    @Suppress("SENSELESS_COMPARISON")
    override fun onChanged(o: Any?) {
        // The cast sits outside the try, so an emitted value that is not a Resource throws here.
        val resource = o as Resource<*>?
        if (resource != null) {
            @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
            when (resource.status) {
                Status.LOADING -> activity.dataBindingCommonWebView.centerProgressBarCommonWebview.root.visibility = View.VISIBLE
                Status.SUCCESS -> try {
                    activity.dataBindingCommonWebView.centerProgressBarCommonWebview.root.visibility = View.GONE
                    // A null data value makes the !! on the next lines throw. The catch below
                    // prints it and no screen opens, with the spinner already hidden.
                    val courseDetailBean = resource.data as CanvasCourseDetailsBean?
                    val intent = Intent(activity, CanvasCourseMenuActivity::class.java)
                    Preferences.addValue(PreferenceKeys.SELECTED_COURSE_IDENTIFIER, courseDetailBean!!.id.toString())
                    // A missing section is stored as an empty string.
                    Preferences.addValue(PreferenceKeys.SELECTED_COURSE_SECTION, activity.courseSection ?: "")
                    val syllabusBody = if (courseDetailBean.syllabusBody != null) courseDetailBean.syllabusBody!! else ""
                    var userType = Constants.LEARNER
                    // The signed-in user is faculty when listed among the course teachers
                    for (curInstructorId in courseDetailBean.teachers.orEmpty()) {
                        // A user id that is not numeric throws NumberFormatException, which the
                        // catch below handles. Example: user id "42" with teacher ids 7 and 42
                        // gives faculty on the second entry.
                        val instructorID = CapellaKeyStore.authCanvasUserId?.toInt()
                        if (instructorID == curInstructorId!!.id) {
                            userType = "faculty"
                            break
                        }
                    }
                    Preferences.addValue(PreferenceKeys.CANVAS_USER_TYPE, userType!!)
                    val bundle = Bundle()
                    // The activity's three maps travel as serializable bundle entries.
                    bundle.putSerializable("HashMap", activity.courseHashMap)
                    bundle.putSerializable("HashMapSection", activity.courseSectionHashMap)
                    bundle.putSerializable("HashMapCourseIndex", activity.courseIndexHashMap)
                    intent.putExtras(bundle)
                    intent.putExtra("user_type", userType)
                    intent.putExtra("CourseType", activity.courseType)
                    intent.putExtra("webview_content", syllabusBody)
                    // A missing access token is sent as an empty string.
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.authCanvasAccessToken ?: "")
                    intent.putExtra(Constants.PRIMARY_INSTRUCTOR_ID, primaryInstructorId)
                    intent.putExtra(Constants.CANVAS_USER_ID, CapellaKeyStore.authCanvasUserId?.toInt())
                    intent.putExtra(Constants.INSTRUCTOR_PROFILE_IMAGE, activity.instructorProfileImage)
                    intent.putExtra(Constants.INSSTRUCTOR_NAME, activity.instructorName)
                    // Only the first teacher's web URL is passed; with no teachers the extra is
                    // left out.
                    if (courseDetailBean.teachers != null && !(courseDetailBean.teachers!!.isEmpty())) {
                        val teacher = courseDetailBean.teachers?.get(0)
                        intent.putExtra("InstructorWebUrl", teacher?.htmlUrl)
                    }
                    // The title is copied from the intent that started the browser activity.
                    intent.putExtra("CourseTitle", activity.intent.getStringExtra(Constants.CANVAS_COURSE_NAME))
                    intent.putExtra("CourseSection", activity.courseSection)
                    intent.putExtra("CourseStartDate", startDate)
                    // The same course id is sent under two keys.
                    intent.putExtra(Constants.COURSE_ID, courseDetailBean.id.toString())
                    intent.putExtra(Constants.CANVAS_COURSE_ID, courseDetailBean.id.toString())
                    activity.startActivity(intent)
                    Log.d("LMS Response:", courseDetailBean.toString())
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                // On error the user stays on the browser screen.
                Status.ERROR -> {
                    DialogUtils.showGenericErrorDialog(activity)
                    activity.dataBindingCommonWebView.centerProgressBarCommonWebview.root.visibility = View.GONE
                }
            }
        }
    }
}
