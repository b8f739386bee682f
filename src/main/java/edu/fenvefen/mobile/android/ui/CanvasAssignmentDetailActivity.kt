/*
 * Turns an assignment id into a fully populated launch of CanvasAssignmentDetailsActivity.
 * onCreate reads the token, course, user and id from the launching intent into fields, builds a
 * CanvasViewModel and observes one detail request. On SUCCESS the answer goes to
 * openAssignmentDetails, which copies its fields and the stored intent values into a new intent,
 * and then this activity finishes. On ERROR a generic dialog is shown and this activity stays
 * open. The fields must be filled before the observer fires, because openAssignmentDetails reads
 * them rather than the answer.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentBean
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * Opened from a row of the assignment list sorted by time, which knows only the assignment id
 * ("AssignmentId", sent as text). Loads the assignment and shows it in
 * [CanvasAssignmentDetailsActivity] with the extras that screen reads, then closes.
 */
class CanvasAssignmentDetailActivity : BaseActivity() {
    lateinit var canvasViewModel: CanvasViewModel
    var authToken: String? = null
    var bearerAuthToken: String? = null
    var courseId: String = ""
    var courseTitle: String = ""
    var canvasUserId = 0
    var userType: String? = null
    var assignmentId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The Bearer header is used only for the request; openAssignmentDetails forwards the raw
        // authToken, not this header.
        bearerAuthToken = "Bearer $authToken"
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""
        // Bundle.getInt returns 0 for a missing key, so the elvis only covers a missing extras
        // bundle.
        canvasUserId = intent.extras?.getInt(Constants.CANVAS_USER_ID) ?: 0
        userType = intent.extras?.getString("user_type")
        // A missing or non-numeric id throws NumberFormatException here.
        assignmentId = intent.getStringExtra("AssignmentId")!!.toInt()

        canvasViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        ).get(CanvasViewModel::class.java)
        // The observer is bound to this activity, so it is called on the main thread while the
        // activity is started; LOADING and a null resource reach the empty branch.
        canvasViewModel.getAssignmentDetailAPI(bearerAuthToken!!, courseId, assignmentId).observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    openAssignmentDetails(resource.data)
                    // finish runs right after startActivity, so going back from the details screen
                    // skips this screen.
                    finish()
                }
                Status.ERROR -> DialogUtils.showGenericErrorDialog(this)
                else -> {}
            }
        }
    }

    /** Starts the details screen with the extras its callers send for a list item. */
    fun openAssignmentDetails(data: CanvasAssignmentBean?) {
        val intent = Intent(this, CanvasAssignmentDetailsActivity::class.java)
        intent.putExtra(Constants.TITLE, data?.name)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.back))
        // The description goes out twice, as web view content and under the in-app URL key.
        intent.putExtra("webview_content", data?.description)
        intent.putExtra(Constants.URL_FOR_IN_APP, data?.description)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        intent.putExtra(Constants.CANVAS_USER_ID, canvasUserId)
        intent.putExtra("user_type", userType)
        intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, data?.id)
        intent.putExtra(Constants.ALLOWED_ATTEMPTS, data?.allowedAttempts)

        // "Week 3" in the name becomes "Week3"; a name without "Week" gives "".
        val name = data?.name ?: ""
        var week = ""
        if (name.contains("Week", true)) {
            val fromWeek = name.substring(name.indexOf("Week", ignoreCase = true))
            // The week ends at the second space after the start of "Week". With one space or none,
            // indexOf returns -1 and the rest of the name is kept. For example, "Unit 2 Week 3
            // Quiz" gives "Week 3" and then "Week3", while "Weekly review" gives "Weeklyreview".
            val weekEnd = fromWeek.indexOf(' ', fromWeek.indexOf(' ') + 1)
            week = fromWeek.substring(0, if (weekEnd < 0) fromWeek.length else weekEnd).replace(" ", "")
        }
        intent.putExtra(Constants.WEEK_NUMBER, week)

        // The first type is sent as is; every type adds its label to the mode list.
        val submissionTypes = data?.submissionTypes ?: listOf("none")
        val submissionModes = ArrayList<String>()
        for (type in submissionTypes) {
            // An unknown type adds an empty label, so the mode list keeps one entry per type in
            // the server's order.
            submissionModes.add(
                when (type) {
                    "discussion_topic" -> "Discussion Comment"
                    "online_quiz" -> "Quizzes"
                    "none" -> "No submission"
                    "not_graded" -> "Not graded"
                    "online_text_entry" -> "Text entry"
                    "online_url" -> "Website URL"
                    "online_upload" -> "File upload"
                    "media_recording" -> "Media recording"
                    else -> ""
                }
            )
        }
        // A null points value, or a null answer, is sent as 0.
        intent.putExtra(Constants.TOTAL_POINTS, data?.pointsPossible?.toInt() ?: 0)
        intent.putExtra(Constants.SUBMISSION_TYPE, submissionTypes[0])
        // ArrayList.toString gives bracketed, comma-separated text: ["online_upload",
        // "online_url"] is sent as "[File upload, Website URL]".
        intent.putExtra(Constants.SUBMISSION_MODE, submissionModes.toString())
        intent.putExtra(Constants.ASSIGNMENT_TYPE_QUIZ, data?.isQuizAssignment ?: false)
        intent.putExtra(Constants.QUIZ_ID, data?.quizId)
        // After this check data is smart-cast to non-null, but discussionTopic is read again as a
        // property, hence the !! on the next line.
        if (data?.discussionTopic?.url != null) {
            intent.putExtra(Constants.DISCUSSION_URL, data.discussionTopic!!.url)
        }
        // A missing due date is sent as display text, so the receiver never gets null for this
        // key.
        intent.putExtra(Constants.DUE_DATE, data?.dueAt ?: "No due date")
        startActivity(intent)
    }
}
