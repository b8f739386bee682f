/*
 * Maps a JSON object whose "discussion_topic" key holds one topic record into Kotlin objects, with
 * each property tied to its JSON key through Gson's @SerializedName. The topic may in turn hold a
 * doubly nested "user" → "user" → "name" chain. Every property is a nullable var defaulting to
 * null, so Kotlin emits a no-argument constructor and Gson leaves any key missing from the JSON as
 * null instead of failing. Callers must null-check at each level before reading a field.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * If the payload has no "discussion_topic" key, the result is an instance whose discussionTopic is
 * null, not an error.
 */
data class CanvasDeleteDiscussionTopicBean(
    @SerializedName("discussion_topic")
    var discussionTopic: DiscussionTopic? = null,
) {
    /**
     * Properties typed Any? hold whatever Gson builds for the raw JSON value. A JSON number
     * becomes a Double, so 42 is read back as 42.0; an object becomes a map and an array a list.
     * Callers must cast these before use. Int? properties need whole numbers within Int range.
     */
    data class DiscussionTopic(
        @SerializedName("context_id")
        var contextId: Int? = null,
        @SerializedName("lock_at")
        var lockAt: Any? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("context_type")
        var contextType: String? = null,
        @SerializedName("user_id")
        var userId: Int? = null,
        @SerializedName("workflow_state")
        var workflowState: String? = null,
        @SerializedName("last_reply_at")
        var lastReplyAt: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @SerializedName("delayed_post_at")
        var delayedPostAt: Any? = null,
        @SerializedName("posted_at")
        var postedAt: String? = null,
        @SerializedName("assignment_id")
        var assignmentId: Any? = null,
        @SerializedName("attachment_id")
        var attachmentId: Any? = null,
        @SerializedName("deleted_at")
        var deletedAt: String? = null,
        @SerializedName("root_topic_id")
        var rootTopicId: Any? = null,
        @SerializedName("could_be_locked")
        var couldBeLocked: Boolean? = null,
        @SerializedName("cloned_item_id")
        var clonedItemId: Any? = null,
        @SerializedName("context_code")
        var contextCode: String? = null,
        @SerializedName("position")
        var position: Any? = null,
        @SerializedName("migration_id")
        var migrationId: Any? = null,
        @SerializedName("old_assignment_id")
        var oldAssignmentId: Any? = null,
        @SerializedName("subtopics_refreshed_at")
        var subtopicsRefreshedAt: Any? = null,
        @SerializedName("last_assignment_id")
        var lastAssignmentId: Any? = null,
        @SerializedName("external_feed_id")
        var externalFeedId: Any? = null,
        @SerializedName("editor_id")
        var editorId: Any? = null,
        @SerializedName("podcast_enabled")
        var podcastEnabled: Boolean? = null,
        @SerializedName("podcast_has_student_posts")
        var podcastHasStudentPosts: Boolean? = null,
        @SerializedName("require_initial_post")
        var requireInitialPost: Boolean? = null,
        @SerializedName("discussion_type")
        var discussionType: String? = null,
        @SerializedName("pinned")
        var pinned: Boolean? = null,
        @SerializedName("locked")
        var locked: Boolean? = null,
        @SerializedName("group_category_id")
        var groupCategoryId: Any? = null,
        @SerializedName("allow_rating")
        var allowRating: Boolean? = null,
        @SerializedName("only_graders_can_rate")
        var onlyGradersCanRate: Boolean? = null,
        @SerializedName("sort_by_rating")
        var sortByRating: Boolean? = null,
        @SerializedName("todo_date")
        var todoDate: Any? = null,
        @SerializedName("is_section_specific")
        var isSectionSpecific: Boolean? = null,
        @SerializedName("root_account_id")
        var rootAccountId: Int? = null,
        @SerializedName("anonymous_state")
        var anonymousState: Any? = null,
        @SerializedName("is_anonymous_author")
        var isAnonymousAuthor: Boolean? = null,
        @SerializedName("user")
        var user: User? = null
    ) {
        // The topic's "user" value is itself an object with another "user" key, e.g.
        // {"user":{"name":"A"}}, so the name sits two levels below the topic.
        data class User(
            @SerializedName("user")
            var user: UserDetails? = null
        ) {
            /**
             * Gson ignores any other keys in this object. The override changes only the printed
             * text: equals and hashCode still come from the data class and compare name alone,
             * while name "A" prints as User(name=A).
             */
            data class UserDetails(
                @SerializedName("name")
                var name: String? = null
            ) {
                // Printed under the nested "User" name
                override fun toString(): String = "User(name=$name)"
            }
        }
    }
}
