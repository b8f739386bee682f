/*
 * Shows the details of one Canvas assignment. onCreate reads the course, assignment and token
 * values from the launching Intent into fields. onResume registers a connectivity receiver and
 * then either loads faculty grades or, for other users, calls initViewModel. initViewModel fetches
 * the assignment detail, keeps its name and lock dates, and then loads the grade list into a
 * ResourceObserver8. showAssignmentDetails uses the list entry whose assignmentId matches to set
 * the status, attempts, lock state and submit button, and it wraps the Intent's HTML in an asset
 * template for a WebView. The fields set in onCreate and initViewModel must be filled before
 * showAssignmentDetails reads them.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import app.listeners.ResourceObserver8
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCanvasAssignmentDetailsLayoutBinding
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import java.util.Locale

/**
 * Implements View.OnTouchListener so that onTouch can record a touch for the WebView link
 * handling. It implements ConnectivityReceiverListener so that it can be the static listener that
 * onResume installs.
 */
class CanvasAssignmentDetailsActivity : BaseActivity(), View.OnTouchListener, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Read from the Intent and defaults to 0. It selects the matching entry in both the student
     * grade list and the faculty grade list, and it is forwarded to the submission screens.
     */
    var assignmentId = 0
    /**
     * Passed to the in-app browser. It is false until the WebView client opens a link, and after
     * that it stays true for every later open, including the submission link.
     */
    private var inAppBrowserFlag: Boolean? = false
    /**
     * A new receiver is built on each onResume and unregistered in onPause, so registrations stay
     * paired.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    lateinit var dataBindingView: ActivityCanvasAssignmentDetailsLayoutBinding
    lateinit var canvasViewModel: CanvasViewModel
    /**
     * The raw Canvas token from the Intent. It is forwarded to the submission screens and wrapped
     * as "Bearer <token>" for the API calls.
     */
    var canvasAuthToken: String? = null
    var assignmentTitle: String? = null
    var bearerAuthToken: String? = null
    var courseId: String = ""
    var canvasUserId = 0
    /**
     * The raw Canvas submission type. It is compared against "online_text_entry", "online_upload",
     * "discussion_topic", "none" and "external_tool" to pick the status text and which rows to
     * hide.
     */
    var submissionType: String = ""
    /**
     * A value of -1 is treated as unlimited: it is shown as "Unlimited" and always allows a
     * resubmit.
     */
    var allowedAttempts = 0
    /**
     * Taken from the matching entry's attempt. If that attempt is null, the previous value is
     * kept.
     */
    private var attemptCount = 0
    /**
     * A readable list of submission modes. Its brackets are stripped for display, and the
     * substrings "Text entry" and "File upload" decide which submit screen opens.
     */
    var submissionMode: String = ""
    /**
     * Set only from an entry in the "submitted" state. When non-null, the status becomes
     * "Submitted-<date>".
     */
    private var submittedAt: String? = null
    /**
     * Set to true only when the attempt count reaches allowedAttempts. No code here resets it to
     * false.
     */
    private var attemptsExhausted = false
    /**
     * Both lock dates come from the assignment detail response. The lock section is built only
     * when both are non-null.
     */
    var lockDate: String? = null
    var unlockDate: String? = null
    var courseTitle: String = ""
    private var submissionTypeText: String = ""
    val submissionTypeLabel: String get() = submissionTypeText
    var previewUrl: String = ""
    /**
     * The value "faculty" switches onResume to the faculty grade view and hides the submission
     * controls.
     */
    private var userType: String? = null
    private var userTouched = false
    /**
     * Holds the assignment name from the detail response. getAssignmentTypeName maps it to the
     * noun used in the lock text.
     */
    private var assignmentType: String = ""
    // The assignment's name as ActivityResourceObserver2 reads it from the assignment details.
    var assignmentTypeText: String
        get() = assignmentType
        set(value) { assignmentType = value }
    var filter: ArrayList<String> = ArrayList()
    /**
     * The charset used for both the WebView data and the data: history URL.
     */
    private val encoding = "UTF-8"

    /**
     * Every value that later code reads is copied out of the Intent here. The extras read with !!
     * must be present, otherwise a NullPointerException is thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingView = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_canvas_assignment_details_layout) as ActivityCanvasAssignmentDetailsLayoutBinding
        val week: String? = getIntent().getExtras()?.getString(Constants.WEEK_NUMBER)
        assignmentId = getIntent().getExtras()?.getInt(Constants.CANVAS_ASSIGNMENT_ID) ?: 0
        getIntent().getExtras()?.getString(Constants.ASSIGNMENT_GROUP_NAME)
        // SUBMISSION_TYPE, SUBMISSION_MODE, TITLE and DUE_DATE are required string extras. For
        // ALLOWED_ATTEMPTS, getInt returns 0 when the key is absent, so the !! fails only when the
        // Intent has no extras at all.
        submissionType = getIntent().getExtras()?.getString(Constants.SUBMISSION_TYPE)!!
        allowedAttempts = getIntent().getExtras()?.getInt(Constants.ALLOWED_ATTEMPTS)!!
        submissionMode = getIntent().getExtras()?.getString(Constants.SUBMISSION_MODE)!!
        courseTitle = getIntent().getExtras()?.getString("CourseTitle") ?: ""
        userType = getIntent().getExtras()?.getString("user_type") ?: ""
        canvasUserId = getIntent().getExtras()?.getInt(Constants.CANVAS_USER_ID) ?: 0
        courseId = getIntent().getStringExtra(Constants.COURSE_ID) ?: ""
        canvasAuthToken = getIntent().getExtras()?.getString(Constants.CANVAS_AUTH_TOKEN)
        getIntent().getExtras()?.getString(Constants.CONTENT_NAME)
        bearerAuthToken = "Bearer $canvasAuthToken"
        // A week of "3" gives "canvas:assignment:3:details", and an empty week gives the generic
        // state. A null week is not equal to "", so it takes the week branch.
        val states = if (week == "") "canvas:assignment:details" else "canvas:assignment:$week:details"
        OmnitureTrack.trackState(states)
        // ViewModelProvider returns the same CanvasViewModel for this activity. The factory
        // supplies the Canvas Retrofit service.
        canvasViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)).get(CanvasViewModel::class.java)
        dataBindingView.commonPullToRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.checkBoxColor))
        // Pull-to-refresh reruns the student load path in initViewModel. This happens for faculty
        // users as well.
        dataBindingView.commonPullToRefresh.setOnRefreshListener(OnRefreshListener { initViewModel() })
        dataBindingView.toolbar.genericTitleTxt.setText(HtmlCompat.fromHtml("Assignment Details", HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
        // For example, "[Text entry, File upload]" becomes "Text entry, File upload".
        submissionTypeText = submissionMode.replace("[", "").replace("]", "")
        dataBindingView.submissionType.setText(submissionTypeText)
        dataBindingView.toolbar.backHeaderTxt.setText(getIntent().getStringExtra(Constants.BACK_TITLE) ?: "")
        dataBindingView.toolbar.courseTitleTxt.setText(courseTitle)
        dataBindingView.toolbar.backButtonLayout.visibility = View.VISIBLE
        dataBindingView.rightArrow.contentDescription = getString(R.string.submission) + "," + getString(R.string.icon)
        // The back button reads as the plain back label when the title is "Back". Otherwise the
        // back title is appended to the label.
        if (getIntent().getStringExtra(Constants.BACK_TITLE) == "Back") dataBindingView.toolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button) else dataBindingView.toolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button) + getIntent().getStringExtra(Constants.BACK_TITLE)
        dataBindingView.toolbar.backButtonLayout.setOnClickListener { finish() }
        // Opens previewUrl, which stays empty until showAssignmentDetails finds a matching entry
        // that has a preview URL.
        dataBindingView.submissionLink.setOnClickListener { openInAppBrowser(this, previewUrl, getString(R.string.submission)) }
        assignmentTitle = getIntent().getExtras()?.getString(Constants.TITLE)!!
        dataBindingView.assignmentName.setText(assignmentTitle)
        // Any due date other than the literal "No due date" is converted from UTC to local time
        // and then formatted for display. That literal is shown as is.
        if (getIntent().getExtras()?.getString(Constants.DUE_DATE)!! != "No due date") dataBindingView.dueDate.setText(Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(getIntent().getExtras()?.getString(Constants.DUE_DATE), Constants.DATE_FORMAT_AM_PM))) else dataBindingView.dueDate.setText(getIntent().getExtras()?.getString(Constants.DUE_DATE))
    }

    /**
     * The receiver is registered here and unregistered in onPause. Faculty users load the course
     * grade view, and other users go through initViewModel.
     */
    override fun onResume() {
        super.onResume()
        // The listener is a static slot, so only the activity that resumed most recently receives
        // callbacks.
        ConnectivityReceiver.connectivityReceiverListener = this
        val myLayout = dataBindingView.networkLayout.root
        connectivityReceiver = ConnectivityReceiver(myLayout)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)
        if (userType == "faculty") {
            canvasViewModel.getGradesFacultyView(bearerAuthToken!!, courseId).observe(this, Observer { mCanvasGradesBean ->
                if (mCanvasGradesBean?.data == null) {
                    dataBindingView.gradePoint.setText("")
                    dataBindingView.gradePoint.setContentDescription("no current score")
                } else {
                    // Shows the currentGrade of the first grade whose assignmentId matches. If
                    // none matches, the text is set to null and the description ends with "null".
                    dataBindingView.gradePoint.setText(mCanvasGradesBean.data?.firstOrNull { it.assignmentId == assignmentId }?.currentGrade)
                    dataBindingView.gradePoint.setContentDescription("Current Score" + "," + mCanvasGradesBean.data?.firstOrNull { it.assignmentId == assignmentId }?.currentGrade)
                }
            })
        } else {
            initViewModel()
        }
    }

    /**
     * Loads the assignment detail and then chains to the grade list. The spinner state follows the
     * detail request's status.
     */
    private fun initViewModel() {
        canvasViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)).get(CanvasViewModel::class.java)
        // The token and course id are rebuilt from the fields and the Intent, so a refresh uses
        // the same inputs as the first load.
        bearerAuthToken = "Bearer $canvasAuthToken"
        courseId = getIntent().getStringExtra(Constants.COURSE_ID) ?: ""
        canvasViewModel.getAssignmentDetailAPI(bearerAuthToken!!, courseId, assignmentId).observe(this, Observer { resource ->
            if (resource == null) {
            } else {
                when (resource.status) {
                    Status.LOADING -> {
                        dataBindingView.commonPullToRefresh.isRefreshing = true
                    }
                    Status.SUCCESS -> {
                        dataBindingView.commonPullToRefresh.isRefreshing = false
                        if (resource.data != null) {
                            // The name and lock dates are stored before the grade list is
                            // requested, so they are already in place when the grade results are
                            // handled.
                            assignmentType = resource.data!!.name ?: ""
                            lockDate = resource.data!!.lockAt
                            unlockDate = resource.data!!.unlockAt
                            // The grade list is requested only after a successful detail response
                            // that carries data. Its result goes to a ResourceObserver8 built with
                            // this activity and 0.
                            canvasViewModel.getAllGradesAPI(bearerAuthToken!!, canvasUserId, courseId).observe(this, ResourceObserver8(this, 0))
                        }
                    }

                    // An error only stops the spinner. The previously shown content stays on
                    // screen.
                    Status.ERROR -> dataBindingView.commonPullToRefresh.isRefreshing = false
                }
            }
        })
    }

    /**
     * The public entry point for grade list results. It delegates to the private renderer.
     */
    fun bindAssignmentDetails(bean: CanvasGradedAssignmentListBean?) = showAssignmentDetails(bean)

    /**
     * Scans the list for the entry whose assignmentId matches. It checks that entry's states in
     * this priority: graded, submitted, missing, unsubmitted. The loop stops at the first matching
     * entry in a recognised state; a matching entry in any other state is passed over and the scan
     * continues. If nothing matches, statusTxt stays "", no status branch runs and the status text
     * is empty.
     */
    private fun showAssignmentDetails(bean: CanvasGradedAssignmentListBean?) {
        dataBindingView.mainLayout.visibility = View.VISIBLE

        // getInt returns 0 for an absent key, giving "0 pts". If the Intent has no extras, the
        // safe call yields null and the text becomes "null pts".
        dataBindingView.totalPoints.setText(getIntent().getExtras()?.getInt(Constants.TOTAL_POINTS).toString() + " pts")
        dataBindingView.totalPoints.setContentDescription(getIntent().getExtras()?.getInt(Constants.TOTAL_POINTS).toString() + "Points")
        var statusTxt = ""
        // A null bean throws a NullPointerException here.
        for (canvasAssignmentsListBean in bean!!) {
            if (assignmentId == canvasAssignmentsListBean.assignmentId) {
                if (canvasAssignmentsListBean.previewUrl != null) {
                    previewUrl = canvasAssignmentsListBean.previewUrl!!
                }
                if (canvasAssignmentsListBean.attempt != null) {
                    attemptCount = canvasAssignmentsListBean.attempt!!
                }
                if (canvasAssignmentsListBean.workflowState == "graded") {
                    // Text and upload submissions that have been graded show "Submitted at
                    // <date>". Every other type shows "Graded".
                    statusTxt = if (submissionType != "online_text_entry" && submissionType != "online_upload") "Graded" else "Submitted at " + Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(canvasAssignmentsListBean.submittedAt, Constants.DATE_FORMAT_AM_PM))
                    dataBindingView.status.setTextColor(getColor(R.color.blackColor))
                    dataBindingView.gradePoint.setText(canvasAssignmentsListBean.score.toString() + " out of " + getIntent().getExtras()?.getInt(Constants.TOTAL_POINTS).toString() + " points")
                    dataBindingView.gradePoint.setVisibility(View.VISIBLE)
                    dataBindingView.gradeLabel.setVisibility(View.VISIBLE)
                    dataBindingView.submitHeader.setVisibility(View.GONE)
                    dataBindingView.submitText.setVisibility(View.GONE)
                    dataBindingView.submitAssignmentLayout.setVisibility(View.VISIBLE)
                    // For example, with allowedAttempts 2 and attempt 2, attempts are exhausted.
                    if (attemptCount >= allowedAttempts) {
                        attemptsExhausted = true
                    }
                    break
                } else if (canvasAssignmentsListBean.workflowState == "submitted") {
                    if (canvasAssignmentsListBean.submittedAt != null) {
                        submittedAt = canvasAssignmentsListBean.submittedAt
                    }
                    dataBindingView.gradePoint.setVisibility(View.GONE)
                    dataBindingView.gradeLabel.setVisibility(View.GONE)
                    dataBindingView.submitAssignmentLayout.setVisibility(View.VISIBLE)
                    dataBindingView.submitAssignmentLayout.setVisibility(View.VISIBLE)
                    // In the submitted state, attempt must be non-null, otherwise !! throws.
                    if (canvasAssignmentsListBean.attempt!! >= allowedAttempts) {
                        attemptsExhausted = true
                    }
                    statusTxt = "Submitted"
                    break
                } else if (canvasAssignmentsListBean.missing == true) {
                    dataBindingView.gradePoint.setVisibility(View.GONE)
                    dataBindingView.gradeLabel.setVisibility(View.GONE)
                    dataBindingView.submitAssignmentLayout.setVisibility(View.VISIBLE)
                    dataBindingView.submitAssignmentButton.setText("Submit Assignment")
                    statusTxt = "Missing"
                    break
                } else if (canvasAssignmentsListBean.workflowState == "unsubmitted") {
                    dataBindingView.gradePoint.setVisibility(View.GONE)
                    dataBindingView.gradeLabel.setVisibility(View.GONE)
                    statusTxt = "Not Submitted"
                    break
                }
            }
        }
        if (statusTxt == "Missing") {
            dataBindingView.statusIcon.contentDescription = getString(R.string.missing) + "," + getString(R.string.icon)
            dataBindingView.statusIcon.setTextColor(getColor(R.color.submissionStatusColorMissing))
            dataBindingView.status.setTextColor(getColor(R.color.submissionStatusColorMissing))
        } else if (statusTxt == "Submitted" || statusTxt == "Graded" || statusTxt.contains("Submitted at")) {
            dataBindingView.submitAssignmentLayout.setVisibility(View.VISIBLE)
            // With allowedAttempts -1, or with attempts left, the button offers a resubmit.
            // Otherwise the button is disabled, recoloured and labelled as having no attempts
            // left.
            if (allowedAttempts == -1 || !attemptsExhausted) {
                dataBindingView.submitAssignmentButton.setText(getString(R.string.resubmit_assignment))
            } else {
                dataBindingView.submitAssignmentButton.setText(getString(R.string.no_attempts_left))
                dataBindingView.submitAssignmentButton.setBackgroundColor(resources.getColor(R.color.blue_100))
                dataBindingView.submitAssignmentButton.setEnabled(false)
                dataBindingView.submitAssignmentButton.setClickable(false)
            }
            dataBindingView.statusIcon.text = "\ue962"
            dataBindingView.statusIcon.contentDescription = if (statusTxt.contains("Submitted at")) getString(R.string.submitted) + "," + getString(R.string.icon) else statusTxt + "," + getString(R.string.icon)
            dataBindingView.status.setTextColor(if (statusTxt.contains("Submitted at")) getColor(R.color.defaultTextGray) else getColor(R.color.submissionStatusColorSubmitted))
            dataBindingView.statusIcon.setTextColor(getColor(R.color.submissionStatusColorSubmitted))
            // The status text is rewritten after its colours are chosen. In the graded case
            // submittedAt is not set, so unless an earlier call set it, the text becomes
            // Constants.SUBMITTED.
            if (submittedAt != null) {
                statusTxt = "Submitted-" + Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(submittedAt, Constants.DATE_FORMAT_AM_PM))
            } else {
                statusTxt = Constants.SUBMITTED
            }
        } else if (statusTxt == "Not Submitted") {
            dataBindingView.statusIcon.setTextColor(getColor(R.color.defaultTextGray))
            dataBindingView.statusIcon.contentDescription = getString(R.string.not_submitted) + "," + getString(R.string.icon)
            dataBindingView.status.setTextColor(getColor(R.color.defaultTextGray))
        }
        // Discussion topics always show the submit area, labelled "View Discussion", and this
        // replaces any earlier label.
        if (submissionType == "discussion_topic") {
            dataBindingView.submitAssignmentLayout.setVisibility(View.VISIBLE)
            dataBindingView.submitAssignmentButton.setText("View Discussion")
        } else if (submissionMode.contains("Text entry") || submissionMode.contains("File upload")) {
            dataBindingView.submitAssignmentLayout.setVisibility(View.VISIBLE)
        }
        // A submission type of "none" hides the submission type rows and the status rows.
        if (submissionType == "none") {
            dataBindingView.submissionDivider.setVisibility(View.GONE)
            dataBindingView.submissionTypeHeader.setVisibility(View.GONE)
            dataBindingView.submissionType.setVisibility(View.GONE)
            dataBindingView.statusIcon.setVisibility(View.GONE)
            dataBindingView.status.setVisibility(View.GONE)
        }

        // Runs after the blocks above, so faculty users and external tools lose the submit area
        // set earlier. The lock block further down still changes submitAssignmentLayout again.
        if (userType == "faculty" || submissionType == "external_tool") {
            dataBindingView.submissionDivider.setVisibility(View.GONE)
            dataBindingView.submitAssignmentLayout.setVisibility(View.GONE)
            dataBindingView.submissionTypeHeader.setVisibility(View.GONE)
            dataBindingView.submissionType.setVisibility(View.GONE)
        }
        dataBindingView.status.setText(statusTxt)
        // For quizzes, the attempt rows are hidden until the quiz response arrives. The COURSE_ID
        // and QUIZ_ID extras must be present.
        if (getIntent().getBooleanExtra(Constants.ASSIGNMENT_TYPE_QUIZ, false)) {
            dataBindingView.attemptsHeader.setVisibility(View.GONE)
            dataBindingView.attemptsAllowed.setVisibility(View.GONE)
            dataBindingView.attemptsUsed.setVisibility(View.GONE)
            dataBindingView.attemptsDivider.setVisibility(View.GONE)
            canvasViewModel.getQuizAPI(bearerAuthToken!!, getIntent().getExtras()?.getString(Constants.COURSE_ID)!!, getIntent().getExtras()?.getInt(Constants.QUIZ_ID)!!).observe(this) { resource ->
                if (resource == null) {
                    return@observe
                }
                when (resource.status) {
                    Status.SUCCESS -> {
                        dataBindingView.commonPullToRefresh.setRefreshing(false)
                        val submissionList = resource.data
                        assert(submissionList != null)
                        // For example, allowedAttempts 3 gives "3", and -1 gives "unlimited".
                        val maxAttempts = if (submissionList!!.allowedAttempts == -1) "unlimited" else submissionList.allowedAttempts.toString()
                        if (submissionList.allowedAttempts == -1) {
                            dataBindingView.attemptsAllowed.setVisibility(View.VISIBLE)
                            dataBindingView.attemptsAllowed.setText("Attempts allowed: Unlimited")
                        } else if (maxAttempts != "" && maxAttempts != "null") {
                            dataBindingView.attemptsAllowed.setVisibility(View.VISIBLE)
                            dataBindingView.attemptsAllowed.setText("Attempts allowed: $maxAttempts")
                        } else {
                            dataBindingView.attemptsAllowed.setVisibility(View.GONE)
                            dataBindingView.attemptsAllowed.setText("Attempts allowed: $maxAttempts")
                        }
                        // The used-attempts count comes from the QUIZ_ATTEMPT extra, not from the
                        // quiz response. A value of 0 hides that row and its divider.
                        if (getIntent().getIntExtra(Constants.QUIZ_ATTEMPT, 0) != 0) {
                            dataBindingView.attemptsUsed.setVisibility(View.VISIBLE)
                            dataBindingView.attemptsUsed.setText("Attempts used: " + getIntent().getIntExtra(Constants.QUIZ_ATTEMPT, 0))
                            dataBindingView.attemptsDivider.setVisibility(View.VISIBLE)
                        } else {
                            dataBindingView.attemptsUsed.setVisibility(View.GONE)
                            dataBindingView.attemptsUsed.setText("Attempts used: $maxAttempts")
                            dataBindingView.attemptsDivider.setVisibility(View.GONE)
                        }
                    }

                    Status.LOADING -> {
                        dataBindingView.commonPullToRefresh.setRefreshing(true)
                    }

                    Status.ERROR -> dataBindingView.commonPullToRefresh.setRefreshing(false)
                }
            }
        } else {
            // For example, allowedAttempts 3 with attemptCount 1 shows "Attempts allowed: 3" and
            // "Attempts used: 1".
            val maxAttempts = if (allowedAttempts == -1) "Unlimited" else "" + allowedAttempts
            dataBindingView.attemptsHeader.setVisibility(View.VISIBLE)
            dataBindingView.attemptsAllowed.setVisibility(View.VISIBLE)
            dataBindingView.attemptsAllowed.setText("Attempts allowed: $maxAttempts")
            dataBindingView.attemptsUsed.setVisibility(View.VISIBLE)
            dataBindingView.attemptsUsed.setText("Attempts used: $attemptCount")
            dataBindingView.attemptsDivider.setVisibility(View.VISIBLE)
        }
        // Built only when both dates exist. A passed lock date takes priority over a future unlock
        // date; otherwise the "available" range "unlock - lock" is shown and the submit area is
        // made visible.
        if (lockDate != null && unlockDate != null) {
            if (Util.isCanvasAssignmentLocked(lockDate!!)) {
                dataBindingView.lockedHeader.setVisibility(View.VISIBLE)
                dataBindingView.lockedText.setVisibility(View.VISIBLE)
                // For example, an assignmentType of "Week 2 Quiz" gives "This quiz was locked at
                // <date>".
                dataBindingView.lockedText.setText("This " + getAssignmentTypeName(assignmentType) + " was locked at " + Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(lockDate, Constants.DATE_FORMAT_AM_PM)))
                dataBindingView.lockedDivider.setVisibility(View.VISIBLE)
                dataBindingView.submitAssignmentLayout.setVisibility(View.GONE)
            } else if (Util.isCanvasAssignmentUnavailable(unlockDate!!)) {
                dataBindingView.lockedHeader.setVisibility(View.VISIBLE)
                dataBindingView.lockedText.setVisibility(View.VISIBLE)
                dataBindingView.lockedText.setText("This " + getAssignmentTypeName(assignmentType) + " is locked until " + Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(unlockDate, Constants.DATE_FORMAT_AM_PM)))
                dataBindingView.lockedDivider.setVisibility(View.VISIBLE)
                dataBindingView.submitAssignmentLayout.setVisibility(View.GONE)
            } else {
                dataBindingView.lockedHeader.setVisibility(View.VISIBLE)
                dataBindingView.lockedHeader.setText(getString(R.string.available))
                dataBindingView.lockedText.setVisibility(View.VISIBLE)
                dataBindingView.lockedText.setText(Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(unlockDate, Constants.DATE_FORMAT_AM_PM)) + " - " + Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(lockDate, Constants.DATE_FORMAT_AM_PM)))
                dataBindingView.lockedDivider.setVisibility(View.VISIBLE)
                dataBindingView.submitAssignmentLayout.setVisibility(View.VISIBLE)
            }
        }
        // The WebView is configured and loaded only when Util.isInternetOn reports a connection.
        // Otherwise it keeps whatever it showed before.
        if (Util.isInternetOn(this)) {
            dataBindingView.webView.setWebViewClient(CanvasAssignmentWebViewClient())
            dataBindingView.webView.setWebChromeClient(CanvasAssignmentChromeClient())
            dataBindingView.webView.setVerticalScrollBarEnabled(false)
            dataBindingView.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            val webSettings = dataBindingView.webView.getSettings()
            // JavaScript, DOM storage and script-opened windows are enabled, while file and
            // file-URL access are turned off.
            webSettings.setJavaScriptEnabled(true)
            webSettings.setDomStorageEnabled(true)
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            dataBindingView.webView.getSettings().setBuiltInZoomControls(true)
            dataBindingView.webView.getSettings().setDisplayZoomControls(false)
            dataBindingView.webView.getSettings().setSupportZoom(true)
            webSettings.setAllowContentAccess(true)
            webSettings.setAllowFileAccess(false)
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAllowUniversalAccessFromFileURLs(false)
            webSettings.getAllowUniversalAccessFromFileURLs()

            // The HTML comes from the "webview_content" extra, which defaults to "No Content". If
            // the Intent has no extras, !! throws.
            val content = getIntent().getExtras()!!.getString("webview_content") ?: "No Content"
            // Removes the two-character text backslash-n, not real newline characters.
            var contentData = content.replace("\\n", "")
            if (!contentData.isBlank()) {
                // Protocol-relative links and sources are made absolute https
                contentData = contentData.replace("href=\"//", "href=\"https://")
                // The same rewrite is applied to single-quoted attributes.
                contentData = contentData.replace("href='//", "href='https://")

                contentData = contentData.replace("src=\"//", "src=\"https://")
                contentData = contentData.replace("src='//", "src='https://")
            } else {
                contentData = ""
            }

            // Loads the HTML template from assets and fills its {$CONTENT$} and {$TITLE$}
            // placeholders. A null title becomes an empty string.
            val inputStream = getAssets().open("html_wrapper_k5.html")
            val html = inputStream.bufferedReader().use { it.readText() }
            val html_formatted = html
                .replace("{\$CONTENT\$}", contentData)
                .replace("{\$TITLE\$}", assignmentTitle ?: "")

            // The base URL is empty, and the history URL is a data: URL that holds the same
            // formatted HTML.
            dataBindingView.webView.loadDataWithBaseURL("", html_formatted, "text/html", encoding, String.format("data:text/html; charset=%s, %s", encoding, html_formatted))
        }

        // Offering both modes opens a chooser, and text-only opens the text screen. Every other
        // mode, including discussions, opens the file submission screen.
        dataBindingView.submitAssignmentButton.setOnClickListener {
            if (submissionMode.contains("Text entry") && submissionMode.contains("File upload")) {
                showSubmissionChooser()
            } else if (submissionMode.contains("Text entry")) {
                startTextSubmissionActivity()
            } else {
                startSubmissionActivity()
            }
        }
    }

    /**
     * Titles shorter than 25 characters are returned with " –..." turned into "...". Longer titles
     * are cut to the last space within the first 25 characters and end with "...". For example,
     * "Introduction to Psychology Week 1" gives "Introduction to...". If the first 25 characters
     * contain no space, the full title is returned.
     */
    fun getTitle(pageTitle: String): String {
        if (pageTitle.length < 25) {
            return pageTitle.replace(" \u2013...", "...")
        }
        var subContent = pageTitle.substring(0, 25)
        subContent = subContent.substring(0, Math.min(subContent.length, Math.max(subContent.lastIndexOf(" "), 0)))
        if (subContent != "" && pageTitle.length >= 25) {
            subContent += "..."
        } else {
            subContent = pageTitle
        }
        return subContent.replace(" \u2013...", "...")
    }

    /**
     * Checks the name in a fixed order with case-sensitive matching: "Daily Bonus" or "Quiz", then
     * "Discussion", then "Activity". The match is returned in lower case, and "assignment" is the
     * default, so "Unit 3 Discussion" gives "discussion".
     */
    private fun getAssignmentTypeName(assignmentType: String): String {
        var assignmentTypeName = "assignment"
        if (assignmentType.contains("Daily Bonus") || assignmentType.contains("Quiz")) {
            assignmentTypeName = "Quiz"
        } else if (assignmentType.contains("Discussion")) {
            assignmentTypeName = "Discussion"
        } else if (assignmentType.contains("Activity")) {
            assignmentTypeName = "Activity"
        }
        return assignmentTypeName.lowercase(Locale.ROOT)
    }

    /**
     * Opens the file submission screen with the token, course, user, course title and assignment
     * id that onCreate read.
     */
    fun startSubmissionActivity() {
        val intent = Intent(this, CanvasAssignmentSubmissionActivity::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_USER_ID, canvasUserId)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, assignmentId)
        startActivity(intent)
    }

    /**
     * Opens the text entry screen with the same extras as startSubmissionActivity.
     */
    fun startTextSubmissionActivity() {
        val intent = Intent(this, CanvasAssignmentTextSubmissionActivity::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_USER_ID, canvasUserId)
        intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, assignmentId)
        startActivity(intent)
    }

    /**
     * Item index 0 ("Text Entry") opens the text screen, and index 1 opens the file upload screen.
     */
    fun showSubmissionChooser() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        builder.setItems(arrayOf("Text Entry", "File upload")) { _, which ->
            if (which == 0) startTextSubmissionActivity() else startSubmissionActivity()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The token passed to the browser is read from CapellaKeyStore, not from the Intent, and is an
     * empty string when absent. The browser slides up over this screen.
     */
    private fun openInAppBrowser(context: Context, url: String, title: String) {
        val intent = Intent(context, CanvasCommonInAppBrowserActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, title)
        intent.putExtra(Constants.IN_APP_URL_FROM_ASSIGNMENT_DETAILS, inAppBrowserFlag)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.getAuthCanvasAccessToken() ?: "")
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    /**
     * Puts the address in EXTRA_EMAIL as a single String. The caller adds the mailto data URI.
     */
    private fun sendEmail(email: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.setType("text/plain")
        return intent
    }

    /**
     * Registered during construction, before the activity starts, which registerForActivityResult
     * requires. An OK result reloads the data through initViewModel.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            initViewModel()
        }
    }

    /**
     * The outside-app flag and the application's logout check run before super.onDestroy, and the
     * WebView is hidden afterwards.
     */
    override fun onDestroy() {
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        (applicationContext as CapellaApplication).validateOpenAMLogoutCase()
        super.onDestroy()
        dataBindingView.webView.setVisibility(View.GONE)
    }

    /**
     * When the device is connected and the flag was true, the flag becomes null. Every other case,
     * including connected with a null flag, sets it to true.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // set network failure mode
        isNetworkFailedDueToConnectivity = if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) null else true
    }

    /**
     * connectivityReceiver is non-null after the first onResume, so each pause unregisters the
     * receiver from the matching resume and clears the static listener.
     */
    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /**
     * Only ACTION_DOWN sets userTouched, and the flag is never cleared here.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            userTouched = true
        }

        // Disable touch listener to  allow touch events propagation
        return false
    }

    /**
     * Decides how links clicked in the assignment HTML are handled: mailto links open an email
     * chooser, and touched links or anchors open the in-app browser.
     */
    private inner class CanvasAssignmentWebViewClient : WebViewClient() {
        @SuppressLint("QueryPermissionsNeeded")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            var pageUrl: String = url

            pageUrl = if (pageUrl.contains("http:", true)) pageUrl.replace("http:", "https:") else pageUrl
            // Stops the current load before the URL is routed.
            dataBindingView.webView.stopLoading()
            if (pageUrl.startsWith("mailto:")) {
                // Takes the recipient from the mailto URL and sends it through a chooser. If no
                // email app exists, a toast is shown instead.
                val mailTo: MailTo = MailTo.parse(pageUrl)
                val email: String = mailTo.getTo()
                val intent: Intent = sendEmail(email)
                intent.setData(Uri.parse("mailto:" + mailTo.getTo()))
                try {
                    startActivity(Intent.createChooser(intent, "Email:"))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@CanvasAssignmentDetailsActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                }
                // Reloads the page after the mailto link and returns true, so the WebView does not
                // load the mailto URL itself.
                webView.reload()
                return true
            }
            // A recorded touch, or a hit test on an anchor or image anchor, opens the in-app
            // browser and makes inAppBrowserFlag true for later opens. Returning false still lets
            // the WebView carry on with the URL itself.
            if (userTouched || dataBindingView.webView.getHitTestResult().getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE || dataBindingView.webView.getHitTestResult().getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                dataBindingView.webView.visibility = View.VISIBLE
                inAppBrowserFlag = true
                openInAppBrowser(this@CanvasAssignmentDetailsActivity, pageUrl, "Assignment Details")
            }
            return false
        }
    }

    /**
     * Shows JavaScript alerts as native dialogs. OK confirms the JsResult and Cancel cancels it,
     * and returning true tells the WebView the alert was handled.
     */
    private inner class CanvasAssignmentChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            val builder = AlertDialog.Builder(this@CanvasAssignmentDetailsActivity)
            builder.setMessage(message).setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> result?.cancel() }.create().show()
            return true
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
