/*
 * Loads a course's Canvas to-do items and shows overdue work, reading the Canvas tokens from
 * CapellaKeyStore and course details from the launching intent. Three view-model requests run in a
 * chain, and each one starts only from the success branch of the one before: current grade, then
 * all graded assignments, then modules. The modules result is matched against assignments whose
 * workflow state is not completed or unsubmitted, then narrowed to items already past due. That
 * list feeds both the inflated overdue section and the expandable module list. The filter lists
 * are shared fields that are cleared and rebuilt on each modules success. A connectivity receiver
 * is registered in onResume and removed in onPause.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.listeners.CanvasRefreshResultListener
import app.listeners.KeyStoreTokenHelper
import app.listeners.SwitchingClickListener
import app.listeners.TodoGroupClickListener
import listeners.TodoGroupCollapseListener
import app.listeners.TodoGroupExpandListener
import app.listeners.TodoItemClickListener
import app.tags.TopicResultCallback

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasModulesTodoExpandableListAdapter
import edu.fenvefen.mobile.android.adapters.CanvasTodoOverDueAdapter
import edu.fenvefen.mobile.android.adapters.CourseListAdapterCanvasLMS
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityTodoCanvasBinding
import edu.fenvefen.mobile.android.repository.model.CanvasCurrentGradesBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

import listeners.ScreenActionClickListener


/**
 * Implements ConnectivityReceiverListener so that onNetworkConnectionChanged is called while this
 * activity is the registered listener, between onResume and onPause.
 */
class CanvasTodoItemsActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    lateinit var canvasViewModel: CanvasViewModel
    var courseListAdapter: CourseListAdapterCanvasLMS? = null
    var userType: String? = null

    lateinit var dataBindingCanvasCourses: ActivityTodoCanvasBinding

    var canvasAuthToken: String? = null
    var canvasRefreshToken: String? = null
    var canvasUserName: String? = null
    var canvasUserId: String? = null
    var bearerAuthToken: String? = null


    private var connectivityReceiver: ConnectivityReceiver? = null
    var todoOverDueAdapter: CanvasTodoOverDueAdapter? = null

    var courseId = ""
    var canvasCourseId = ""
    var courseTitle = ""
    private var courseSubtitle: String? = ""
    var primaryInstructorUrl = ""
    var primaryInstructorId = ""
    var courseSection = ""
    var canvasCourseTitle = ""
    var canvasCourseList = ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem>()
    var courseList = ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>()
    var typeList = ArrayList<String?>()
    var selectedIndex = -1

    /** The Canvas token and user id under the names the assignment-detail helper reads. */
    val authToken: String?
        get() = canvasAuthToken
    val userId: String?
        get() = canvasUserId
    var weekNumber = ""
    var submissionModes = ArrayList<String>()

    /**
     * Every item of every module, flattened in module order; no due-date filtering is applied to
     * this list.
     */
    var overDueFilteredMainList = ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>()
    /**
     * The final result: module items of not-completed assignments whose dueAt is in the past. It
     * is drawn by setOverDueList and handed to the expandable list adapter.
     */
    var overDueFilteredItemList = ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>()

    /**
     * Scratch list, reassigned for each not-completed assignment to the module items whose
     * contentId matches that assignment's id.
     */
    var statusFilteredItemList = ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>()
    /**
     * Union of the per-assignment matches from statusFilteredItemList, before the past-due filter.
     */
    var statusFinalFilteredItemList = ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>()
    var statusFilteredMainList = ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>()
    /**
     * Assignments whose workflowState contains "Not Completed" or "unsubmitted", ignoring case.
     */
    var notCompletedStatusFilteredList = ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingCanvasCourses = putContentView(R.layout.activity_todo_canvas, true)

        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(apiService, this.application)
        // The provider is scoped to this activity, so the same CanvasViewModel instance is
        // returned across configuration changes.
        canvasViewModel = ViewModelProvider(this, viewModelFactory).get(CanvasViewModel::class.java)
        dataBindingCanvasCourses.toolbar.headerTxt.text = getString(R.string.canvas_todo_items)
        dataBindingCanvasCourses.toolbar.backButtonLl.setOnClickListener(ScreenActionClickListener(this, 9))

        // A missing access token becomes an empty string, and that empty value is what
        // openInAppBrowser forwards.
        canvasAuthToken = CapellaKeyStore.getAuthCanvasAccessToken() ?: ""
        canvasRefreshToken = CapellaKeyStore.getAuthCanvasRefreshToken()
        canvasUserName = CapellaKeyStore.getAuthCanvasUserName()
        canvasUserId = CapellaKeyStore.getAuthCanvasUserId()
        userType = Preferences.getValue(PreferenceKeys.CANVAS_USER_TYPE) ?: ""
        // extras!! throws if the activity was started with no extras at all. A missing title falls
        // back to an empty string.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        val toolbarTitle = findViewById<CPTextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.canvas_todo_items)
        OmnitureTrack.trackState("canvas:home:todo")
        // Each extra is read only when its key is present. The !! still throws if the key maps to
        // null or a non-string value.
        if (intent.hasExtra(Constants.CANVAS_COURSE_ID)) {
            canvasCourseId = intent.extras!!.getString(Constants.CANVAS_COURSE_ID)!!
        }
        if (intent.hasExtra(Constants.COURSE_ID)) {
            courseId = intent.extras!!.getString(Constants.COURSE_ID)!!
        }
        if (intent.hasExtra("CourseTitle")) {
            canvasCourseTitle = intent.extras!!.getString("CourseTitle")!!
        }
        if (intent.hasExtra(Constants.INSSTRUCTOR_NAME)) {
            intent.extras!!.getString(Constants.INSSTRUCTOR_NAME)!!
        }
        if (intent.hasExtra("CourseSection")) {
            courseSection = intent.extras!!.getString("CourseSection")!!
        }
        if (intent.hasExtra(Constants.INSTRUCTOR_PROFILE_IMAGE)) {
            primaryInstructorUrl = intent.extras!!.getString(Constants.INSTRUCTOR_PROFILE_IMAGE)!!
        }
        if (intent.hasExtra(Constants.PRIMARY_INSTRUCTOR_ID)) {
            primaryInstructorId = intent.extras!!.getString(Constants.PRIMARY_INSTRUCTOR_ID)!!
        }

        dataBindingCanvasCourses.toolbar.courseTitleTxt.text = canvasCourseTitle
        dataBindingCanvasCourses.scrollView.fullScroll(ScrollView.FOCUS_UP)
        val colorRefresh = ContextCompat.getColor(this, R.color.checkBoxColor)
        dataBindingCanvasCourses.todoItemsPullToRefresh.setColorSchemeColors(colorRefresh)
        dataBindingCanvasCourses.todoItemsPullToRefresh.setOnRefreshListener(
            TopicResultCallback(
                this
            )
        )
        // Data loads only when online. Otherwise the on-screen network layout is shown;
        // onNetworkConnectionChanged can hide it again but does not call loadCourseGrade.
        if (Util.isInternetOn(this)) {
            loadCourseGrade(canvasCourseId)
        } else {
            dataBindingCanvasCourses.networkLayoutOnScreen.root.visibility = VISIBLE
            dataBindingCanvasCourses.networkLayoutCanvasCourses.root.visibility = GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is a static field, so it must be cleared in onPause to stop callbacks
        // reaching a paused activity.
        ConnectivityReceiver.Companion.connectivityReceiverListener = this
        // A new receiver is built on each resume, bound to the networkLayoutCanvasCourses view.
        connectivityReceiver =
            ConnectivityReceiver(dataBindingCanvasCourses.networkLayoutCanvasCourses.root)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)
    }

    @SuppressLint("LogNotTimber")
    fun loadCourseGrade(canvasCourseId: String) {
        // The token is stored in a field because callAllGradesAPI and callModulesAPI reuse it with
        // !!, so this method must run first in the chain. The "" fallback keeps the !! here from
        // throwing.
        bearerAuthToken = KeyStoreTokenHelper.buildBearerToken(CapellaKeyStore, StringBuilder("Bearer ")) ?: ""
        canvasViewModel.getCurrentCourseGrade(bearerAuthToken!!, canvasCourseId).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                        VISIBLE
                    Status.SUCCESS -> {
                        try {
                            dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                                GONE

                            // If data is null, this cast throws. The catch below then shows the
                            // generic error dialog.
                            val currentGradeResponse =
                                resource.data as CanvasCurrentGradesBean
                            // Only the first enrollment's computed current score is passed on. With
                            // no enrollment the chain goes on with 0.0.
                            callAllGradesAPI(currentGradeResponse.enrollments.firstOrNull()?.computedCurrentScore ?: 0.0)

                            Log.d(TAG, "Total Score Response:$currentGradeResponse")

                        } catch (e: Throwable) {
                            e.printStackTrace()
                            DialogUtils.showGenericErrorDialog(this)
                        }
                    }
                    Status.ERROR -> {
                        dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                            GONE
                        DialogUtils.showGenericErrorDialog(this)
                    }
                }
            }
        }

    }

    /**
     * The score argument is only carried through to callModulesAPI.
     */
    private fun callAllGradesAPI(response: Double){
        // Integer.parseInt throws on a null or non-numeric stored user id. That happens
        // synchronously inside loadCourseGrade's try block, so it ends in the generic error dialog
        // there.
        canvasViewModel.getAllGradesAPI(
            bearerAuthToken!!,
            Integer.parseInt(CapellaKeyStore.getAuthCanvasUserId()),
            canvasCourseId
        ).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                        VISIBLE
                    Status.SUCCESS -> {
                        try {
                            dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                                GONE

                            // The nullable cast lets a null list through; callModulesAPI tolerates
                            // it with ?.forEach.
                            val allGradesListResponse = resource.data as CanvasGradedAssignmentListBean?

                            Log.d(TAG, "Canvas All Grades Response:$allGradesListResponse")
                            callModulesAPI(response, allGradesListResponse )

                        } catch (e: Throwable) {
                            // Unlike loadCourseGrade, a failure here only prints the stack trace
                            // and shows no dialog.
                            e.printStackTrace()
                        }
                    }
                    Status.ERROR -> {
                        dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                            GONE
                        DialogUtils.showGenericErrorDialog(this)
                    }
                }
            }
        }
    }

    private fun callModulesAPI( response: Double, gradedAssignmentListBean: CanvasGradedAssignmentListBean?){
        canvasViewModel.getModulesAPIForToDoList(bearerAuthToken!!, canvasCourseId).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                        VISIBLE
                    Status.SUCCESS -> {
                        try {
                            dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                                GONE
                            val moduleResponse:CanvasModuleListResponseBean? = resource.data
                            // When the module data is null, the lists keep their previous
                            // contents, nothing is redrawn, and only the log line runs.
                            moduleResponse?.let {

                                //  Should not add duplicate - Start
                                overDueFilteredMainList.clear()
                                // statusFilteredItemList is not cleared here because it is
                                // reassigned for each assignment below.
                                statusFilteredMainList.clear()
                                notCompletedStatusFilteredList.clear()
                                statusFinalFilteredItemList.clear()
                                overDueFilteredItemList.clear()
                                //  Should not add duplicate - End

                                for (module in it)
                                    // The cast throws if items is not an ArrayList. The catch
                                    // below swallows the error, and neither the overdue section
                                    // nor the expandable list is drawn.
                                    overDueFilteredMainList.addAll(module.items as ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>)


                                gradedAssignmentListBean?.forEach { items -> statusFilteredMainList.addAll(listOf(items)) }

                                //  Need to check for Not Completed and Unsubmitted. For other status, we can ignore
                                notCompletedStatusFilteredList = statusFilteredMainList.filter { gradedAssignmentListBeanItem ->
                                    gradedAssignmentListBeanItem.workflowState?.contains("Not Completed", true) == true ||
                                            gradedAssignmentListBeanItem.workflowState?.contains("unsubmitted",true) == true
                                } as ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>


                                // Collect the module items that belong to each not completed assignment
                                if(notCompletedStatusFilteredList.size != 0){
                                    // Example: with not-completed assignment ids 11 and 12 and
                                    // module items with contentIds 11, 12 and 40, the final list
                                    // holds the items for 11 and 12. An item matching two
                                    // assignments would be added twice.
                                    notCompletedStatusFilteredList.forEach { items ->
                                        statusFilteredItemList = overDueFilteredMainList.filter { statusFilterItem ->
                                            statusFilterItem.contentId == items.assignmentId
                                        } as ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>
                                        statusFinalFilteredItemList.addAll(statusFilteredItemList)
                                    }
                                }


                                // Only items with a dueAt that is already in the past are kept.
                                overDueFilteredItemList = statusFinalFilteredItemList.filter { overdueFilterItem ->
                                    overdueFilterItem.contentDetails?.dueAt?.let { isPastDue(it) } == true
                                } as ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>

                                setOverDueList()
                                setupExpandableListView(moduleResponse)
                            }

                            // For a null response this logs the text "null", via Kotlin's nullable
                            // toString.
                            Log.d(TAG, "Canvas moduleResponse:"+moduleResponse.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    Status.ERROR -> {
                        dataBindingCanvasCourses.centerProgressBarCanvasCourses.root.visibility =
                            GONE
                        DialogUtils.showGenericErrorDialog(this)
                    }
                }
            }
        }
    }

    /**
     * Returns true when dueAt, read as a UTC timestamp in the literal-Z pattern, is earlier than
     * the current time. Text that doesn't match the pattern is also treated as past due.
     */
    private fun isPastDue(dueAt: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        // The ParsePosition overload returns null on a parse failure instead of throwing
        // ParseException.
        val due = format.parse(dueAt, ParsePosition(0)) ?: return true
        return due.time < System.currentTimeMillis()
    }

    private fun setOverDueList(){
        // Cleared first so that repeated module successes don't stack duplicate rows.
        dataBindingCanvasCourses.overDueLayout.removeAllViews()
        if(overDueFilteredItemList.size == 0){
            dataBindingCanvasCourses.overDueLayoutMain.visibility = GONE
        }else{
            dataBindingCanvasCourses.overDueLayoutMain.visibility = VISIBLE
            for ((i, overDueItem) in overDueFilteredItemList.withIndex()) {   // Add over due items to screen
                // Inflating with a null parent means the layout params on the row's root are not
                // applied.
                val li = LayoutInflater.from(this).inflate(R.layout.module_todo_over_due_list_items, null)
                li.findViewById<TextView>(R.id.overDueListItem).text = overDueItem.title

                // Over due date label
                val overDueDate = li.findViewById<TextView>(R.id.overDueDate)
                val overDueListItemLayout = li.findViewById<RelativeLayout>(R.id.overDueListItemLayout)

                val dueAtDate = Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(overDueItem.contentDetails?.dueAt, Constants.DATE_FORMAT_AM_PM))

                val now = System.currentTimeMillis()
                // The current time is formatted in the same UTC pattern as dueAt, so both values
                // pass through identical Util conversions below.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date1 = simpleDateFormat.format(now)

                val f = Util.convertDateLocalToCSTTodo(Util.convertUtcToLocal1(overDueItem.contentDetails?.dueAt))
                val f1 = Util.convertDateLocalToCSTTodo(Util.convertUtcToLocal1(date1))

                var sdf = SimpleDateFormat("MM/dd/yyyy")

                // Both converted strings must match MM/dd/yyyy. A ParseException here escapes to
                // callModulesAPI's catch, leaving the overdue section partly built and the
                // expandable list not set up.
                val date = sdf.parse(f1);
                val date2 = sdf.parse(f);

                // Whole days between the two dates; integer division truncates any partial day.
                // Example: a 259,200,000 ms gap divided by 86,400,000 gives 3. abs() makes the
                // order of the two dates irrelevant.
                val difference = abs(date.time - date2.time) / (24*60*60*1000);
                overDueDate.text = "Due on $difference"
                // The visible label, e.g. "Due 3 days ago". An item due on the same local day
                // reads "Due 0 days ago".
                overDueDate.text = "Due $difference days ago"

                dataBindingCanvasCourses.overDueLayout.addView(li)
                // The listener is attached to the inner RelativeLayout, not to the inflated root.
                overDueListItemLayout.setOnClickListener(
                    SwitchingClickListener(
                        overDueItem,
                        this, 1
                    )
                )
            }

        }
    }

    private fun setupExpandableListView(
        moduleResponse: CanvasModuleListResponseBean,
    ) {
        val expandableListView = dataBindingCanvasCourses.expandableListCourseWork



        val ecl = object : CanvasModulesTodoExpandableListAdapter.ExpandCollapseListener {
            override fun onArrowClicked(groupPosition: Int, parent: ViewGroup, isExpanded: Boolean) {
                // groupPosition is used as an index into moduleResponse, the same list handed to
                // the adapter below.
                val name = moduleResponse[groupPosition].name
                (parent as ExpandableListView).apply {
                    if (isExpanded)
                        collapseGroup(groupPosition)
                    else
                        expandGroup(groupPosition, true)
                }
                val collapseExpandString = if (isExpanded) ":collapse" else ":expand"
                OmnitureTrack.trackAction("canvas:todo:" + name + collapseExpandString)
            }

            override fun onGroupTextClicked(groupPosition: Int, parent: ViewGroup, isExpanded: Boolean) {
                val name = moduleResponse[groupPosition].name
                (parent as ExpandableListView).apply {
                    if (isExpanded)
                        collapseGroup(groupPosition)
                    else
                        expandGroup(groupPosition, true)
                }
                val collapseExpandString = if (isExpanded) ":collapse" else ":expand"
                OmnitureTrack.trackAction("canvas:todo:" + name + collapseExpandString)
            }
        }

        // A new adapter is created on every modules success, pairing all modules with the current
        // overdue items.
        expandableListView.setAdapter(CanvasModulesTodoExpandableListAdapter(this, moduleResponse, overDueFilteredItemList, ecl))
        expandableListView.setOnGroupExpandListener(TodoGroupExpandListener(this, expandableListView))
        expandableListView.setOnGroupCollapseListener(TodoGroupCollapseListener)
        expandableListView.setOnChildClickListener(TodoItemClickListener(moduleResponse, this))
        expandableListView.setOnGroupClickListener(TodoGroupClickListener.INSTANCE)
    }

    /**
     * Opens the Canvas content in CanvasCommonInAppBrowserActivity, passing the stored access
     * token (possibly empty), the URL and the title, with a slide-up enter animation.
     */
    fun openInAppBrowser(contentUrl: String?, contentTitle: String?) {
        val inAppBrowserIntent = Intent(applicationContext, CanvasCommonInAppBrowserActivity::class.java)
        inAppBrowserIntent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        inAppBrowserIntent.putExtra(Constants.CONTENT_URL, contentUrl)
        inAppBrowserIntent.putExtra(Constants.CONTENT_TITLE, contentTitle)
        startActivity(inAppBrowserIntent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    /**
     * Finishes the activity directly instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Flag transitions: a connected call while the flag is true clears it to null and hides the
     * on-screen network layout. Every other call sets the flag to true, including a connected call
     * while it is null. So the first connected call after a reset only arms the flag.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
            dataBindingCanvasCourses.networkLayoutOnScreen.root.visibility = GONE
        } else
            isNetworkFailedDueToConnectivity = true
    }

    override fun onPause() {
        super.onPause()
        // The receiver field is not reset to null; onResume replaces it with a new instance.
        connectivityReceiver?.also {
            unregisterReceiver(it)
            ConnectivityReceiver.Companion.connectivityReceiverListener = null
        }
    }

    companion object {
        /**
         * Log tag used by the Log.d calls in the request chain.
         */
        const val TAG = "CanvasTodoItemsActivity"
    }

    /**
     * Registration happens in a property initializer, during construction, which meets the rule
     * that registerForActivityResult be called before the activity is started.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            CanvasRefreshResultListener(
                this,
                4
            )
        )


}
