/*
 * Handles a tap on an assignment row in the grades screen: it builds an intent for the assignment
 * details screen from the assignment, its group and the activity's course and user fields, then
 * starts it. Along the way it writes a week label into activity.emptyText and appends
 * submission-mode labels to activity.visibleSections, so each click changes those activity fields
 * before the intent is sent.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class GradesAssignmentClickListener(
    val activity: CanvasGradesActivity,
    val assignment: AssignmentListCanvasLMS.AssignmentListLMSItem,
    val assignmentGroup: CanvasAssignmentGroupsBean.AssignmentGroupList
) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(activity, CanvasAssignmentDetailsActivity::class.java)
        intent.putExtra(Constants.TITLE, assignment.name)
        intent.putExtra(Constants.BACK_TITLE, "Grades")
        intent.putExtra("webview_content", assignment.description)
        intent.putExtra(Constants.URL_FOR_IN_APP, assignment.description)
        intent.putExtra("CourseTitle", activity.courseTitle)
        intent.putExtra(Constants.COURSE_ID, activity.courseId)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
        intent.putExtra(Constants.CANVAS_USER_ID, activity.userId)
        intent.putExtra("user_type", activity.userType)
        intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, assignment.id)
        intent.putExtra(Constants.ASSIGNMENT_GROUP_NAME, assignmentGroup.name)
        intent.putExtra(Constants.ALLOWED_ATTEMPTS, assignment.allowedAttempts)

        // The !! throws if the assignment has no name. For "Quiz Week 3 Review" the cut starts at
        // "Week 3 Review", the second space is at index 6, and this gives "Week 3" and then
        // "Week3". With no second space the rest is kept, so "Week 3" also gives "Week3".
        val assignmentName = assignment.name!!
        activity.emptyText = if (assignmentName.contains("Week", ignoreCase = true)) {
            assignmentName.substring(assignmentName.indexOf("Week", ignoreCase = true)).run {
                val end = indexOf(' ', indexOf(' ') + 1)
                substring(0, if (end < 0) length else end).replace(" ", "")
            }
        } else {
            ""
        }

        intent.putExtra(Constants.WEEK_NUMBER, activity.emptyText)
        // A null pointsPossible is sent as 0; otherwise the value is converted with toInt.
        intent.putExtra(Constants.TOTAL_POINTS, assignment.pointsPossible?.toInt() ?: 0)

        // submissionTypes must be non-null and non-empty, since both !! and [0] throw otherwise.
        // Only the first type is sent as SUBMISSION_TYPE, but every type adds a label below.
        val submissionType = assignment.submissionTypes!!
        val stringSubmissionType = submissionType[0]

        // Determine submission mode; an unrecognised type repeats the previous mode
        var submissionModeText = ""
        for (type in submissionType) {
            when (type) {
                "online_url" -> submissionModeText = "Website URL"
                "online_upload" -> submissionModeText = "File upload"
                "media_recording" -> submissionModeText = "Media recording"
                "online_text_entry" -> submissionModeText = "Text entry"
                "none" -> submissionModeText = "No submission"
                "not_graded" -> submissionModeText = "Not graded"
                "discussion_topic" -> submissionModeText = "Discussion Comment"
                "online_quiz" -> submissionModeText = "Quizzes"
            }
            // Each type adds one entry, so ["online_upload", "online_text_entry"] adds "File
            // upload" and then "Text entry".
            activity.visibleSections.add(submissionModeText)
        }

        intent.putExtra(Constants.SUBMISSION_TYPE, stringSubmissionType)
        // Sent as a single string in the collection's toString form, such as "[File upload, Text
        // entry]", and it includes any entries visibleSections already held before this click.
        intent.putExtra(Constants.SUBMISSION_MODE, activity.visibleSections.toString())


        intent.putExtra(Constants.ASSIGNMENT_TYPE_QUIZ, assignment.isQuizAssignment)
        intent.putExtra(Constants.COURSE_ID, activity.courseId)
        intent.putExtra(Constants.QUIZ_ID, assignment.quizId)

        // DISCUSSION_URL is added only when the assignment has a discussion topic with a non-null
        // url.
        assignment.discussionTopic?.let {
            if (it.url != null) {
                intent.putExtra(Constants.DISCUSSION_URL, it.url)
            }
        }

        // The checks run in order. A workflow state of submitted or graded wins and goes through
        // Util.toTitleCase. Otherwise any submitted submission gives "Submitted", a past due date
        // gives "Missing", and anything else gives "Not submitted". hasSubmittedSubmissions must
        // be non-null whenever the first check fails.
        val status = when {
            assignment.workflowState == "submitted" || assignment.workflowState == "graded" -> Util.toTitleCase(assignment.workflowState!!)
            assignment.hasSubmittedSubmissions!! -> "Submitted"
            assignment.dueAt != null && Util.isPastDate(assignment.dueAt!!) -> "Missing"
            else -> "Not submitted"
        }
        intent.putExtra(Constants.STATUS, status)

        // Without a due date the extra holds the literal text "No due date" instead of a date
        // string.
        val dueDate = if (assignment.dueAt != null) assignment.dueAt else "No due date"
        intent.putExtra(Constants.DUE_DATE, dueDate)

        activity.startActivity(intent)
    }
}
