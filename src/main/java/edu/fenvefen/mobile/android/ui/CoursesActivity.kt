package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.activity.tabs.PreviousCourseTab
import edu.fenvefen.mobile.android.adapters.CourseListAdapter
import edu.fenvefen.mobile.android.databinding.ActivityCoursesBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.RestClient
import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.InstructorsBean
import edu.fenvefen.mobile.android.ui.tabs.CurrentCourseTab
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The drawer's Courses screen: current and previous enrolments from the mobile-feed in two tabs.
 * Opened by AirshipNavigatorActivity with a notification's extras, it also opens the matching
 * announcement, discussion or message screen of that course.
 */
class CoursesActivity : MenuActivity() {

    lateinit var dataBindingCourseList: ActivityCoursesBinding
    var currentCourseTab = CurrentCourseTab()
    var previousCourseTab = PreviousCourseTab()

    /** The enrolments shown when this screen lists a course list itself (ActivityResourceObserver4). */
    var currentCourseList = ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>()
    var courseListAdapter: CourseListAdapter? = null
    val currentCourseAdapter: CourseListAdapter?
        get() = courseListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCourseList = putContentView(R.layout.activity_courses, false)
        dataBinding.toolbarDrawer.toolbarTitle.text = getString(R.string.menu_courses)
        dataBindingCourseList.progressBarCourselist.visibility = View.GONE
        findViewById<View>(R.id.progress_bar_courselist).visibility = View.GONE
        dataBindingCourseList.networkLayout.root.visibility = View.GONE
        OmnitureTrack.trackState("courses:home")

        dataBindingCourseList.coursePagerContainer.adapter = CoursesPagerAdapter()
        dataBindingCourseList.coursesHostTab.setupWithViewPager(dataBindingCourseList.coursePagerContainer)

        if (intent.getBooleanExtra(NetworkConstants.IS_NOTIFICATION, false)) {
            openNotificationItem()
        }
    }

    /**
     * AirshipNavigatorActivity hands over the course and the matching item's extras; the list
     * screen of that item type reads them and opens the item itself.
     */
    private fun openNotificationItem() {
        val target: Class<*> = when (intent.getStringExtra(Constants.DEEP_LINK_TYPE)) {
            Constants.LINK_ANNOUNCEMENTS_CANVAS -> CanvasAnnouncementActivity::class.java
            Constants.LINK_CANVAS_DISCUSSIONS -> CanvasDiscussionTopicActivity::class.java
            Constants.LINK_MESSAGES_CANVAS -> CanvasMessagesActivity::class.java
            else -> return
        }
        val itemIntent = Intent(this, target)
        itemIntent.putExtras(intent)
        if (!intent.hasExtra(Constants.CANVAS_AUTH_TOKEN)) {
            itemIntent.putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.authCanvasAccessToken)
        }
        itemIntent.putExtra("CourseTitle", intent.getStringExtra(Constants.CANVAS_COURSE_NAME))
        itemIntent.putExtra("user_type", Preferences.getValue(PreferenceKeys.CANVAS_USER_TYPE))
        itemIntent.putExtra(Constants.CANVAS_USER_ID, CapellaKeyStore.authCanvasUserId.toIntOrNull())
        startActivity(itemIntent)
    }

    /** Shows [courseEnrollments] in this screen's own list (ActivityResourceObserver4). */
    fun updateCourseList(courseEnrollments: List<CourseListBean.NewCourseroomData.CurrentCourseEnrollment>) {
        currentCourseList.clear()
        currentCourseList.addAll(courseEnrollments)
    }

    /** Same as [updateCourseList] for the current enrolments (ActivityResourceObserver kind 4). */
    fun populateCurrentCourses(courseEnrollments: List<CourseListBean.NewCourseroomData.CurrentCourseEnrollment>) {
        updateCourseList(courseEnrollments)
    }

    /**
     * The Canvas OAuth sign-in for [course]: once the Canvas tokens are saved, the sign-in screen
     * loads the course by its SIS id (the mobile-feed course identifier) and opens its menu.
     */
    fun canvasLoginIntent(
        course: CourseListBean.NewCourseroomData.CurrentCourseEnrollment,
        courseType: String?,
        instructor: InstructorsBean.Instructor?,
        courseTitleMap: HashMap<String, String>,
        courseSectionMap: HashMap<String, String>,
        courseIndexMap: HashMap<Int, String>
    ): Intent {
        val loginUrl = "https://courseroom.campus.example/login/oauth2/auth?client_id=" +
                CapellaKeyStore.getAuthCanvasClientId() + "&response_type=code&redirect_uri=https://courseroom.campus.example/"
        val intent = Intent(this, CanvasLoginInAppBrowserActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("HashMap", courseTitleMap)
        bundle.putSerializable("HashMapSection", courseSectionMap)
        bundle.putSerializable("HashMapCourseIndex", courseIndexMap)
        intent.putExtras(bundle)
        intent.putExtra(Constants.URL_FOR_IN_APP, loginUrl)
        intent.putExtra(Constants.IN_APP_TITLE, "Login")
        intent.putExtra(Constants.CANVAS_COURSE_ID, course.courseIdentifier)
        intent.putExtra(Constants.CANVAS_COURSE_NAME, course.courseSection?.course?.title)
        intent.putExtra("CourseSection", course.courseSection?.section)
        intent.putExtra("CourseType", courseType)
        intent.putExtra(Constants.COURSE_START_DATE, course.courseSection?.startDate)
        intent.putExtra(Constants.INSSTRUCTOR_NAME, instructor?.fullName)
        if (instructor?.employeeId != null) {
            intent.putExtra(Constants.PRIMARY_INSTRUCTOR_ID, instructor.employeeId)
            intent.putExtra(Constants.INSTRUCTOR_PROFILE_IMAGE, Constants.PROFILE_BASE_URL + instructor.employeeId)
        }
        return intent
    }

    /**
     * Renews the Canvas access token with the stored refresh token and runs [onRenewed] once the
     * new token is saved (a course tab's course details answered HTTP 401).
     */
    fun refreshCanvasAccessToken(onRenewed: () -> Unit) {
        RestClient.createServiceCanvasRefreshToken(AppClient::class.java)
            .canvasRefreshTokenOauthBackground(
                "refresh_token",
                CapellaKeyStore.authCanvasClientId,
                CapellaKeyStore.authCanvasClientSecret,
                "https://courseroom.campus.example/",
                CapellaKeyStore.authCanvasRefreshToken
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val canvasAccessToken = it?.accessToken
                if (canvasAccessToken != null) {
                    CapellaKeyStore.saveEncryptedData(canvasAccessToken, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
                    onRenewed()
                }
            }, {
                Util.trace("Canvas token refresh failed: $it")
            })
    }

    /** The mobile-feed session has ended (HTTP 401): sign in again from the stored refresh token. */
    fun signInAgain() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        loginIntent.putExtra(Constants.IS_AUTO_FORWARD, true)
        loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(loginIntent)
        finish()
    }

    inner class CoursesPagerAdapter :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment =
            if (position == 0) currentCourseTab else previousCourseTab

        override fun getPageTitle(position: Int): CharSequence =
            getString(if (position == 0) R.string.current_courses else R.string.previous_courses)
    }
}
