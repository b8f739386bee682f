/*
 * Shows one course's page: course details come from the launching intent's extras, then three
 * view-model requests run in a chain. The chain fetches the current grade, then all graded
 * assignments, then the module list, and each request starts only from the SUCCESS branch of the
 * one before it. The module response fills two views: an expandable list of modules, and a
 * recycler list of items that have a due date. Both views share overDueFilteredItemList. Clicks
 * open an in-app browser activity that is handed the stored access token. A connectivity receiver
 * is registered in onResume and removed in onPause, and it restarts the chain when the connection
 * returns after a recorded failure.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasModulesTodoExpandableListAdapter
import edu.fenvefen.mobile.android.adapters.CanvasTodoOverDueAdapter
import edu.fenvefen.mobile.android.adapters.CourseListAdapterCanvasLMS
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCoursesCanvasBinding
import edu.fenvefen.mobile.android.repository.model.CanvasCurrentGradesBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

/**
 * Relies on MenuActivity for putContentView, the progress hook showDialog and the network-failure
 * flag, and receives connectivity callbacks through
 * ConnectivityReceiver.ConnectivityReceiverListener.
 */
class CanvasCoursesActivity : MenuActivity(),
    ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var dataBindingCanvasCourses: ActivityCoursesCanvasBinding
    lateinit var canvasViewModel: CanvasViewModel
    /**
     * Set in onCreate from CapellaKeyStore; a null stored token becomes an empty string, and this
     * value is what openCanvasBrowser hands to the browser.
     */
    var canvasAuthToken: String? = null
    var canvasRefreshToken: String? = null
    var canvasUserName: String? = null
    var canvasUserId: String? = null
    /**
     * Built in callTotalScoreAPI; callAllGradesAPI and callModulesAPI dereference it with !!, so
     * they must run after that method, which the request chain ensures.
     */
    var bearerAuthToken: String? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * These four stay empty strings when the matching intent extra is absent, so the header views
     * can show blank text.
     */
    var courseId: String = ""
    var canvasCourseId: String = ""
    var canvasCourseTitle: String = ""
    var instructorName: String = ""

    var canvasCourseList: ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem> =
        arrayListOf()
    private var connectivityReceiver: ConnectivityReceiver? = null

    var courseList: ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment> =
        arrayListOf()
    var courseListAdapter: CourseListAdapterCanvasLMS? = null
    var todoOverDueAdapter: CanvasTodoOverDueAdapter? = null

    val courseTitles = HashMap<String, String>()
    val courseSections = HashMap<String, String>()
    val courseIndexNames = HashMap<Int, String>()

    var courseSection: String = ""

    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel

    var primaryInstructorId: String = ""
    var primaryInstructorUrl: String = ""

    /**
     * -1 means no group has been expanded yet; updated only by the group-expand listener in
     * setupExpandableListView.
     */
    var lastExpandedGroup = -1

    companion object {
        const val TAG = "CanvasCourseActivity"
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        (super.onCreate(savedInstanceState))
        // The binding must exist before any view access, including showDialog and
        // hideCenterProgress, so this runs right after super.onCreate.
        dataBindingCanvasCourses =
            putContentView(R.layout.activity_courses_canvas, true) as ActivityCoursesCanvasBinding
        // Built through the factory so the view model receives the API service and the
        // application, and is kept by ViewModelProvider across configuration changes.
        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(apiService, application)
        canvasViewModel =
            ViewModelProvider(this, viewModelFactory)[CanvasViewModel::class.java]

        dataBindingCanvasCourses.toolbar.headerTxt.text = getString(R.string.menu_courses)
        dataBindingCanvasCourses.toolbar.backButtonLl.setOnClickListener {
            onBackPressed()
        }


        canvasAuthToken = CapellaKeyStore.authCanvasAccessToken ?: ""
        canvasRefreshToken = CapellaKeyStore.authCanvasRefreshToken
        canvasUserName = CapellaKeyStore.authCanvasUserName
        canvasUserId = CapellaKeyStore.authCanvasUserId

        findViewById<CPTextView>(R.id.toolbarTitle).text = getString(R.string.menu_courses)
        dataBindingCanvasCourses.toolbar.courseTitleTxt.visibility = View.GONE
        // Each extra is read only when its key is present; a key that is present but holds a null
        // value makes the !! throw.
        if (intent.hasExtra(Constants.CANVAS_COURSE_ID)) {
            val extra = intent.extras
            canvasCourseId = extra!!.getString(Constants.CANVAS_COURSE_ID)!!
        }
        if (intent.hasExtra(Constants.COURSE_ID)) {
            val extra = intent.extras
            courseId = extra!!.getString(Constants.COURSE_ID)!!
        }

        if (intent.hasExtra("CourseTitle")) {
            val extra = intent.extras
            canvasCourseTitle = extra!!.getString("CourseTitle")!!
        }

        if (intent.hasExtra(Constants.INSSTRUCTOR_NAME)) {
            val extra = intent.extras
            instructorName = extra!!.getString(Constants.INSSTRUCTOR_NAME)!!
        }

        if (intent.hasExtra("CourseSection")) {
            val extra = intent.extras
            courseSection = extra!!.getString("CourseSection")!!
        }

        if (intent.hasExtra(Constants.INSTRUCTOR_PROFILE_IMAGE)) {
            val extra = intent.extras
            primaryInstructorUrl = extra!!.getString(Constants.INSTRUCTOR_PROFILE_IMAGE)!!
        }

        if (intent.hasExtra(Constants.PRIMARY_INSTRUCTOR_ID)) {
            val extra = intent.extras
            primaryInstructorId = extra!!.getString(Constants.PRIMARY_INSTRUCTOR_ID)!!
        }
        // The course id shown in the header is the canvasCourseId extra, not courseId.
        dataBindingCanvasCourses.courseId.text = canvasCourseId
        dataBindingCanvasCourses.courseName.text = canvasCourseTitle
        dataBindingCanvasCourses.instructorName.text = instructorName

        // The link is the menu URL prefix with the course id appended; for example, id "123" is
        // appended directly after the constant.
        dataBindingCanvasCourses.courseMenuLink.setOnClickListener {
            openCanvasBrowser(
                "${Constants.CANVAS_COURSE_MENU_START_URL}$canvasCourseId",
                "Course Menu"
            )
        }

        // The data load starts here. Regaining the connection later hides the offline layout
        // and starts loading.
        if (Util.isInternetOn(this)) {
            callTotalScoreAPI(canvasCourseId)
        } else {
            // Offline at start: the full-screen network layout is shown and the receiver's own
            // banner layout is hidden, so only one offline view is visible.
            dataBindingCanvasCourses.networkLayoutOnScreen.root.visibility = View.VISIBLE

            dataBindingCanvasCourses.networkLayoutCanvasCourses.root.visibility = View.GONE
        }
    }

    /**
     * Each call attaches a new observer, tied to this activity's lifecycle, to the LiveData
     * returned by the view model. LOADING shows the progress overlay, SUCCESS hides it and moves
     * on to the grades request, and ERROR hides it and shows the generic error dialog.
     */
    private fun callTotalScoreAPI(courseIdSelected: String) {
        // Reads the key store again rather than canvasAuthToken, so the header has the form
        // "Bearer " followed by the stored token.
        bearerAuthToken = "Bearer ${CapellaKeyStore.authCanvasAccessToken}"
        val result = canvasViewModel.getCurrentCourseGrade(
            bearerAuthToken!!,
            courseIdSelected
        )
        result.observe(this, Observer {
            it?.let { ler ->
                when (ler.status) {
                    Status.LOADING -> {
                        showDialog()
                    }

                    Status.SUCCESS -> {
                        try {
                            hideCenterProgress()
                            // A data object of another type makes this cast throw, and the catch
                            // below turns that into the generic error dialog.
                            val response = ler.data as CanvasCurrentGradesBean?
                            // Without an enrollment there is no score, but grades and modules still load.
                            val score = response?.enrollments?.firstOrNull()?.computedCurrentScore
                            // The next request starts before the score text is set; for example,
                            // an empty enrollments list passes 0.0 on and leaves the score text
                            // empty.
                            callAllGradesAPI(score ?: 0.0)
                            dataBindingCanvasCourses.score.text = score?.toString() ?: ""
                            Log.d(TAG, "Total Score Response:$response")
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                            DialogUtils.showGenericErrorDialog(this)
                        }
                    }

                    Status.ERROR -> {
                        hideCenterProgress()
                        DialogUtils.showGenericErrorDialog(this)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * The user id is converted with toInt() before the request is made; this conversion is not
     * inside the try block that wraps the SUCCESS handling.
     */
    private fun callAllGradesAPI(totalScore: Double) {
        val resultAllGrades = canvasViewModel.getAllGradesAPI(
            bearerAuthToken!!,
            CapellaKeyStore.authCanvasUserId.toInt(),
            canvasCourseId
        )

        resultAllGrades.observe(this, Observer {
            it?.let { resGradedItem ->
                when (resGradedItem.status) {
                    Status.LOADING -> {
                        showDialog()
                    }

                    Status.SUCCESS -> {
                        try {
                            hideCenterProgress()
                            val gradesResponse =
                                resGradedItem.data as CanvasGradedAssignmentListBean?
                            Log.d(
                                TAG,
                                "Canvas All Grades Response:$gradesResponse"
                            )
                            // The module request starts only after grades succeed, carrying the
                            // score and the grades response along.
                            callModulesAPI(totalScore, gradesResponse)
                        } catch (ex: Throwable) {
                            // A failure here only prints the stack trace: no dialog is shown and
                            // the module lists are not built.
                            ex.printStackTrace()
                        }
                    }

                    Status.ERROR -> {
                        hideCenterProgress()
                        DialogUtils.showGenericErrorDialog(this)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Fetches the module list and, on success, rebuilds both item lists and both views from it. An
     * ERROR status hides progress and shows the generic dialog.
     */
    private fun callModulesAPI(
        totalScore: Double,
        gradesResponse: CanvasGradedAssignmentListBean?
    ) {
        val result =
            canvasViewModel.getModulesAPIForToDoList(
                bearerAuthToken!!,
                canvasCourseId
            )

        result.observe(this, Observer {
            it?.let { resModule ->
                when (resModule.status) {
                    Status.LOADING -> {
                        showDialog()
                    }

                    Status.SUCCESS -> {
                        try {
                            hideCenterProgress()
                            val moduleResponse =
                                resModule.data as CanvasModuleListResponseBean?

                            moduleResponse?.let { list ->

                                // Items from every module are collected afresh on each SUCCESS.
                                overDueFilteredMainList.clear()
                                // Modules whose items are null are skipped; for example, modules
                                // holding 3, null and 2 items give 5 entries.
                                for (module in list) {
                                    (module.items as ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>?)?.let {
                                        overDueFilteredMainList.addAll(it)
                                    }
                                }
                                // The name stands as it is; the list actually collects every item
                                // whose content details carry a non-null dueAt, with no date
                                // comparison.
                                val todaysDateList: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item> =
                                    ArrayList()

                                // only items with a due date are listed
                                for (item in overDueFilteredMainList) {
                                    if (item.contentDetails?.dueAt != null) {
                                        todaysDateList.add(
                                            item
                                        )
                                    }
                                }
                                // The field is replaced by a new list object, and this happens
                                // before the two setup calls below, which both read it.
                                overDueFilteredItemList =
                                    todaysDateList

                                // The expandable adapter and the recycler adapter receive the same
                                // filtered list instance.
                                setupExpandableListView(list)
                                initOverDueAdapter(overDueFilteredItemList)
                            }
                            Log.d(
                                TAG,
                                "Canvas moduleResponse:$moduleResponse"
                            )
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                    }

                    Status.ERROR -> {
                        hideCenterProgress()
                        DialogUtils.showGenericErrorDialog(
                            this
                        )
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Casts the response to an ArrayList of modules for the adapter; any other runtime list type
     * throws, and the caller's catch only prints it. The adapter reports arrow and group-text taps
     * back through ExpandCollapseListener.
     */
    private fun setupExpandableListView(list: CanvasModuleListResponseBean?) {
        val expandableListView = dataBindingCanvasCourses.expandableListCourseWork
        val modules =
            list as ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem>
        expandableListView.setAdapter(
            CanvasModulesTodoExpandableListAdapter(
                this,
                modules,
                overDueFilteredItemList,
                expandCollapseListener = object :
                    CanvasModulesTodoExpandableListAdapter.ExpandCollapseListener {
                    override fun onArrowClicked(
                        groupPosition: Int,
                        parent: ViewGroup,
                        isExpanded: Boolean
                    ) {
                        // The arrow toggles the group from the expanded state the adapter reports,
                        // and expands with animation.
                        if (isExpanded) (parent as ExpandableListView).collapseGroup(
                            groupPosition
                        )
                        else (parent as ExpandableListView).expandGroup(
                            groupPosition,
                            true
                        )
                    }

                    override fun onGroupTextClicked(
                        groupPosition: Int,
                        parent: ViewGroup,
                        isExpanded: Boolean
                    ) {
                        // Tapping a module's title opens its first item's URL with the module name
                        // as the title; a module with no items, or a blank URL, does nothing.
                        val firstItem =
                            list!![groupPosition].items?.getOrNull(
                                0
                            )
                        val firstItemURL =
                            firstItem?.htmlUrl
                        val tabName =
                            list!![groupPosition].name
                        if (!firstItemURL.isNullOrEmpty()) {
                            openCanvasBrowser(
                                firstItemURL,
                                tabName
                            )
                        }
                    }

                })
        )

        // keeps a single group expanded at a time
        expandableListView.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                expandableListView.collapseGroup(lastExpandedGroup)
            }
            lastExpandedGroup = groupPosition
        }
        expandableListView.setOnGroupCollapseListener { }
        expandableListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val childItem = list!![groupPosition].items?.get(childPosition)
            val childItemURL = childItem?.htmlUrl
            if (!childItemURL.isNullOrEmpty()) {
                openCanvasBrowser(childItemURL, list[groupPosition].name)
            }
            // Returning true marks the child click as handled.
            true
        }
        // Consuming group clicks stops a row tap from toggling the group; only the adapter's arrow
        // callback expands or collapses.
        expandableListView.setOnGroupClickListener { _, _, _, _ -> true }
    }

    /**
     * Creates a fresh layout manager and adapter on each call, so every module SUCCESS rebinds the
     * recycler from scratch.
     */
    private fun initOverDueAdapter(list: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>) {
        layoutManager =
            LinearLayoutManager(
                this,
            )
        findViewById<RecyclerView>(R.id.overDueListView).layoutManager =
            layoutManager

        todoOverDueAdapter =
            CanvasTodoOverDueAdapter(
                this@CanvasCoursesActivity,
                list,
                object : CanvasTodoOverDueAdapter.TodoOverDueItemListener {
                    override fun onItemClicked(
                        overDueItem: CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item
                    ) {
                        // clicks on overdue items are ignored
                    }
                }
            )
        findViewById<RecyclerView>(R.id.overDueListView).adapter =
            todoOverDueAdapter
    }

    /**
     * Overrides the MenuActivity hook so every LOADING status shows this screen's center progress
     * overlay.
     */
    override fun showDialog() {
        dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility = View.VISIBLE
    }

    /**
     * A new receiver is built on each resume around the banner layout, registered for
     * CONNECTIVITY_ACTION, and set as the static listener target; onPause undoes both.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver =
            ConnectivityReceiver(dataBindingCanvasCourses.networkLayoutCanvasCourses.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    fun hideCenterProgress() {
        dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility = View.GONE
    }

    /**
     * Passes the token, the URL and the title as extras, then plays the slide-up entry animation.
     */
    fun openCanvasBrowser(url: String?, title: String?) {
        val intent = Intent(applicationContext, CanvasCommonInAppBrowserActivity::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        intent.putExtra(Constants.CANVAS_URL, url)
        intent.putExtra(Constants.TITLE, title)

        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_anim
        )
    }

    /**
     * Ends the screen directly; the toolbar back button also routes here.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * overDueFilteredMainList holds every item from every module, and overDueFilteredItemList the
     * subset with a due date; both are rewritten in callModulesAPI.
     */
    var overDueFilteredMainList: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item> =
        arrayListOf()
    var overDueFilteredItemList: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item> =
        arrayListOf()

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // The flag is cleared only on a connected callback that follows one which set it to true.
        // A disconnected callback sets it to true.
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
            dataBindingCanvasCourses.networkLayoutOnScreen.root.visibility = View.GONE
            callTotalScoreAPI(canvasCourseId)

        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    /**
     * Pairs with onResume: the receiver is unregistered and the static listener is cleared, so no
     * callbacks reach a paused screen.
     */
    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }
}
