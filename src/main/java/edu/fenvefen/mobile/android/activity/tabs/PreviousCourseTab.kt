/*
 * Lists the previous enrolments of the Courses screen and opens a tapped course. onViewCreated
 * builds both view models, hides the list, spinner and message layouts, and binds the adapter to
 * previousCourseList. It then wires refresh and the error link, and fetchCourseList sends the
 * request whose emissions go to LiveDataDispatcher. A tap starts the Canvas login when no Canvas
 * token is stored, or else loads the course for CourseListObserver.
 */
package edu.fenvefen.mobile.android.activity.tabs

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
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.CourseListObserver
import app.ui.callbacks.LiveDataDispatcher
import app.ui.callbacks.TabRefreshAndMessageListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CourseListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.FragmentPreviousCourseTabBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.tabs.CurrentCourseTab
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * The previous enrolments of the Courses screen. A tap opens the course like the current tab does,
 * through CourseListObserver.
 */
class PreviousCourseTab : Fragment(), CourseListAdapter.CourseItemListener {

    /**
     * Set in onAttach and never cleared in this class, so it keeps the last attached context.
     */
    var tabContext: Context? = null
    /**
     * Created in onViewCreated; calling fetchCourseList earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseListViewModel: CourseListViewModel
    /**
     * Also created in onViewCreated, with the Canvas LMS service; onItemClicked needs it.
     */
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    /**
     * Non-null only between onCreateView and onDestroyView, which is when the binding!! in
     * onViewCreated runs.
     */
    private var binding: FragmentPreviousCourseTabBinding? = null

    /**
     * The adapter is built over this very instance, so here it is only cleared and refilled, never
     * reassigned; otherwise notifyDataSetChanged would redraw a stale list.
     */
    var previousCourseList = ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>()
    var courseList = ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>()
    var previousCourseAdapter: CourseListAdapter? = null

    /**
     * This map and the next two are filled by CurrentCourseTab.fillCourseMaps and passed into the
     * Canvas login intent.
     */
    var courseTitleMap = HashMap<String, String>()
    var courseSectionMap = HashMap<String, String>()
    var courseIndexMap = HashMap<Int, String>()
    var courseType: String? = null
    /** The course tapped last, tapped again once a refused Canvas token is renewed. */
    var tappedCourse: CourseListBean.NewCourseroomData.CurrentCourseEnrollment? = null

    var isReLoginAttempted: Boolean? = false
    var sessionExpiredHandled: Boolean? = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tabBinding = FragmentPreviousCourseTabBinding.inflate(inflater, container, false)
        binding = tabBinding
        return tabBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabBinding = binding!!
        // Scoped to this fragment, so the view models outlive the view; the two factories differ
        // only in the API service they get.
        courseListViewModel = ViewModelProvider(
            this, ViewModelFactory(RetrofitClient.getAPIService(), requireActivity().application)
        )[CourseListViewModel::class.java]
        canvasCourseListViewModel = ViewModelProvider(
            this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), requireActivity().application)
        )[CanvasCourseListViewModel::class.java]

        // The helpers show and hide the list and the spinner by their own ids; the binding's
        // second list and spinner stay hidden.
        tabBinding.previousCourseListView.visibility = View.GONE
        tabBinding.progressBarPcourselist.visibility = View.GONE
        tabBinding.previousNoCourseErrorLayout.visibility = View.GONE
        tabBinding.previousNoCourseLayout.visibility = View.GONE
        view.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility = View.GONE

        // The adapter is given previousCourseList itself, which the update methods then fill in
        // place.
        previousCourseAdapter = CourseListAdapter(requireContext(), previousCourseList, this)
        val listView = view.findViewById<RecyclerView>(R.id.previousCourseListView)
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.adapter = previousCourseAdapter
        tabBinding.previousCourseRefresh.setOnRefreshListener(TabRefreshAndMessageListener(this, 0))
        tabBinding.errorDeepLinkPrevious.setOnClickListener(ClickDispatcher(this, 0))
        fetchCourseList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Requests the previous enrolments; LiveDataDispatcher (kind 0) shows them. */
    fun fetchCourseList() {
        // A missing auth token or PING_SSO is sent as an empty string. Observing with
        // viewLifecycleOwner ends delivery when the view is destroyed, and each call adds another
        // observer.
        courseListViewModel.getPreviousCourseListAPI(
            CapellaKeyStore.getAuthToken() ?: "",
            "previousCourses",
            "true",
            "true",
            NetworkConstants.PING_SSO ?: "",
            "true"
        ).observe(viewLifecycleOwner, LiveDataDispatcher(this, 0))
    }

    /**
     * Empties both lists and hides both message layouts; requireView throws if the view is gone.
     */
    fun resetCourseList() {
        previousCourseList.clear()
        courseList.clear()
        previousCourseAdapter?.notifyDataSetChanged()
        requireView().findViewById<LinearLayout>(R.id.previousNoCourseErrorLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.previousNoCourseLayout).visibility = View.GONE
    }

    /**
     * Clear then addAll keeps the adapter's list instance; no adapter notification is made here.
     */
    fun updatePreviousCourseList(courses: List<CourseListBean.NewCourseroomData.CurrentCourseEnrollment>) {
        previousCourseList.clear()
        previousCourseList.addAll(courses)
        courseList.clear()
        courseList.addAll(courses)
        CurrentCourseTab.fillCourseMaps(courses, courseTitleMap, courseSectionMap, courseIndexMap)
    }

    override fun onItemClicked(courseData: CourseListBean.NewCourseroomData.CurrentCourseEnrollment) {
        // Stored before either branch so handleSessionExpired can repeat this tap.
        tappedCourse = courseData
        val instructor = previousCourseAdapter?.instructorOf(courseData)
        // With no Canvas token, the login screen gets the course, its type, the instructor and the
        // three maps, and the single-course load is skipped.
        if (CapellaKeyStore.authCanvasAccessToken.isEmpty()) {
            startActivity(
                (requireActivity() as CoursesActivity).canvasLoginIntent(
                    courseData, CurrentCourseTab.courseTypeOf(courseData), instructor,
                    courseTitleMap, courseSectionMap, courseIndexMap
                )
            )
            return
        }
        // Requests the one course with its sections, student count, syllabus, scores and teachers;
        // a null courseIdentifier is sent as an empty id. The profile URL exists only with an
        // employeeId, e.g. id 42 gives PROFILE_BASE_URL followed by 42.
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
            CourseListObserver(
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
    fun handleSessionExpired() {
        // Without a recorded tap nothing is renewed; the repeated onItemClicked reads the renewed
        // token again.
        val course = tappedCourse ?: return
        (requireActivity() as CoursesActivity).refreshCanvasAccessToken { onItemClicked(course) }
    }

    /** The mobile-feed session was refused (HTTP 401). */
    fun handleUnauthorized() {
        (requireActivity() as CoursesActivity).signInAgain()
    }
}
