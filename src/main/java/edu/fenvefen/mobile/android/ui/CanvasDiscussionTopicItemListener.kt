/*
 * Turns a tapped topic into an Intent for one of two reply-tree screens and launches it through
 * the activity's postRepliesLauncher, so the topic list reloads on return. A topic with a
 * groupCategoryId goes to the group screen after the loop picks the first child topic whose
 * group_id is in activity.groupIdList, storing the match in activity.groupId and groupTopicId. Any
 * other topic goes to the non-group screen. Both intents carry the same topic fields, the group
 * one adds the two group ids, and each gets the back title and reorder flag afterwards.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.DiscussionTopicCanvasAdapter
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import edu.fenvefen.mobile.android.utils.Constants

class CanvasDiscussionTopicItemListener(private val activity: CanvasDiscussionTopicActivity) :
    DiscussionTopicCanvasAdapter.DiscussionTopicItemListener {
    override fun onItemClicked(topicItem: DiscussionCanvasTopicBeanItem) {
        val allowRatingStatus = topicItem.allowRating
        val allowedPublish = topicItem.published
        val type = topicItem.discussionType.toString()
        val topicCreatedDate = topicItem.createdAt
        val topicUserName = topicItem.userName
        val requireInitialPost = topicItem.requireInitialPost

        // Stays empty when the topic has no assignment or no pointsPossible; otherwise it holds
        // pointsPossible as text.
        var topicGradedPoints = ""
        if (null != topicItem.assignment?.pointsPossible) topicGradedPoints =
            topicItem.assignment?.pointsPossible.toString()

        val topicTitle = topicItem.title
        val topicId = topicItem.id
        val avatarImage = topicItem.author?.avatarImageUrl

        val topicDescriptionMessage = topicItem.message

        // groupTopicChildren!! requires every group topic to carry its child list; a null list
        // throws in the loop.
        val iCanvasDiscussion: Intent = if (topicItem.groupCategoryId != null) {
            activity.groupId = null
            activity.groupTopicId = null
            // Pick the first child topic whose group the user belongs to
            for (children in topicItem.groupTopicChildren!!) {
                // This is reset for each child, so if no child matches, groupId ends null and is
                // sent as "null", as is groupTopicId, which is cleared before the loop.
                activity.groupId = null
                // Example: with groupIdList [5, 9] and children whose group_id is 3 then 9, the
                // first child leaves groupId null, the second matches 9, and groupTopicId takes
                // that child's id before the outer loop stops.
                for (i in activity.groupIdList)
                    if (children?.group_id == i) {
                        activity.groupId = i
                        break
                    }
                // A match from the inner loop ends the search at this child, so later children are
                // never checked.
                if (activity.groupId != null) {
                    activity.groupId = children?.group_id
                    activity.groupTopicId = children?.id
                    break
                }
            }
            Intent(
                activity,
                CanvasGroupDiscussionPostEntriesRepliesTreesActivity::class.java
            ).apply {
                putExtra(Constants.TOPIC_ID, topicId.toString())
                putExtra(Constants.CANVAS_GROUP_TOPIC_ID, activity.groupTopicId.toString())
                putExtra(Constants.CANVAS_GROUP_ID, activity.groupId.toString())
                // These extras use literal keys such as "topicTitle" and "CourseTitle", which the
                // receiving screens have to read by the same strings.
                putExtra(Constants.COURSE_ID, activity.courseId)
                putExtra("user_type", activity.userType)
                putExtra(Constants.CANVAS_AUTH_TOKEN, activity.accessToken)
                putExtra("topicTitle", topicTitle.toString())
                putExtra("CourseTitle", activity.courseTitle)
                putExtra("topicGradedTopic", topicGradedPoints)
                putExtra("allowRating", allowRatingStatus)
                putExtra("allowPublish", allowedPublish)
                putExtra("topicUserAvatarUrl", avatarImage)
                putExtra("requireInitialPost", requireInitialPost)
                putExtra("topicType", type)
                putExtra("topicCreatedDate", topicCreatedDate)
                putExtra("topicUserName", topicUserName)
                putExtra("topicDescriptionMessage", topicDescriptionMessage.toString())
            }
        } else {
            // Non-group topic: the same fields as the group intent, minus the two group ids.
            Intent(
                activity,
                CanvasDiscussionPostEntriesRepliesTreeActivity::class.java
            ).apply {
                putExtra(Constants.TOPIC_ID, topicId.toString())

                putExtra(Constants.COURSE_ID, activity.courseId)
                putExtra("user_type", activity.userType)
                putExtra(Constants.CANVAS_AUTH_TOKEN, activity.accessToken)
                putExtra("topicTitle", topicTitle.toString())
                putExtra("CourseTitle", activity.courseTitle)
                putExtra("topicGradedTopic", topicGradedPoints)
                putExtra("allowRating", allowRatingStatus)
                putExtra("allowPublish", allowedPublish)
                putExtra("topicUserAvatarUrl", avatarImage)
                putExtra("requireInitialPost", requireInitialPost)
                putExtra("topicType", type)
                putExtra("topicCreatedDate", topicCreatedDate)
                putExtra("topicUserName", topicUserName)
                putExtra("topicDescriptionMessage", topicDescriptionMessage.toString())

            }
        }
        // Set after the branch so both intents get the back title and bring an existing instance
        // forward instead of stacking a new one.
        iCanvasDiscussion.putExtra(Constants.BACK_TITLE, activity.getString(R.string.topics))
        iCanvasDiscussion.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        activity.postRepliesLauncher.launch(iCanvasDiscussion)

    }
}
