package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.content.Intent

import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.utils.Constants

// Opens the graded assignment detail screen with the submission data as extras
fun openInSubmissionDetail(
    context: Context,
    submissionBody: String?,
    urlForInApp: String?,
    dueDate: String?,
    submissionType: String?,
    gradedDate: String?,
    assignmentName: String?,
    assignmentStatus: String?,
    viewDescription: String?,
    htmlUrl: String?,
    score: Double,
    possibleScore: String?,
    submittedDate: String?,
    canvasAuthToken: String?,
    submissionDownloadUrl: String?,
    newUpdate: Boolean,
    assignmentId: Int,
    userId: Int,
    courseId: String?,
    courseTitle: String?
) {
    // Null strings are stored as null extras. score, newUpdate, assignmentId and userId are always
    // present as primitive extras.
    val intent = Intent(context, CanvasGradedAssignmentDetailActivity::class.java)
    intent.putExtra(Constants.ASSIGNMENT_NAME, assignmentName)
    intent.putExtra(Constants.ASSIGNMENT_STATUS, assignmentStatus)
    intent.putExtra(Constants.SUBMISSION_BODY, submissionBody)
    intent.putExtra(Constants.URL_FOR_IN_APP, urlForInApp)
    intent.putExtra(Constants.SUBMISSION_TYPE, submissionType)
    intent.putExtra(Constants.DUE_DATE, dueDate)
    intent.putExtra(Constants.GRADED_DATE, gradedDate)
    intent.putExtra(Constants.VIEW_DESCRIPTION, viewDescription)
    intent.putExtra(Constants.HTML_URL, htmlUrl)
    intent.putExtra(Constants.SCORE, score)
    intent.putExtra(Constants.POSSIBLE_SCORE, possibleScore)
    intent.putExtra(Constants.SUBMITTED_DATE, submittedDate)
    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
    intent.putExtra(Constants.SUBMISSION_DOWNLOAD_URL, submissionDownloadUrl)
    intent.putExtra(Constants.NEW_UPDATE, newUpdate)
    intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, assignmentId)
    intent.putExtra(Constants.CANVAS_USER_ID, userId)
    intent.putExtra(Constants.COURSE_ID, courseId)
    intent.putExtra(Constants.COURSE_TITLE, courseTitle)
    // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity. Starting from a
    // non-Activity context fails without that flag.
    context.startActivity(intent)
}
