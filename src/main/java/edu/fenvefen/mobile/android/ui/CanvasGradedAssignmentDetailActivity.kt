/*
 * Shows one Canvas assignment's submission detail screen, filled almost entirely from the
 * launching intent's extras rather than from a fetch. onCreate binds the layout, builds a
 * CanvasViewModel, reads ids and the token from the extras, and starts two read-status calls whose
 * LiveData it observes. It then picks a layout variant from the assignment status string. onResume
 * registers a connectivity receiver and onPause unregisters it, and ConnectivityReceiver's static
 * listener slot points at this activity only between those two calls.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCanvasAssignmentGradesDetailBinding
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class CanvasGradedAssignmentDetailActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener{
    lateinit var dataBindingGrades: ActivityCanvasAssignmentGradesDetailBinding
    private lateinit var canvasViewModel: CanvasViewModel
    /**
     * Raw token from the extras, which may be null; bearerAuthToken is built from it in onCreate
     * by prefixing "Bearer ".
     */
    var authToken: String? = null
    var bearerAuthToken: String? = null
    /**
     * Stays ZERO until onCreate reads the extras; Bundle.getInt also returns 0 when the key is
     * absent.
     */
    var assignmentId: Int = ZERO
    /**
     * Shows the blue-dot badge and lets the "is late" and pending branches set its text.
     */
    var isNewUpdate: Boolean = false
    var canvasUserId: Int = ZERO
    var courseTitle: String? = null
    var courseId: String = ""
    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Required extra that both "view submission" links open; the !! in onCreate throws if it is
     * missing.
     */
    var submissionDownloadUrl: String = ""
    var assignmentName: String = ""
    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned binding is cast to this screen's generated binding type, so the cast fails
        // if the layout resource does not match it.
        dataBindingGrades = putContentView(
            R.layout.activity_canvas_assignment_grades_detail,
            true
        )   as ActivityCanvasAssignmentGradesDetailBinding
        // Scoped to this activity, so the view model outlives configuration changes; the factory
        // supplies the Canvas API service and the application.
        canvasViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        ).get(CanvasViewModel::class.java)
        ContextCompat.getColor(this, R.color.checkBoxColor)
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // From here on the extras bundle is required: a missing bundle throws NullPointerException
        // at this !!.
        assignmentId = intent.extras!!.getInt(Constants.CANVAS_ASSIGNMENT_ID)
        isNewUpdate = intent.extras!!.getBoolean(Constants.NEW_UPDATE)
        canvasUserId = intent.extras!!.getInt(Constants.CANVAS_USER_ID)
        // courseId has no fallback, and a missing key throws here.
        courseId = intent.extras!!.getString(Constants.COURSE_ID)!!

        if(isNewUpdate) {
            dataBindingGrades.blueDotContainer.visibility = View.VISIBLE
        }
        // A missing title falls back to an empty string, unlike courseId above.
        this.courseTitle = intent.extras!!.getString(Constants.COURSE_TITLE) ?: ""
        this.submissionDownloadUrl = intent.extras!!.getString(Constants.SUBMISSION_DOWNLOAD_URL)!!
        this.bearerAuthToken = "Bearer $authToken"
        // Observed with this activity as lifecycle owner. Only SUCCESS is logged, and any other
        // status is ignored without feedback.
        canvasViewModel.makeReadStatus(bearerAuthToken!!, canvasUserId, assignmentId, courseId).observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    try {
                        Log.d("LMS Assignment Response:", it?.data.toString())
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
                else -> {}
            }

        }

        // This second call's result, not makeReadStatus's, controls the progress overlay.
        canvasViewModel.makeAssignmentStatusRead(bearerAuthToken!!, courseId, canvasUserId, assignmentId).observe(this) {
            when (it?.status) {
                // SUCCESS or ERROR hides the progress bar. Any other status leaves it showing.
                Status.SUCCESS, Status.ERROR -> dismissDialog()
                else -> {}
            }
        }

        dataBindingGrades.toolbar.genericTitleTxt.text = getString(R.string.submission_history)
        dataBindingGrades.toolbar.courseTitleTxt.text = this.courseTitle
        dataBindingGrades.toolbar.backButtonImg.setOnClickListener {
            finish()
        }

        OmnitureTrack.trackState("canvas:grades-and-status:assignments-submission")

        if(intent.extras != null) {
            val assignmentStatus = intent.extras!!.getString(Constants.ASSIGNMENT_STATUS)
            // Calling toString on a nullable String turns an absent name into the text "null".
            this.assignmentName = intent.extras!!.getString(Constants.ASSIGNMENT_NAME).toString()
            dataBindingGrades.assignmentName.text = this.assignmentName
            // Matching is exact and case-sensitive. Any other value, null included, takes the else
            // branch, which treats it as pending with a due date. For example, "is late" shows "As
            // of: " plus the formatted submitted date.
            when (assignmentStatus) {
                "submitted" -> {
                    val submitByDate = intent.extras!!.getString(Constants.SUBMITTED_DATE).toString()
                    dataBindingGrades.assignmentTitle.text = "$assignmentName\n" + "has been Submitted."
                    dataBindingGrades.viewSubmissionDetail.visibility = View.VISIBLE
                    dataBindingGrades.score.visibility = View.GONE
                    dataBindingGrades.gradedDate.text = Util.getCanvasStatusDateFormatted(submitByDate)
                }
                "graded" -> {
                    // getDouble yields 0.0 when the key is absent. "%.2f" uses the default locale,
                    // so 8.5 shows as "8.50" and a possible score of 10 shows as "/10".
                    val score = intent.extras!!.getDouble(Constants.SCORE)
                    dataBindingGrades.viewFullSiteLink.text = getString(R.string.additional_feedback_text)
                    val possibleScore = intent.extras!!.getString(Constants.POSSIBLE_SCORE).toString()
                    dataBindingGrades.score.text = String.format("%.2f",score).toString()
                    dataBindingGrades.viewSubmissionDetail.visibility = View.VISIBLE
                    dataBindingGrades.possibleScore.visibility = View.VISIBLE
                    dataBindingGrades.assignmentTitle.visibility = View.GONE
                    dataBindingGrades.possibleScore.text = "/$possibleScore"
                    val gradedOnDate = intent.extras!!.getString(Constants.GRADED_DATE).toString()
                    dataBindingGrades.gradedDate.text = Util.getCanvasStatusDateFormatted(gradedOnDate)
                }
                "is not submitted" -> {
                    dataBindingGrades.contentHeader.visibility = View.GONE
                    dataBindingGrades.assignmentTitle.text = "$assignmentName\n is not Submitted."
                    dataBindingGrades.score.visibility = View.GONE
                    dataBindingGrades.gradedDate.text = getString(R.string.no_due_date_text)

                }
                "is late" -> {
                    dataBindingGrades.contentHeader.visibility = View.GONE
                    dataBindingGrades.assignmentTitle.text = "$assignmentName\n$assignmentStatus"
                    dataBindingGrades.score.visibility = View.GONE
                    val submittedDate = intent.extras!!.getString(Constants.SUBMITTED_DATE).toString()
                    dataBindingGrades.gradedDate.text = "As of: ${Util.getCanvasStatusDateFormatted(submittedDate)}"
                    if(isNewUpdate) {
                        dataBindingGrades.blueDotText.text = "Late"
                    }
                }
                else -> {
                    dataBindingGrades.contentHeader.visibility = View.GONE
                    dataBindingGrades.assignmentTitle.text = "$assignmentName\n$assignmentStatus"
                    dataBindingGrades.score.visibility = View.GONE
                    val expectedByDate = intent.extras!!.getString(Constants.SUBMITTED_DATE).toString()
                    dataBindingGrades.gradedDate.text = "Submit by: ${Util.getCanvasStatusDateFormatted(expectedByDate)}"
                    if(isNewUpdate) {
                        // The due-today test runs first, so a date due today reads "Due Today"
                        // rather than "Due Soon". If neither test matches, the badge keeps its
                        // layout text.
                        if (Util.isCanvasDateDueToday(expectedByDate)) {
                            dataBindingGrades.blueDotText.text = "Due Today"
                        } else if (Util.isCanvasDateDueWithinThreeDays(expectedByDate)) {
                            dataBindingGrades.blueDotText.text = "Due Soon"
                        }
                    }
                }
            }
            // The description HTML loads only on tap, into the same webView as the submission
            // body, and replaces whatever it was showing.
            val viewDescriptionContent = intent.extras!!.getString(Constants.VIEW_DESCRIPTION).toString()
          dataBindingGrades.viewUnitTxt.setOnClickListener {
              dataBindingGrades.webView.loadDataWithBaseURL(null, viewDescriptionContent, "text/html", "utf-8", null)
          }
            // The string template renders a null extra as "null", so both "null" and empty hide
            // the group row and its header.
            val assignmentGroup = "${intent.extras!!.getString(Constants.ASSIGNMENT_GROUP)}"
            if(assignmentGroup != "null" && assignmentGroup != "") {
                dataBindingGrades.assignmentGroup.text = assignmentGroup
            } else {
                dataBindingGrades.assignmentGroup.visibility = View.GONE
                dataBindingGrades.assignmentGroupHeader.visibility = View.GONE
            }

            // As with the assignment name, an absent body becomes the text "null". That text hides
            // the webView and the content header instead of loading anything.
            val body = intent.extras!!.getString(Constants.SUBMISSION_BODY).toString()
            if(body == "null") {
                dataBindingGrades.webView.visibility = View.GONE
                dataBindingGrades.contentHeader.visibility = View.GONE
            } else {
                dataBindingGrades.webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
            }

            intent.extras!!.getString(Constants.SUBMITTED_DATE_CANVAS)
        }

            // The accessibility label joins two string resources with no separator.
            dataBindingGrades.toolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button)+getString(R.string.back)
            dataBindingGrades.toolbar.backButtonLayout.setOnClickListener {
                finish()
            }

        // This link and viewSubmissionDetail below open the same URL through ACTION_VIEW, so any
        // app that handles the URI may respond.
        dataBindingGrades.viewFullSiteLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(submissionDownloadUrl)))
        }
        dataBindingGrades.viewSubmissionDetail.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(submissionDownloadUrl)))
        }
    }

    /**
     * Pairs with onResume. Clearing the static listener here keeps the receiver from calling this
     * activity while it is paused.
     */
    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        // Each resume creates a new receiver bound to the network banner view. It replaces the one
        // that onPause unregistered.
        connectivityReceiver = ConnectivityReceiver(dataBindingGrades.networkLayout.root)
        // Listens for the system connectivity-change broadcast action named in the filter.
        registerReceiver(
            connectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        // Records in preferences that the app is in the foreground once this screen resumes.
        Preferences.addBoolean(PreferenceKeys.BACKGROUND_STATE, false)
    }

    /**
     * Hides the overlay spinner; the observer in onCreate calls it when makeAssignmentStatusRead
     * reports success or error.
     */
    override fun dismissDialog() {
        dataBindingGrades.centerProgressBarClassmatesList.root.visibility = View.GONE
    }

    /**
     * Closes the screen directly instead of calling the superclass handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Tracing the cases: when disconnected the flag becomes true. When connected and the flag was
     * true, it becomes null. When connected and the flag was null or false, it becomes true.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        isNetworkFailedDueToConnectivity = if(isConnected) {
            if (isNetworkFailedDueToConnectivity!= null && isNetworkFailedDueToConnectivity == true) {
                null
            } else {
                true
            }
        } else {
            true
        }
    }
    /**
     * Shows the same overlay spinner that dismissDialog hides.
     */
    override fun showDialog() {
        dataBindingGrades.centerProgressBarClassmatesList.root.visibility = View.VISIBLE
    }
}
