/*
 * Shows the user's current course enrolments and opens a tapped course. onViewCreated builds two
 * fragment-scoped view models, one on the mobile-feed service and one on the Canvas service. It
 * then wires the list, refresh and error views and requests the enrolments. resetCourseData and
 * populateCurrentCourses clear and refill the lists and course maps, while FetchAllInstructors
 * fills in the instructors. A tap either starts the Canvas sign-in or requests that course from
 * Canvas, and remembers the course so refreshSession can repeat the tap after a renewed token.
 */
package edu.fenvefen.mobile.android.ui.tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.RefreshResultListener
import app.listeners.SwitchingObserver
import app.listeners.ViewActionClickListener
import app.listeners2.CourseSelectionObserver
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CourseListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.InstructorsBean
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * The current enrolments of the Courses screen. A tap opens the course through its Canvas course
 * details (CourseSelectionObserver), or the Canvas sign-in when no Canvas token is stored.
 */
class CurrentCourseTab : Fragment(), CourseListAdapter.CourseItemListener {

    /**
     * Set in onAttach and kept afterwards.
     */
    var activityContext: Context? = null
    lateinit var courseListViewModel: CourseListViewModel
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel

    /**
     * The adapter is built over currentCourseList, so changing it and then notifying the adapter
     * is what redraws rows; courseList holds a second list with the same content.
     */
    var currentCourseList = ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>()
    var courseList = ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>()
    var currentCourseAdapter: CourseListAdapter? = null

    /**
     * The title and section maps are keyed by courseIdentifier, the index map by list position;
     * see fillCourseMaps.
     */
    var courseTitleMap = HashMap<String, String>()
    var courseSectionMap = HashMap<String, String>()
    var courseIndexMap = HashMap<Int, String>()
    var courseType: String? = null
    /** The course tapped last, tapped again once a refused Canvas token is renewed. */
    var tappedCourse: CourseListBean.NewCourseroomData.CurrentCourseEnrollment? = null

