/*
 * Routes a click to one of two screens, chosen by kind. Kind 0 treats host as a
 * CanvasAssignmentsActivity and payload as an assignment item, fills a
 * CanvasAssignmentDetailsActivity Intent from both and starts it. Any other kind treats host as
 * the discussion tree activity and payload as a nullable Reply, then opens that reply's message in
 * FormatedWebViewActivity. Host and payload are cast when the click happens, so a kind that does
 * not match them throws a ClassCastException there. Kind 0 also writes the host's placeholder and
 * typeList fields before it launches the activity.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants

class AssignmentReplyClickListener(val host: MenuActivity, val payload: Any?, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> run {
            val thiz = host as CanvasAssignmentsActivity
            val assignmentListLMSItem = payload as AssignmentListCanvasLMS.AssignmentListLMSItem
            val intent = Intent(
                thiz,
                CanvasAssignmentDetailsActivity::class.java
            )
            intent.putExtra(Constants.TITLE, assignmentListLMSItem.name)
            intent.putExtra(Constants.BACK_TITLE, thiz.getString(R.string.back))
            intent.putExtra("webview_content", assignmentListLMSItem.description)
            intent.putExtra(Constants.URL_FOR_IN_APP, assignmentListLMSItem.description)
            intent.putExtra("CourseTitle", thiz.courseTitle)
            intent.putExtra(Constants.COURSE_ID, thiz.courseId)
            intent.putExtra(Constants.CANVAS_AUTH_TOKEN, thiz.authToken)
            intent.putExtra(Constants.CANVAS_USER_ID, thiz.canvasUserId)
            intent.putExtra("user_type", thiz.userType)
            intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, assignmentListLMSItem.id)
            intent.putExtra(Constants.ASSIGNMENT_GROUP_NAME, assignmentListLMSItem.name)
            intent.putExtra(Constants.ALLOWED_ATTEMPTS, assignmentListLMSItem.allowedAttempts)
            // Extract the "Week N" part of the assignment name, without spaces
            if (assignmentListLMSItem.name!!.contains("Week", true)) {
                val substring =
                    assignmentListLMSItem.name!!.substring(assignmentListLMSItem.name!!.indexOf("Week", ignoreCase = true))
                // This finds the second space after "Week". For "Intro Week 3 Quiz", the substring
                // is "Week 3 Quiz" and weekEnd is 6, so the result is "Week 3" and then "Week3".
                // With no second space, weekEnd is -1 and the whole rest of the name is kept.
                val weekEnd = substring.indexOf(' ', substring.indexOf(' ') + 1)
                thiz.placeholder = substring.substring(0, if (weekEnd == -1) substring.length else weekEnd)
                thiz.placeholder = thiz.placeholder.replace(" ", "")
            } else {
                thiz.placeholder = ""
            }
            intent.putExtra(Constants.WEEK_NUMBER, thiz.placeholder)
            // A null pointsPossible is sent as 0 points.
            val assessmentScore = assignmentListLMSItem.pointsPossible?.toInt() ?: 0
            // This is the raw first submission type, sent separately from the labels. It throws if
            // the list is null or empty.
            val submissionMode = assignmentListLMSItem.submissionTypes!![0]
            // Unknown types repeat the previous label
            var submissionModeDetails = ""
            for (submissionType in assignmentListLMSItem.submissionTypes!!) {
                when (submissionType) {
                    "discussion_topic" -> {
                        submissionModeDetails = "Discussion Comment"
                    }
                    "online_upload" -> {
                        submissionModeDetails = "File upload"
                    }
                    "online_text_entry" -> {
                        submissionModeDetails = "Text entry"
                    }
                    "online_url" -> {
                        submissionModeDetails = "Website URL"
                    }
                    "media_recording" -> {
                        submissionModeDetails = "Media recording"
                    }
                    "online_quiz" -> {
                        submissionModeDetails = "Quizzes"
                    }
                    "none" -> {
                        submissionModeDetails = "No submission"
                    }
                    "not_graded" -> {
                        submissionModeDetails = "Not graded"
                    }
                }
                thiz.typeList.add(submissionModeDetails)
            }
            intent.putExtra(Constants.TOTAL_POINTS, assessmentScore)
            intent.putExtra(Constants.SUBMISSION_TYPE, submissionMode)
            intent.putExtra(Constants.SUBMISSION_MODE, thiz.typeList.toString())
            intent.putExtra(Constants.ASSIGNMENT_TYPE_QUIZ, assignmentListLMSItem.isQuizAssignment)
            intent.putExtra(Constants.COURSE_ID, thiz.courseId)
            intent.putExtra(Constants.QUIZ_ID, assignmentListLMSItem.quizId)
            // DISCUSSION_URL is added only when the assignment has a discussion topic with a
            // non-null url. Otherwise the Intent carries no such extra.
            if ((assignmentListLMSItem.discussionTopic?.url) != null) {
                intent.putExtra(Constants.DISCUSSION_URL, assignmentListLMSItem.discussionTopic!!.url)
            }
            // A null dueAt is replaced by the literal text "No due date", so the receiver always
            // gets a String here.
            intent.putExtra(Constants.DUE_DATE, if ((assignmentListLMSItem.dueAt) == null) "No due date" else assignmentListLMSItem.dueAt)
            thiz.startActivity(intent)
            }
            else -> run {
            val thiz = host as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
            // The cast allows null, so a null payload sends null for both the message and the id.
            val reply = payload as DiscussionThreadCanvasBean.View.Reply?
            val intent =
                Intent(thiz, FormatedWebViewActivity::class.java)
            intent.putExtra(Constants.FORMATTED_BODY, reply?.message)
            intent.putExtra(Constants.PARENT_MESSAGE_ID, reply?.id)
            thiz.startActivity(intent)
            // Called right after startActivity, so the new screen slides up while the old one
            // stays still.
            thiz.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            }
        }
    }
}
