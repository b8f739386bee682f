/*
 * Shows a course's grades by chaining four requests: loadAssignments fetches the assignment list,
 * callCanvasAllGradesAPI fetches the user's graded submissions, callCurrentGradeAPI fetches the
 * course grade, and setupAssignmentGroupViewModels fetches assignment groups and builds the rows.
 * Each step starts the next one from inside its LiveData observer, so each load runs them in that
 * order. loadAssignments sets authorizationHeader and courseId, and the later steps read both with
 * !!, so it must run before them. A load can be started from onCreate, onResume, pull-to-refresh
 * and onNetworkConnectionChanged. The receiver is registered in onResume and removed in onPause.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityGradesBinding
import edu.fenvefen.mobile.android.databinding.GradesListRowCanvasBinding
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasCurrentGradesBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.AssignmentlistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import app.listeners.GradesAssignmentClickListener

/**
 * Implements the connectivity listener so the receiver registered in onResume can report to
 * onNetworkConnectionChanged.
 */
class CanvasGradesActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    companion object {
        /**
         * Used when the launching intent carries no extras at all.
         */
        const val DEFAULT_USER_ID = 0
    }

    /**
     * Null until the first onResume creates it, which is what onPause checks before unregistering.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    lateinit var canvasViewModel: CanvasViewModel
    /**
     * Holds the first enrollment's computed current score once the group request succeeds.
     */
    private var currentScore: Double = 0.0
    /**
     * Raw token from the intent; loadAssignments prefixes it with "Bearer " to form
     * authorizationHeader.
     */
    var authToken: String? = null

    /**
     * Null until loadAssignments runs; all three later request methods dereference it with !!, so
     * calling them earlier throws.
     */
    private var authorizationHeader: String? = null
    /**
     * Set from the intent in loadAssignments, or "" when the extra is missing, and read with !! by
     * the later steps.
     */
    var courseId: String? = null
    lateinit var dataBindingCanvas: ActivityGradesBinding
    // Read by GradesAssignmentClickListener; the JVM getter keeps clear of the framework's Context.getUserId().
    @get:JvmName("canvasUserId")
    var userId: Int = DEFAULT_USER_ID
    var userType: String? = null
    var emptyText: String? = ""
    private lateinit var assignmentListViewModel: AssignmentlistViewModelCanvasLMS
    /**
     * Backing list for removeDuplicateEntries, which returns this same instance, so the list
     * handed to the row builder is the one cleared on the next load.
     */
    private var uniqueAssignments: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem> = arrayListOf()
    var visibleSections: ArrayList<String> = arrayListOf()
    var courseTitle: String = ""


    /**
     * Second step: requests graded submissions for userId and courseId, and on success passes them
     * on with the assignment list. LOADING is ignored here, so the progress bar stays as
     * loadAssignments left it. On error it hides the progress bar and shows the generic error
     * dialog. Each call attaches a new observer bound to this activity's lifecycle.
     */
    private fun callCanvasAllGradesAPI(assignmentList: AssignmentListCanvasLMS?) {
        val allCourseGradesAPI = canvasViewModel.getAllGradesAPI(authorizationHeader!!, userId, courseId!!)
        allCourseGradesAPI.observe(this, Observer { response: Resource<CanvasGradedAssignmentListBean>? ->
            when (response?.status) {
                Status.SUCCESS -> {
                    try {
                        val gradedAssignmentList: CanvasGradedAssignmentListBean? = response.data
                        // An exception thrown while starting the next step is printed and
                        // otherwise ignored.
                        callCurrentGradeAPI(assignmentList, gradedAssignmentList)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    dataBindingCanvas.progressBar.root.visibility = View.GONE
                    DialogUtils.showGenericErrorDialog(this)
                }
                else -> {}
            }
        })
    }

    /**
     * Third step: requests the course's current grade, then deduplicates the assignment list
     * before building rows. Errors are handled the same way as in the previous step.
     */
    private fun callCurrentGradeAPI(assignmentList: AssignmentListCanvasLMS?, allGradedAssignments: CanvasGradedAssignmentListBean?) {
        val currentGradeAPI = canvasViewModel.getCurrentCourseGrade(authorizationHeader!!, courseId!!)
        currentGradeAPI.observe(this, Observer { response: Resource<CanvasCurrentGradesBean>? ->
            when (response?.status) {
                Status.SUCCESS -> {
                    try {
                        val currentGradesResponse: CanvasCurrentGradesBean? = response.data
                        val uniqueAssignments = removeDuplicateEntries(assignmentList)
                        // A null grade response throws at currentGradesResponse!!. The catch
                        // prints it, and the group request is never made.
                        setupAssignmentGroupViewModels(uniqueAssignments, currentGradesResponse!!, allGradedAssignments)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    dataBindingCanvas.progressBar.root.visibility = View.GONE
                    DialogUtils.showGenericErrorDialog(this)
                }
                else -> {}
            }
        })
    }

    /**
     * An assignment is kept only if no kept entry shares its name or id, so the first occurrence
     * wins. Once a kept entry has a null id, every later assignment is skipped. The list is a
     * field, and it is cleared on each call so only the current load's entries are kept. A null
     * list throws, and the caller's try catches it.
     */
    private fun removeDuplicateEntries(assignmentList: AssignmentListCanvasLMS?): ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem> {
        uniqueAssignments.clear()
        for (assignment in assignmentList!!) {
            var isDuplicate = false
            for (uniqueAssignment in uniqueAssignments) {
                if (uniqueAssignment.name == assignment.name || uniqueAssignment.id == assignment.id || uniqueAssignment.id == null) {
                    isDuplicate = true
                    break
                }
            }
            if (!isDuplicate) {
                uniqueAssignments.add(assignment)
            }
        }
        return uniqueAssignments
    }


    /**
     * Only the text between the first and second dot is checked. If it is exactly one character,
     * every ".0" is removed: "9/10.0" gives a part of "0", so the result is "9/10". "9.0/10.0"
     * gives a part of "0/10", so the text is returned unchanged. Text without a dot is returned
     * unchanged.
     */
    private fun removeZeroAfterDecimal(pointValue: String): String {
        var modifiedPointValue = pointValue
        if (pointValue.contains(".")) {
            val parts = pointValue.split(Regex("\\."))
            if (parts[1].length == 1) {
                modifiedPointValue = pointValue.replace(".0", "")
            }
        }
        return modifiedPointValue
    }

    /**
     * Final step: fetches assignment groups. On success it fills the score header, then adds a
     * header row per group, in response order. Under each header it adds one row for every
     * deduplicated assignment whose assignmentGroupId, parsed as Int, equals the group's id. An
     * assignment that matches no group gets no row.
     */
    private fun setupAssignmentGroupViewModels(
        assignmentList: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>,
        currentGradesResponse: CanvasCurrentGradesBean,
        allGradedAssignments: CanvasGradedAssignmentListBean?
    ) {
        val dynamicGroupAPI = canvasViewModel.getAssignmentGroupCanvasAPI(authorizationHeader!!, courseId!!)
        dynamicGroupAPI.observe(this, Observer { response: Resource<CanvasAssignmentGroupsBean?>? ->
            when (response?.status) {
                Status.LOADING -> {
                    dataBindingCanvas.progressBar.root.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // Clears earlier rows so a reload replaces the list instead of appending to
                    // it.
                    dataBindingCanvas.gradesContainer.removeAllViews()
                    // Reads only the first enrollment, and skips the score when there is none.
                    if (currentGradesResponse.enrollments.isNotEmpty()) {
                        currentScore = currentGradesResponse.enrollments[0].computedCurrentScore
                        // For example, a computed current score of 92.5 and a final grade of "A-"
                        // display as "92.5%(A-)". A whole score keeps its ".0", as in "90.0%".
                        val currentScoreText = "$currentScore%(${currentGradesResponse.enrollments[0].computedFinalGrade})"
                        dataBindingCanvas.currentGradeScore.text = currentScoreText
                    }
                    try {
                        val assignmentGroupResponse = response.data
                        // A null group list throws here. The catch prints it, leaves the container
                        // empty, and skips the progress and score-layout updates below.
                        assignmentGroupResponse!!.forEachIndexed { _, assignmentGroup ->
                            val groupRowBinding = GradesListRowCanvasBinding.inflate(LayoutInflater.from(this))
                            val rowGroupName = groupRowBinding.assignmentGroupName
                            val dividerLine = groupRowBinding.dividerLine
                            rowGroupName.visibility = View.VISIBLE
                            rowGroupName.text = assignmentGroup.name
                            dividerLine.visibility = View.GONE
                            dataBindingCanvas.gradesContainer.addView(groupRowBinding.root)
                            assignmentList.forEach { assignment ->
                                if (assignmentGroup.id == assignment.assignmentGroupId!!.toInt()) {
                                    val rowBinding = GradesListRowCanvasBinding.inflate(LayoutInflater.from(this))
                                    val assignmentTextView = rowBinding.assignmentName
                                    val iconTextView = rowBinding.assignmentIcon
                                    val dueDate = rowBinding.dueDate
                                    val status = rowBinding.status
                                    val grade = rowBinding.gradeScore
                                    assignmentTextView.text = assignment.name
                                    assignmentTextView.visibility = View.VISIBLE
                                    dueDate.visibility = View.VISIBLE
                                    grade.visibility = View.VISIBLE
                                    // The display is measured for each row. The name view gets 57%
                                    // of the screen width, so 1080 px gives (1080 * 0.57).toInt()
                                    // = 615 px.
                                    val displayMetrics = DisplayMetrics()
                                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                                    val width = displayMetrics.widthPixels
                                    assignmentTextView.width = (width * 0.57).toInt()
                                    // The glyph is chosen by substring tests on the group name,
                                    // checked in this order, so a name containing both
                                    // "Assignments" and "Quizzes" takes the first branch.
                                    // Unmatched names get the same glyph as the first branch. A
                                    // null group name throws at name!!.
                                    when {
                                        assignmentGroup.name!!.contains("Assignments") || assignmentGroup.name!!.contains("Activities") -> {
                                            iconTextView.visibility = View.VISIBLE
                                            iconTextView.text = "\ue94f"
                                        }
                                        assignmentGroup.name!!.contains("Discussions") -> {
                                            iconTextView.visibility = View.VISIBLE
                                            iconTextView.text = "\ue95b"
                                        }
                                        assignmentGroup.name!!.contains("Daily Bonus") || assignmentGroup.name!!.contains("Quizzes") -> {
                                            iconTextView.visibility = View.VISIBLE
                                            iconTextView.text = "\ue967"
                                        }
                                        else -> {
                                            iconTextView.visibility = View.VISIBLE
                                            iconTextView.text = "\ue94f"
                                        }
                                    }
                                    // Every branch above makes the icon visible, so the
                                    // description is always set, as the group name, a comma, then
                                    // the icon string.
                                    if (iconTextView.isVisible) {
                                        iconTextView.contentDescription = assignmentGroup.name + "," + getString(R.string.icon)
                                    }
                                    // A present dueAt goes through Util.convertUtcToLocal with
                                    // Constants.DATE_FORMAT_AM_PM, then
                                    // Util.convertDateLocalToCSTCanvasDiscussion, and is prefixed
                                    // with "Due at ". A null dueAt shows the no_due_date string
                                    // instead.
                                    val date = assignment.dueAt?.let {
                                        "Due at " + Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(it, Constants.DATE_FORMAT_AM_PM))
                                    } ?: getString(R.string.no_due_date)
                                    dueDate.text = date
                                    // Graded entries are matched by assignment id. If several
                                    // match, the last one's grade and status text win. If none
                                    // match, the grade and status views keep their layout
                                    // defaults.
                                    allGradedAssignments?.forEach { gradedAssignment ->
                                        if (assignment.id == gradedAssignment.assignmentId) {
                                            val score = gradedAssignment.score
                                            if (score != null) {
                                                // For example, a score of 8.0 with 10.0 points
                                                // possible builds "8.0/10.0" before the decimal
                                                // cleanup.
                                                val scoreText = "$score/${assignment.pointsPossible}"
                                                val updatedScore = removeZeroAfterDecimal(scoreText)
                                                grade.text = updatedScore
                                            } else {
                                                // An ungraded match shows a dash over the points
                                                // possible, such as "-/10.0".
                                                grade.text = "-/${assignment.pointsPossible}"
                                            }
                                            // Branches are tested in order, so the status shown is
                                            // the first that applies. Not submitted needs no
                                            // submissions, not late, not missing and no grade.
                                            // Then come missing, late, an unsubmitted state with a
                                            // grade, and submitted without a grade. Any other
                                            // combination leaves the status view unchanged. A null
                                            // flag that is reached here throws and ends the loop.
                                            if ((!assignment.hasSubmittedSubmissions!! && !gradedAssignment.late!! && !gradedAssignment.missing!! && gradedAssignment.grade == null)
                                            ) {
                                                status.visibility = View.VISIBLE
                                                status.setText(R.string.not_submitted_text)
                                            } else if (gradedAssignment.missing!!) {
                                                status.visibility = View.VISIBLE
                                                status.setText(R.string.missing)
                                                status.setTextColor(
                                                    ContextCompat.getColor(this, R.color.capella_red
                                                )
                                            )
                                            } else if (gradedAssignment.late!!) {
                                                status.visibility = View.VISIBLE
                                                status.setText(R.string.late)
                                                status.setTextColor(ContextCompat.getColor(this, R.color.capella_red
                                                )
                                            )
                                            } else if (gradedAssignment.workflowState == "unsubmitted" || gradedAssignment.workflowState == "unSubmitted") {
                                                if (gradedAssignment.grade != null) {
                                                    status.visibility = View.VISIBLE
                                                    status.setText(R.string.not_submitted_text)
                                                }
                                            } else if (gradedAssignment.workflowState == "submitted" && gradedAssignment.grade == null) {
                                                status.visibility = View.VISIBLE
                                                status.setText(R.string.submitted)
                                                status.setTextColor(
                                                    ContextCompat.getColor(this,
                                                    R.color.green_status
                                                )
                                            )
                                            }
                                        }
                                    }
                                    // The listener gets this activity, the assignment and its
                                    // group. It reads userId through the canvasUserId getter.
                                    rowBinding.root.setOnClickListener(GradesAssignmentClickListener(this, assignment, assignmentGroup))
                                    dataBindingCanvas.gradesContainer.addView(rowBinding.root)
                                }
                            }
                        }
                        // The spinner is hidden and the score layout shown only after every row
                        // has been added.
                        dataBindingCanvas.progressBar.root.visibility = View.GONE
                        dataBindingCanvas.scoreLayout.visibility = View.VISIBLE
                        Log.d("LMS Assignment Group Response:", assignmentGroupResponse.toString())
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
                // Unlike the earlier steps, an error here only hides the progress bar and shows no
                // dialog.
                Status.ERROR -> {
                    dataBindingCanvas.progressBar.root.visibility = View.GONE
                }
                else -> {}
            }
        })
    }

    /**
     * Reads the launch extras, sets up the toolbar and the view model, and starts a load only when
     * online. onResume runs next and, while online, starts another load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes putContentView returns the binding for activity_grades.
        dataBindingCanvas = putContentView(R.layout.activity_grades, true) as ActivityGradesBinding
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        userType = intent.extras?.getString("user_type")
        // Bundle.getInt returns 0 for a missing key, so DEFAULT_USER_ID applies here only when the
        // intent has no extras.
        userId = intent.extras?.getInt(Constants.CANVAS_USER_ID) ?: DEFAULT_USER_ID
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""
        dataBindingCanvas.assignmentsToolbar.genericTitleTxt.text = getString(R.string.grades)
        dataBindingCanvas.assignmentsToolbar.courseTitleTxt.text = courseTitle
        dataBindingCanvas.assignmentsToolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button)
        dataBindingCanvas.assignmentsToolbar.backButtonLayout.setOnClickListener { finish() }
        val retrofitService = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(retrofitService, application)
        canvasViewModel = ViewModelProvider(this, viewModelFactory)[CanvasViewModel::class.java]
        // Offline, the full-screen offline layout replaces the receiver's banner, and no request
        // is made.
        if (Util.isDeviceOnline(this)) {
            dataBindingCanvas.networkLayoutOnScreen.root.visibility = View.GONE
            loadAssignments()
        } else {
            dataBindingCanvas.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingCanvas.networkLayout.root.visibility = View.GONE
        }
        OmnitureTrack.trackState("canvas:grades:list")
        val clrCheckin = ContextCompat.getColor(this, R.color.checkBoxColor)
        dataBindingCanvas.assignmentsListSwipeToRefresh.setColorSchemeColors(clrCheckin)
        // Offline, the listener shows the offline layout; online, it reloads. Either way it stops
        // the spinner.
        dataBindingCanvas.assignmentsListSwipeToRefresh.setOnRefreshListener {
            if (!Util.isDeviceOnline(this)) {
                dataBindingCanvas.networkLayoutOnScreen.root.visibility = View.VISIBLE
                dataBindingCanvas.networkLayout.root.visibility = View.GONE
                dataBindingCanvas.assignmentsListSwipeToRefresh.isRefreshing = false
            } else {
                loadAssignments()
                dataBindingCanvas.assignmentsListSwipeToRefresh.isRefreshing = false
            }
        }
    }

    /**
     * The receiver is registered here and unregistered in onPause, so connectivity callbacks
     * arrive only while the screen is in front. Assignments are requested again on every resume
     * while online.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingCanvas.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
        if (Util.isDeviceOnline(this)) {
            loadAssignments()
        }
    }


    /**
     * First step: sets authorizationHeader and courseId, which the later steps need, then requests
     * the assignment list. ViewModelProvider returns the same view model for this activity on
     * later calls, but each call observes a new LiveData from getAssignmentListAPI.
     */
    fun loadAssignments() {
        dataBindingCanvas.networkLayoutOnScreen.root.visibility = View.GONE
        val layoutManager = LinearLayoutManager(this)
        val retrofitService = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(retrofitService, application)
        assignmentListViewModel = ViewModelProvider(this, viewModelFactory)[AssignmentlistViewModelCanvasLMS::class.java]
        // A null authToken becomes the literal text "Bearer null" through the string template.
        authorizationHeader = "Bearer $authToken"
        // courseId is read from the intent again on every load.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        val dynamicAssignmentListAPI = assignmentListViewModel.getAssignmentListAPI(authorizationHeader!!, courseId!!)
        dynamicAssignmentListAPI.observe(this, Observer { response: Resource<AssignmentListCanvasLMS>? ->
            when (response?.status) {
                Status.LOADING -> {
                    dataBindingCanvas.progressBar.root.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    try {
                        val assignmentListResponse = response.data
                        // Data that is null here is passed on, and it throws later in
                        // removeDuplicateEntries, where a catch prints it.
                        callCanvasAllGradesAPI(assignmentListResponse)
                        Log.d("LMS Assignment Response:", assignmentListResponse.toString())
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
                // An error at this step only hides the progress bar.
                Status.ERROR -> {
                    dataBindingCanvas.progressBar.root.visibility = View.GONE
                }
                else -> {}
            }
        })
    }

    /**
     * Reloads only when a connection comes back after a recorded failure. The flag is then reset
     * to null, so one failure causes only one reload. A disconnect sets the flag, so the next
     * connect triggers a reload.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
            loadAssignments()
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    /**
     * The receiver field is not reset, and onResume replaces it with a new instance.
     */
    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }



    /**
     * visibleSections is emptied each time the activity leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        visibleSections.clear()
    }
}
