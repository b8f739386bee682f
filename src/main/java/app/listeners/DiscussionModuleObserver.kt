/*
 * Handles a Resource that holds one discussion topic. Loading shows the activity's web progress
 * bar and error hides it. Success hides the bar and launches the thread screen through the
 * activity's resultLauncher, with the topic's fields and the activity's course id, title and token
 * as extras. A null value is ignored, and the kind is not read here.
 */
package app.listeners

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.ModulesJsonResponse
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status

/**
 * Opens the discussion of a graded discussion from the assignment details (kind 0): the topic
 * fetched by id is shown in the thread screen, whose result reloads the details.
 */
class DiscussionModuleObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // The cast runs before the null check, so a target of any other type throws even when the
        // value is null.
        val activity = target as CanvasAssignmentDetailsActivity
        val resource = data as Resource<*>? ?: return
        when (resource.status) {
            Status.LOADING -> activity.dataBindingView.commonWebProgressBar.visibility = View.VISIBLE
            Status.SUCCESS -> {
                activity.dataBindingView.commonWebProgressBar.visibility = View.GONE
                // Any exception while reading the topic or launching is only printed, so the user
                // stays on the details screen.
                try {
                    // A success with null data returns here with the bar already hidden and
                    // nothing opened.
                    val topic = resource.data as ModulesJsonResponse? ?: return
                    Log.d("LMS Module List Response:", topic.toString())
                    // With no assignment or no points value this sends an empty string, not a
                    // number.
                    val pointsPossible = topic.assignment?.pointsPossible?.toString() ?: ""
                    val intent = Intent(activity, CanvasDiscussionPostEntriesRepliesTreeActivity::class.java)
                    intent.putExtra(Constants.TOPIC_ID, topic.id.toString())
                    intent.putExtra(Constants.COURSE_ID, activity.courseId)
                    intent.putExtra("CourseTitle", activity.courseTitle)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                    // If the title is null, toString sends the text "null"; the same holds for the
                    // type and message below.
                    intent.putExtra("topicTitle", topic.title.toString())
                    intent.putExtra("topicGradedTopic", pointsPossible)
                    intent.putExtra("allowRating", topic.allowRating)
                    intent.putExtra("allowPublish", topic.published)
                    intent.putExtra("requireInitialPost", topic.requireInitialPost)
                    intent.putExtra("topicType", topic.discussionType.toString())
                    intent.putExtra("topicCreatedDate", topic.createdAt)
                    intent.putExtra("topicUserName", topic.userName)
                    intent.putExtra("topicDescriptionMessage", topic.message.toString())
                    intent.putExtra(Constants.BACK_TITLE, activity.getString(R.string.back))
                    activity.resultLauncher.launch(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            Status.ERROR -> activity.dataBindingView.commonWebProgressBar.visibility = View.GONE
        }
    }
}
