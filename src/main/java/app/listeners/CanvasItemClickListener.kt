/*
 * Turns a tap into the launch of a Canvas screen, with kind choosing one of two paths. Kind 0
 * reads an assignment and its group, derives a week label, a point total and submission labels,
 * and copies them with the host's course and login fields into an intent. It then starts the
 * assignment details screen. Any other kind reads a discussion reply and the tapped text view's
 * tag, stores the reply id on the host, and opens the post composer through the host's result
 * launcher. host, payload and extra must have the types each path casts them to, or the click
 * throws.
 */
package app.listeners

import android.content.Intent
import android.view.View

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.widgets.CPTextView

class CanvasItemClickListener(val host: MenuActivity, val payload: Any?, val extra: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val it = host as CanvasAssignmentsActivity
                val item = payload as AssignmentListCanvasLMS.AssignmentListLMSItem
                val itm = extra as CanvasAssignmentGroupsBean.AssignmentGroupList
                val intent = Intent(it, CanvasAssignmentDetailsActivity::class.java)
                intent.putExtra(Constants.TITLE, item.name)
                intent.putExtra(Constants.BACK_TITLE, it.getString(R.string.back))
                intent.putExtra("webview_content", item.description)
                intent.putExtra(Constants.URL_FOR_IN_APP, item.description)
                intent.putExtra("CourseTitle", it.courseTitle);
                intent.putExtra(Constants.COURSE_ID, it.courseId);
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, it.authToken);
                intent.putExtra(Constants.CANVAS_USER_ID, it.canvasUserId);
                intent.putExtra("user_type", it.userType);

                intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, item.id)
                intent.putExtra(Constants.ASSIGNMENT_GROUP_NAME, itm.name);
                intent.putExtra(Constants.ALLOWED_ATTEMPTS, item.allowedAttempts);

                // The match ignores case, so "WEEK" or "week" also counts. The name must not be
                // null at this point.
                if (item.name!!.contains("Week", true)) {
                    val wk: String = item.name!!.substring(item.name!!.indexOf("Week", ignoreCase = true))
                    // Week label runs up to the second space, or to the end of the name
                    val wkEnd = wk.indexOf(' ', wk.indexOf(' ') + 1)
                    // Examples: "Week 3 Assignment" gives "Week 3", stored as "Week3". "Quiz
                    // week5" gives "week5", since no space follows it.
                    val wkIn: String = wk.substring(0, if (wkEnd < 0) wk.length else wkEnd)
                    // The placeholder is kept on the host activity and is also sent as WEEK_NUMBER
                    // below.
                    it.placeholder = wkIn.replace(" ", "")
                } else it.placeholder = ""
                intent.putExtra(Constants.WEEK_NUMBER, it.placeholder);

                // Points stay 0 when pointsPossible is null. Otherwise the toInt result is sent as
                // TOTAL_POINTS.
                var points = 0
                if (item.pointsPossible != null) {
                    points = item.pointsPossible!!.toInt()
                }
                // submissionTypes must be non-null and non-empty. Its raw first entry is sent as
                // SUBMISSION_TYPE, while the loop below builds readable labels for every entry.
                val submissionType = item.submissionTypes!![0]
                // An unknown type repeats the previous label
                var submissionLabel = ""
                // One label is appended to the host's typeList per entry, null entries included.
                // For example, ["online_upload", null] adds "File upload" twice, and a null or
                // unknown first entry adds an empty label.
                for (nm in item.submissionTypes!!) {
                    if (nm != null) {
                        when (nm) {
                            "discussion_topic" -> submissionLabel = "Discussion Comment"
                            "online_quiz" -> submissionLabel = "Quizzes"
                            "none" -> submissionLabel = "No submission"
                            "not_graded" -> submissionLabel = "Not graded"
                            "online_text_entry" -> submissionLabel = "Text entry"
                            "online_url" -> submissionLabel = "Website URL"
                            "online_upload" -> submissionLabel = "File upload"
                            "media_recording" -> submissionLabel = "Media recording"
                        }
                    }
                    it.typeList.add(submissionLabel)
                }

                intent.putExtra(Constants.TOTAL_POINTS, points);
                intent.putExtra(Constants.SUBMISSION_TYPE, submissionType);
                // SUBMISSION_MODE carries typeList as one string in list form, such as "[Quizzes,
                // Text entry]".
                intent.putExtra(Constants.SUBMISSION_MODE, it.typeList.toString());

                intent.putExtra(Constants.ASSIGNMENT_TYPE_QUIZ, item.isQuizAssignment)
                intent.putExtra(Constants.COURSE_ID, it.courseId);
                intent.putExtra(Constants.QUIZ_ID, item.quizId)
                // The discussion URL is added only when both the topic and its url exist.
                // Otherwise the intent has no DISCUSSION_URL extra.
                if (item.discussionTopic != null) {
                    if (item.discussionTopic!!.url != null) {
                        intent.putExtra(Constants.DISCUSSION_URL, item.discussionTopic!!.url);
                    }
                }

                // A missing due date is sent as the text "No due date" instead of null.
                intent.putExtra(Constants.DUE_DATE, if (item.dueAt != null) item.dueAt else "No due date");
                it.startActivity(intent)

                return
            }
            else -> {
                val Reply : DiscussionThreadCanvasBean.View.Reply? = payload as DiscussionThreadCanvasBean.View.Reply?
                val tv_reply : CPTextView = extra as CPTextView

                val it = host as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val item = Reply
                val itm = tv_reply
                // item?.id.toString() gives the text "null" when the reply is null. entryId is
                // then sent as CANVAS_THREAD_ID below.
                it.entryId = item?.id.toString()
                // The tapped view's tag must be a CustomTag. It supplies the avatar, parent id,
                // subject, name, description and date of the entry being replied to.
                val tag = itm.tag as CanvasGroupDiscussionPostEntriesRepliesTreesActivity.CustomTag
                val intent = Intent(it, CanvasGroupDiscussionCreatePostActivity::class.java)

                intent.putExtra(Constants.CREATE_ENTRY, false);
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, it.canvasAuthToken);
                intent.putExtra("MessageContent", it.topicDescription);
                intent.putExtra(Constants.ITEM_TITLE, it.topicTitle);
                intent.putExtra(Constants.COURSE_ID, it.courseId);

                intent.putExtra("CourseTitle", it.courseTitle);
                intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, it.groupTopicId);
                intent.putExtra(Constants.CANVAS_GROUP_ID, it.groupId);
                intent.putExtra(Constants.CANVAS_TOPIC_ID, it.topicId);
                intent.putExtra(Constants.CANVAS_THREAD_ID, it.entryId);
                intent.putExtra(Constants.POSTS_TITLE, it.postingTitle);
                intent.putExtra("avatarImageUrl", tag.avatarImageUrl)

                // REORDER_TO_FRONT brings an existing composer instance in the task to the front
                // instead of stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
                intent.putExtra(Constants.PARENT_MESSAGE_ID, tag.parentId);
                intent.putExtra(Constants.SUBJECT, tag.subject);
                intent.putExtra(Constants.USER_GIVEN_NAME, tag.userGivenName);
                intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, tag.userGivenDescription)
                intent.putExtra(Constants.REPLY_DATE, tag.userGivendate)
                // The composer's back label is the Cancel string on this path, unlike the Back
                // string on the assignment path.
                intent.putExtra(Constants.BACK_TITLE, it.getString(R.string.cancel))

                // Launched through resultLauncher so the host receives the composer's result. The
                // action is tracked after the launch.
                it.resultLauncher.launch(intent)
                OmnitureTrack.trackAction("course:discussions:post:reply")
                return
            }
        }
    }
}