    /**
     * Reset to false by resetCourseData.
     */
    var isCourseListError = false
    var hasApiError = false
    var isUnauthorizedHandled: Boolean? = false
    var sessionRefreshed: Boolean? = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_current_course_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to this fragment, so a recreated view gets the same
        // instances; the two factories differ only in the Retrofit service.
        courseListViewModel = ViewModelProvider(
            this, ViewModelFactory(RetrofitClient.getAPIService(), requireActivity().application)
        )[CourseListViewModel::class.java]
        canvasCourseListViewModel = ViewModelProvider(
            this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), requireActivity().application)
        )[CanvasCourseListViewModel::class.java]

        currentCourseAdapter = CourseListAdapter(requireContext(), currentCourseList, this)
        val listView = view.findViewById<RecyclerView>(R.id.currentCourseListView)
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.adapter = currentCourseAdapter
        view.findViewById<SwipeRefreshLayout>(R.id.currentCourseRefreshView)
            .setOnRefreshListener(RefreshResultListener(this, 1))
        view.findViewById<View>(R.id.errorDeepLinkCurrent).setOnClickListener(ViewActionClickListener(this, 9))
        loadCourseData()
    }

    /** Requests the current enrolments; SwitchingObserver (kind 1) shows them. */
    fun loadCourseData() {
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and a new one is registered with the next view.
        courseListViewModel.getCurrentCourseListAPI(
            CapellaKeyStore.getAuthToken() ?: "",
            "currentCourses",
            "true",
            "true",
            NetworkConstants.PING_SSO ?: "",
            "true"
        ).observe(viewLifecycleOwner, SwitchingObserver(this, 1))
    }

    /**
     * Uses requireView, so it must run only while the view exists. It empties both lists, redraws
     * the empty list and hides the no-course and error layouts.
     */
    fun resetCourseData() {
        currentCourseList.clear()
        courseList.clear()
        currentCourseAdapter?.notifyDataSetChanged()
        isCourseListError = false
        requireView().findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.currentNoCourseLayout).visibility = View.GONE
    }

    /**
     * Copies the same courses into both lists and adds them to the three maps, but does not notify
     * the adapter. Map entries from earlier loads are overwritten or kept, never removed.
     */
    fun populateCurrentCourses(courses: List<CourseListBean.NewCourseroomData.CurrentCourseEnrollment>) {
        currentCourseList.clear()
        currentCourseList.addAll(courses)
        courseList.clear()
        courseList.addAll(courses)
        fillCourseMaps(courses, courseTitleMap, courseSectionMap, courseIndexMap)
    }

    override fun onItemClicked(courseData: CourseListBean.NewCourseroomData.CurrentCourseEnrollment) {
        // Stored first so refreshSession can replay this tap after the Canvas token is renewed.
        tappedCourse = courseData
        // Null when the adapter has no instructor for this course yet; the employee id, profile
        // URL and name passed below are then all null.
        val instructor = currentCourseAdapter?.instructorOf(courseData)
        // Without a stored Canvas token, the tap goes to the Canvas sign-in screen, carrying the
        // course, its type, its instructor and the three maps.
        if (CapellaKeyStore.authCanvasAccessToken.isEmpty()) {
            startActivity(
                (requireActivity() as CoursesActivity).canvasLoginIntent(
                    courseData, courseTypeOf(courseData), instructor, courseTitleMap, courseSectionMap, courseIndexMap
                )
            )
            return
        }
        // The include values ask Canvas to add sections, the student total, the syllabus, scores
        // and teachers to the single course, looked up by courseIdentifier. An absent identifier
        // is sent as empty text.
        canvasCourseListViewModel.getCanvasSingleCourse(
            CapellaKeyStore.authCanvasAccessToken,
            "sections",
            "total_students",
            "syllabus_body",
            "total_scores",
            "teachers",
            courseData.courseIdentifier ?: ""
        ).observe(
            viewLifecycleOwner,
            CourseSelectionObserver(
                this,
                courseData,
                courseData.courseSection?.section,
                instructor?.employeeId,
                instructor?.employeeId?.let { Constants.PROFILE_BASE_URL + it },
                instructor?.fullName,
                courseData.courseSection?.course?.title,
                courseData.courseIdentifier
            )
        )
    }

    /** The Canvas token was refused (HTTP 401): renew it and repeat the tap. */
    fun refreshSession() {
        // Does nothing if no course has been tapped; otherwise the activity renews the token and
        // then calls onItemClicked with the same course.
        val course = tappedCourse ?: return
        (requireActivity() as CoursesActivity).refreshCanvasAccessToken { onItemClicked(course) }
    }

    /** The mobile-feed session was refused (HTTP 401). */
    fun handleUnauthorized() {
        (requireActivity() as CoursesActivity).signInAgain()
    }

    /**
     * Receives the instructors feed (through the CallbackObserver of SwitchingObserver) and shows
     * each course's instructor.
     */
    class FetchAllInstructors(val tab: CurrentCourseTab) : (Any?) -> Unit {
        /**
         * A null value is ignored, and a value that is not a Resource makes the cast throw.
         * LOADING shows the spinner and every other status hides it. Only SUCCESS with non-null
         * instructorsData updates the adapter, so an error leaves the previous instructors in
         * place.
         */
        override fun invoke(value: Any?) {
            val resource = value as Resource<*>? ?: return
            // Null once the tab's view is gone; the spinner steps are then skipped, but the
            // adapter is still updated.
            val progressBar = tab.view?.findViewById<ProgressBar>(R.id.progress_bar_courselist)
            if (resource.status == Status.LOADING) {
                progressBar?.visibility = View.VISIBLE
                return
            }
            progressBar?.visibility = View.GONE
            if (resource.status == Status.SUCCESS) {
                val instructors = (resource.data as InstructorsBean?)?.instructorsData ?: return
                tab.currentCourseAdapter?.instructors = instructors
                tab.currentCourseAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Kept in the companion so they can be called without a tab instance.
     */
    companion object {
        /**
         * The title, section and list position of each GuidedPath and FlexPath course, as
         * CourseSelectionObserver collects them: the course maps the course screens hand on
         * (Messages filters, compose, calendar), also on the Canvas sign-in path.
         */
        fun fillCourseMaps(
            courses: List<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>,
            titleMap: HashMap<String, String>,
            sectionMap: HashMap<String, String>,
            indexMap: HashMap<Int, String>
        ) {
            // The index key is the position in the full list, skipped entries included. Take
            // GuidedPath "A" in section "S1", then null, then a course of another model, then
            // FlexPath "B" in "S2": titleMap and sectionMap get keys A and B, and indexMap maps 0
            // to S1 and 3 to S2.
            for ((i, course) in courses.withIndex()) {
                if (course == null || courseTypeOf(course) == null) continue
                // A typed course without an identifier is skipped entirely, so its position gets
                // no index entry either.
                val id = course.courseIdentifier ?: continue
                // A missing title or section is stored as empty text.
                titleMap[id] = course.courseSection?.course?.title ?: ""
                sectionMap[id] = course.courseSection?.section ?: ""
                indexMap[i] = course.courseSection?.section ?: ""
            }
        }

        /** "course_gp" for GuidedPath courses, "course_fp" for FlexPath ones. */
        fun courseTypeOf(course: CourseListBean.NewCourseroomData.CurrentCourseEnrollment): String? =
            when (course.courseSection?.course?.courseModel) {
                "GuidedPath", "GuidedPath2" -> "course_gp"
                "FlexPath", "FlexPath2" -> "course_fp"
                else -> null
            }
    }
}
