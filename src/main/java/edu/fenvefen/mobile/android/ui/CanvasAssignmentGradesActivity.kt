/*
 * Shows a Canvas course's graded and submitted work in one list, in a mode chosen by the
 * GRADE_TYPE extra: "Other" lists grades from other-grade groups, and any other value lists
 * assignment grades plus unsubmitted assignments that are undated or due soon. Each load is a
 * chain of LiveData observers: groups, then the assignment list, then API grades matched to
 * assignments, then stored grades and, in assignment mode, stored statuses, and finally an
 * adapter. Results build up in the list fields, which resetLists empties. onResume and a reconnect
 * after a recorded failure both clear the lists and restart the chain.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import ui.click.ActivityClickListener

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasGradedAssignmentListAdapter
import edu.fenvefen.mobile.android.adapters.CanvasOtherGradesAdapter
import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCanvasGradeAssignmentsBinding
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import app.listeners.AssignmentComparator
import app.listeners.AssignmentGroupsObserver
import app.listeners.GradeDateComparator
import app.listeners.GradedAssignmentComparator
import app.listeners.GradedAtComparator
import app.listeners.RefreshResultListener

class CanvasAssignmentGradesActivity: MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * The loaders compare this with "Other" and the title compares it with "Assignment", so a
     * value that is neither shows the Other Grades title but loads in assignment mode.
     */
    private var gradeType: String = ""
    lateinit var dataBindingCanvasGrades: ActivityCanvasGradeAssignmentsBinding
    private var connectivityReceiver: ConnectivityReceiver? = null
    lateinit var gradesViewModel: CanvasViewModel
    var courseTitle: String? = null
    var courseId: String = ""
    private var authToken: String? = null
    var bearerAuthToken: String? = null
    /**
     * Bundle.getInt returns 0 when the key is absent, so this is null only when the intent has no
     * extras at all; the later userId!! calls then throw.
     */
    private var userId: Int? = 0
    private var gradedAssignmentAdapter: CanvasGradedAssignmentListAdapter? = null
    var otherGradesAdapter: CanvasOtherGradesAdapter? = null
    /**
     * The list fields below are only emptied by resetLists, so every load must start with it or
     * earlier results stay and block new ones as duplicates.
     */
    var otherGradeAssignments = ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>()
    /**
     * Filled in step with otherGradeAssignments, so index i here pairs with index i there until
     * sortOtherGrades reorders these grades.
     */
    private var otherGradeItems = ArrayList<GradedAssignmentListLMSItem>()
    /**
     * The first matching loop appends here in step with matchedGradedItems, but the due-soon loop
     * appends here alone, so the two lists can differ in length.
     */
    var assignmentStatusItems = ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>()
    var undatedStatusItems = ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>()
    var matchedGradedItems = ArrayList<GradedAssignmentListLMSItem>()
    /**
     * Filled by sortAssignmentGrades with graded entries first, then submitted ones; it is
     * appended to rather than rebuilt.
     */
    private var sortedGradedItems: ArrayList<GradedAssignmentListLMSItem> = arrayListOf()
    /**
     * uniqueStatusItems, uniqueGradedItems and uniqueDbGrades receive the first entry per id from
     * the three removeDuplicate methods and are what the adapters receive.
     */
    var uniqueStatusItems = ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>()
    private var uniqueGradedItems = ArrayList<GradedAssignmentListLMSItem>()
    private var uniqueDbGrades = ArrayList<CanvasGradesDBBean.GradesList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCanvasGrades = DataBindingUtil.setContentView<ViewDataBinding>(this,
            R.layout.activity_canvas_grade_assignments
        ) as ActivityCanvasGradeAssignmentsBinding
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer ${authToken}"
        userId = intent.extras?.getInt(Constants.CANVAS_USER_ID)
        // The !! throws when the intent carries no extras, so the null check on intent.extras
        // further down is true whenever it is reached.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""

        // The listener is static; onStop sets it back to null and onResume sets it again.
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingCanvasGrades.networkLayout.root)
        // The receiver is registered on this context here and unregistered in onDestroy.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)

        val refreshColor = ContextCompat.getColor(this, R.color.checkBoxColor)
        dataBindingCanvasGrades.refreshView.setColorSchemeColors(refreshColor)
        //Pull to refresh
        dataBindingCanvasGrades.refreshView.setOnRefreshListener(RefreshResultListener(this, 0))

        val apiService: APIInterface =
            RetrofitClientCanvasLMS.getAPIService()
        // For the same owner ViewModelProvider hands back the existing CanvasViewModel, so the
        // factory only runs when none is stored yet.
        gradesViewModel = ViewModelProvider(
            this,
            ViewModelFactory(apiService, application)
        )[CanvasViewModel::class.java]

        dataBindingCanvasGrades.toolbar.backButtonLayout.setOnClickListener(
            ActivityClickListener(this, 1)
        )
        if (intent.extras != null) {
            // A missing GRADE_TYPE gives a null String, and toString turns it into the text
            // "null", which takes the non-"Other" paths.
            gradeType = intent.extras!!.getString(Constants.GRADE_TYPE).toString()
            dataBindingCanvasGrades.toolbar.courseTitleTxt.text = courseTitle

            val genericTitle = if (gradeType == "Assignment") "Assignment Grades" else "Other Grades"
            dataBindingCanvasGrades.toolbar.genericTitleTxt.text = genericTitle
        }
    }

    /**
     * Also hides the group header and shows the progress bar, so a load should start right after
     * this; the bar is hidden again by whichever observer reaches SUCCESS or ERROR.
     */
    fun resetLists(){
        otherGradeItems.clear()
        otherGradeAssignments.clear()
        assignmentStatusItems.clear()
        undatedStatusItems.clear()
        matchedGradedItems.clear()
        uniqueGradedItems.clear()
        uniqueDbGrades.clear()
        sortedGradedItems.clear()
        uniqueStatusItems.clear()
        dataBindingCanvasGrades.assignmentGroupHeader.visibility = View.GONE
        dataBindingCanvasGrades.progressBarGradeslist.visibility = View.VISIBLE
    }

    /**
     * Runs once the groups and assignment list are available: it matches API grades to assignments
     * by id, sorts each match into other-grade or assignment lists by group name, then hands on to
     * getAssignmentGradesFromDB. lmsResponse and the grades response must be non-null, or the
     * catch below ends this emission.
     */
    fun setUpGradedAssignmentAPIViewModel(lmsResponse: AssignmentListCanvasLMS?, groupsBean: CanvasAssignmentGroupsBean?) {
        val linearLayoutManager = LinearLayoutManager(this@CanvasAssignmentGradesActivity)
        dataBindingCanvasGrades.gradesListView.layoutManager = linearLayoutManager

        gradesViewModel.getAllGradesAPI(bearerAuthToken!!, userId!!, courseId).observe(
            this@CanvasAssignmentGradesActivity,
            {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> try {
                            dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                            val gradesResponse = resource.data as CanvasGradedAssignmentListBean?
                            // To Avoid duplicate data
                            val gradesItems = removeDuplicateEntries(gradesResponse!!)
                            dataBindingCanvasGrades.dataLayout.visibility = View.VISIBLE

                            // iterate through the master list of assignments
                            for (item in lmsResponse!!) {
                                // iterate through the list of grades
                                for (grade in gradesItems) {
                                    if (gradeType == "Other") {
                                        // Identify Assignment which has a grade available
                                        if (item.id == grade.assignmentId && (grade.workflowState == "graded" || grade.workflowState == "pending_review") && grade.score != null) {
                                            // The two group checks below are independent, so an
                                            // assignment whose group name passes both is added to
                                            // both pairs of lists.
                                            val assignmentGroupName =
                                                Util.getAssignmentsGroupName(
                                                    item.id,
                                                    lmsResponse,
                                                    groupsBean
                                                ) as String
                                            if (Util.isOtherGrades(assignmentGroupName)) {
                                                otherGradeAssignments.add(item)
                                                otherGradeItems.add(grade)
                                            }
                                            if (Util.isAssignmentGrades(assignmentGroupName)) {
                                                assignmentStatusItems.add(item)
                                                matchedGradedItems.add(grade)
                                            }
                                        }
                                    } else {
                                        // Identify Assignment which has grade avaialble or is submitted
                                        if (item.id == grade.assignmentId && (grade.workflowState == "graded" || grade.workflowState == "pending_review") && grade.score != null || (item.id == grade.assignmentId && grade.workflowState == "submitted")
                                        ) {
                                            val assignmentGroupName =
                                                Util.getAssignmentsGroupName(
                                                    item.id,
                                                    lmsResponse,
                                                    groupsBean
                                                ) as String
                                            if (Util.isOtherGrades(assignmentGroupName)) {
                                                otherGradeAssignments.add(item)
                                                otherGradeItems.add(grade)
                                            }
                                            if (Util.isAssignmentGrades(assignmentGroupName)) {
                                                assignmentStatusItems.add(item)
                                                matchedGradedItems.add(grade)
                                            }
                                        }
                                    }
                                }
                            }
                            // Add unsubmitted assignments that are undated, late or due within a week
                            for (aItem in lmsResponse) {
                                // A null hasSubmittedSubmissions throws here; the catch below then
                                // stops the rest of this emission, including the no-data and DB
                                // steps.
                                if (!aItem.hasSubmittedSubmissions!!) {
                                    val assignmentGroupName =
                                        Util.getAssignmentGroupUsingId(aItem.assignmentGroupId, groupsBean) as String
                                    if (Util.isAssignmentGrades(assignmentGroupName)) {
                                        // The || chain stops at the first true check, so the date
                                        // checks only run when dueAt is set and the !! calls never
                                        // see null.
                                        if (aItem.dueAt == null || Util.isCanvasDateIsLate(aItem.dueAt!!) || Util.isCanvasDateDueToday(
                                                aItem.dueAt!!
                                            ) || Util.isCanvasDateDueWithinThreeDays(aItem.dueAt!!) || Util.isCanvasDateDueWithinWeek(
                                                aItem.dueAt!!
                                            )
                                        ) {
                                            assignmentStatusItems.add(aItem)
                                        }
                                    }
                                }
                            }

                            // In Other mode stored grades are always read, even with no matches,
                            // while the header or no-data text is chosen from otherGradeItems.
                            if (gradeType == "Other") {
                                getAssignmentGradesFromDB(groupsBean, gradeType)

                                if (otherGradeItems.size != 0) {
                                    dataBindingCanvasGrades.assignmentGroupHeader.visibility = View.VISIBLE
                                    dataBindingCanvasGrades.gradesListView.visibility = View.VISIBLE
                                } else {
                                    dataBindingCanvasGrades.noDataText.visibility = View.VISIBLE
                                }
                            } else if (assignmentStatusItems.size != 0) {
                                getAssignmentGradesFromDB(groupsBean, gradeType)
                            } else {
                                dataBindingCanvasGrades.noDataText.visibility = View.VISIBLE
                            }

                            Log.d("LMS Assignment Response:", gradesResponse.toString())
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        Status.ERROR -> {
                            dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            })
    }

    /**
     * Reads the locally stored grades for this user and course, removes duplicate assignment ids,
     * then either finishes the Other view here or passes the stored grades on to
     * getAssignmentStatusFromDB.
     */
    private fun getAssignmentGradesFromDB(groupsBean: CanvasAssignmentGroupsBean?, gradeType: String) {
        gradesViewModel.getAllCanvasGradeByUserId(userId!!, courseId).observe(this@CanvasAssignmentGradesActivity, Observer {
            when (it.status) {
                Status.LOADING -> {
                    dataBindingCanvasGrades.progressBarGradeslist.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    val gradesResponse = it.data as List<CanvasGradesDBBean.GradesList>?
                    dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                    val gradesItems = removeDuplicateEntriesInDB(gradesResponse)
                    if (gradeType == "Other") {
                        // Sorting comes first so the adapter and the mark-as-read call both get
                        // otherGradeItems in the same order.
                        sortOtherGrades()
                        initializeAdapterForOtherGrades(otherGradeAssignments, otherGradeItems, groupsBean, gradeType, gradesItems, courseId)
                        makeReadStatus(bearerAuthToken!!, otherGradeItems)
                    } else {
                        getAssignmentStatusFromDB(groupsBean, gradeType, gradesItems)
                    }
                }
                Status.ERROR -> {
                    dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                    Util.trace(it.message)
                }
            }
        })
    }

    /**
     * Final step in assignment mode: reads stored assignment statuses, prepares the ordered grade
     * list and the unique status list, then builds the adapter and shows the list.
     */
    private fun getAssignmentStatusFromDB(
        groupsBean: CanvasAssignmentGroupsBean?,
        gradeType: String,
        dbGrades: ArrayList<CanvasGradesDBBean.GradesList>
    ) {
        gradesViewModel.getAllAssignmentStatusByUserId(userId!!, courseId).observe(this@CanvasAssignmentGradesActivity, Observer {
            when (it.status) {
                Status.LOADING -> {
                    dataBindingCanvasGrades.progressBarGradeslist.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    val statusResponse = it.data as List<CanvasAssignmentDBBean.AssignmentList>?
                    dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                    // The order matters: sortAssignmentGrades fills sortedGradedItems and
                    // removeDuplicateStatusEntries fills uniqueStatusItems, and initializeAdapter
                    // needs both lists.
                    sortAssignmentGrades()
                    removeDuplicateStatusEntries(assignmentStatusItems)
                    sortAssignmentStatus()
                    initializeAdapter(uniqueStatusItems, sortedGradedItems, groupsBean, gradeType, dbGrades, statusResponse, userId!!, courseId)
                    dataBindingCanvasGrades.gradesListView.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                    Util.trace(it.message)
                }
            }
        })
    }

    private fun initializeAdapter(
        statusItems: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>,
        gradedItems: ArrayList<GradedAssignmentListLMSItem>,
        groupsBean: CanvasAssignmentGroupsBean?,
        gradeType: String,
        dbGrades: ArrayList<CanvasGradesDBBean.GradesList>,
        statusResponse: List<CanvasAssignmentDBBean.AssignmentList>?,
        userId: Int,
        courseId: String
    ) {
        // The adapter gets the raw authToken, while the API calls in this class use the "Bearer
        // "-prefixed bearerAuthToken.
        gradedAssignmentAdapter = CanvasGradedAssignmentListAdapter(
            this@CanvasAssignmentGradesActivity, statusItems, gradedItems, groupsBean, gradeType, authToken!!, dbGrades, userId, courseId, courseTitle, statusResponse as ArrayList<CanvasAssignmentDBBean.AssignmentList>?, object : CanvasGradedAssignmentListAdapter.CourseItemListener {
                override fun onItemClicked(newsitem: GradedAssignmentListLMSItem) {
                }
            })
        dataBindingCanvasGrades.gradesListView.adapter = gradedAssignmentAdapter

        OmnitureTrack.trackState("canvas:grades-and-status:assignments")
    }

    private fun initializeAdapterForOtherGrades(
        otherAssignments: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>,
        otherGrades: ArrayList<GradedAssignmentListLMSItem>,
        groupsBean: CanvasAssignmentGroupsBean?,
        gradeType: String,
        dbGrades: ArrayList<CanvasGradesDBBean.GradesList>,
        courseId: String
    ) {
        // The grades list is passed before the assignments list, the reverse of the order in
        // initializeAdapter.
        otherGradesAdapter = CanvasOtherGradesAdapter(this@CanvasAssignmentGradesActivity, otherGrades, otherAssignments, groupsBean, gradeType, dbGrades, courseId, object : CanvasOtherGradesAdapter.CourseItemListener {
            override fun onItemClicked(newsitem: GradedAssignmentListLMSItem) {

            }
        })
        dataBindingCanvasGrades.gradesListView.adapter = otherGradesAdapter

        OmnitureTrack.trackState("canvas:grades-and-status:other-grades")
    }

    // Mark the listed grades as read
    private fun makeReadStatus(token: String, gradedItems: ArrayList<GradedAssignmentListLMSItem>) {
        // Only the Other-mode path calls this, after the adapter is built, with the sorted
        // otherGradeItems; the response is only cast and is not shown.
        gradesViewModel.makeReadStatusForCanvasGrades(token, userId!!, courseId, gradedItems).observe(this@CanvasAssignmentGradesActivity, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> try {
                        val markAsReportResponse = resource.data as CanvasGradedAssignmentListBean?
                        dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    Status.ERROR -> {
                        dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        dataBindingCanvasGrades.progressBarGradeslist.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    // An entry counts as a duplicate when a kept entry has the same or no assignment id
    private fun removeDuplicateEntries(gradesList: List<GradedAssignmentListLMSItem>): ArrayList<GradedAssignmentListLMSItem> {
        // Worked example: ids [7, 7, 9] keep [7, 9]. The result is the field itself,
        // so entries from earlier calls stay until resetLists runs.
        for (item in gradesList) {
            var isDuplicate = false
            for (obj in uniqueGradedItems) {
                if (obj.assignmentId == item.assignmentId) {
                    isDuplicate = true
                }
            }
            if (!isDuplicate) {
                uniqueGradedItems.add(item)
            }
        }
        return uniqueGradedItems
    }

    /**
     * Same first-id-wins rule as removeDuplicateEntries, applied to stored grades and kept in
     * uniqueDbGrades; a null list throws at the !!.
     */
    private fun removeDuplicateEntriesInDB(gradesList: List<CanvasGradesDBBean.GradesList>?): ArrayList<CanvasGradesDBBean.GradesList> {
        for (item in gradesList!!) {
            var isDuplicate = false
            for (obj in uniqueDbGrades) {
                if (obj.assignmentId == item.assignmentId) {
                    isDuplicate = true
                }
            }
            if (!isDuplicate) {
                uniqueDbGrades.add(item)
            }
        }
        return uniqueDbGrades
    }

    /**
     * Keeps the first assignment for each id in uniqueStatusItems; for example ids [3, 5, 3] keep
     * [3, 5]. An assignment found by both the grade match and the due-soon loop is therefore kept
     * once.
     */
    private fun removeDuplicateStatusEntries(statusItems: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>) {
        for (item in statusItems) {
            var isDuplicate = false
            for (obj in uniqueStatusItems) {
                if (obj.id == item.id) {
                    isDuplicate = true
                }
            }
            if (!isDuplicate) {
                uniqueStatusItems.add(item)
            }
        }
    }

    /**
     * Splits matchedGradedItems by workflowState and appends to sortedGradedItems; other states
     * are dropped. For example states [submitted, graded, pending_review] give [graded,
     * submitted].
     */
    private fun sortAssignmentGrades() {
        val submittedItems = ArrayList<GradedAssignmentListLMSItem>()
        val gradedItems = ArrayList<GradedAssignmentListLMSItem>()
        for (item in matchedGradedItems) {
            if (item.workflowState == "graded") {
                gradedItems.add(item)
            } else if (item.workflowState == "submitted") {
                submittedItems.add(item)
            }
        }
        gradedItems.sortWith(GradedAtComparator)
        submittedItems.sortWith(GradeDateComparator.SUBMITTED_ORDER)
        // graded assignments come first, submitted ones after them
        for (item in gradedItems) {
            sortedGradedItems.add(item)
        }
        for (item in submittedItems) {
            sortedGradedItems.add(item)
        }
    }

    /**
     * Applies AssignmentComparator to what undatedStatusItems already holds, then appends every
     * assignmentStatusItems entry that has no due date.
     */
    private fun sortAssignmentStatus() {
        undatedStatusItems.sortWith(AssignmentComparator)
        for (aItem in assignmentStatusItems) {
            if (aItem.dueAt == null) {
                undatedStatusItems.add(aItem)
            }
        }
    }

    /**
     * The sort changes only the grades list, not otherGradeAssignments.
     */
    private fun sortOtherGrades() {
        otherGradeItems.sortWith(GradedAssignmentComparator)
    }

    /**
     * Groups are fetched first; the assignment list follows (AssignmentGroupsObserver), and both
     * go on to setUpGradedAssignmentAPIViewModel, which routes by group name.
     */
    fun fetchAssignmentGroups(){
        gradesViewModel.getAssignmentGroupCanvasAPI(bearerAuthToken!!, courseId).observe(this@CanvasAssignmentGradesActivity, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> try {
                        // The assignment list is requested only when the groups cast succeeds; a
                        // failed cast is printed and nothing more loads.
                        val canvasAssignmentGroupsBean = resource.data as CanvasAssignmentGroupsBean
                        gradesViewModel.getAssignmentListAPI(bearerAuthToken!!, courseId).observe(this@CanvasAssignmentGradesActivity, AssignmentGroupsObserver(this@CanvasAssignmentGradesActivity, canvasAssignmentGroupsBean))
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    // A groups error hides the progress bar and ends the chain with the list still
                    // hidden.
                    Status.ERROR -> dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                    Status.LOADING -> {
                    }
                }
            }
        })
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A reload happens only when a connected event follows a recorded failure. A disconnected
        // event sets the flag to true.
        if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
            // Clearing the flag before reloading means later connected events do nothing until
            // another disconnect sets it again.
            isNetworkFailedDueToConnectivity = null
            DialogUtils.releaseGenericDialog()
            resetLists()
            fetchAssignmentGroups()
        } else if (!isConnected) isNetworkFailedDueToConnectivity = true
    }

    /**
     * Each return to the foreground starts a full reload from empty lists, and the list stays
     * hidden until an adapter is set.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        resetLists()
        dataBindingCanvasGrades.gradesListView.visibility = View.GONE
        fetchAssignmentGroups()
    }

    override fun onStop() {
        super.onStop()
        // Unregister broadcast listener when activity is gone
        if (connectivityReceiver != null) {
            LocalBroadcastManager.getInstance(this@CanvasAssignmentGradesActivity).unregisterReceiver(connectivityReceiver!!)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
        // The lists are emptied on stop as well, so nothing from this load is left when onResume
        // starts the next one.
        resetLists()
    }

    override fun onDestroy() {
        // This unregisters the receiver from the same context that registerReceiver used in
        // onCreate.
        connectivityReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    /**
     * Asks the API for a session URL for the given address and opens it with an ACTION_VIEW
     * intent; the ViewModelProvider call gets the existing view model for this activity.
     */
    fun openUrlInExternalBrowser(url: String) {
        val apiService: APIInterface = RetrofitClientCanvasLMS.getAPIService()
        gradesViewModel = ViewModelProvider(this, ViewModelFactory(apiService, application)).get(
            CanvasViewModel::class.java)

        gradesViewModel.getLoginSessionAPI(bearerAuthToken!!, url).observe(this@CanvasAssignmentGradesActivity, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                        try {
                            val loginSessionResponse = resource.data as CanvasSessionTokenBean?
                            val sessionTokenUrl = loginSessionResponse?.sessionUrl!!
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sessionTokenUrl))
                            startActivity(intent)
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                    Status.ERROR -> dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                    Status.LOADING -> dataBindingCanvasGrades.progressBarGradeslist.visibility = View.VISIBLE
                }
            }
        })
    }

    companion object {
        const val defaultIndex = 0
    }
}
