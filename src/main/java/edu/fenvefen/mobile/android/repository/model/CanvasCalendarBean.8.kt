/*
 * Gson model for a JSON array of calendar to-do entries: each entry may nest an assignment, and
 * that assignment may nest a discussion topic. Because the outer class extends ArrayList, Gson can
 * read a top-level JSON array straight into it, one item per element. Every property is nullable
 * and defaults to null, so any key missing from the JSON stays null, and an explicit JSON null
 * does the same. Nothing here runs logic. The classes only carry what Gson parses for other code
 * to read.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

// A list of calendar to-do items with their assignment and discussion topic details.
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>() {
    /**
     * One to-do entry. Since every constructor parameter has a default, Kotlin also emits a
     * no-argument constructor, which Gson can use before it sets fields by reflection. The
     * properties are private, so other code cannot read them directly. They still take part in the
     * generated equals, hashCode, toString and copy. The id is a String, so a numeric JSON id is
     * read as its text.
     */
    data class CanvasCalendarBeanItem(
        @SerializedName("title")
        private var title: String? = null,
        @SerializedName("todo_date")
        private var todoDate: String? = null,
        @SerializedName("created_at")
        private var createdAt: String? = null,
        @SerializedName("id")
        private var id: String? = null,
        @SerializedName("html_url")
        private var htmlUrl: String? = null,
        @SerializedName("url")
        private var url: String? = null,
        @SerializedName("assignment")
        private var assignment: Assignment? = null
    ) {
        /**
         * Assignment attached to a to-do entry, absent (null) when the JSON has no "assignment"
         * object. Its id is an Int, unlike the entry's String id, so a JSON value that is not a
         * whole number there makes Gson fail the whole parse. Fields typed Any receive whatever
         * Gson's generic reading builds: a String, Double, Boolean, map, list or null.
         */
        data class Assignment(
            @SerializedName("id")
            private var id: Int? = null,
            @SerializedName("lock_at")
            private var lockAt: Any? = null,
            @SerializedName("created_at")
            private var createdAt: String? = null,
            @SerializedName("position")
            private var position: Int? = null,
            @SerializedName("group_category_id")
            private var groupCategoryId: Any? = null,
            @SerializedName("html_url")
            private var htmlUrl: String? = null,
            @SerializedName("published")
            private var published: Boolean? = null,
            @SerializedName("locked_for_user")
            private var lockedForUser: Boolean? = null,
            @SerializedName("discussion_topic")
            private var discussionTopic: DiscussionTopic? = null,
        ) {
            /**
             * Discussion topic linked to the assignment. Unlike the outer classes, its properties
             * are public vars, so callers can read and change them directly. Fields typed Any take
             * Gson's generic form, so a JSON number such as a position of 3 arrives as the Double
             * 3.0 rather than an Int. Casting it to Int would fail. The List<Any?> fields hold
             * maps, lists or scalars in the same way.
             */
            data class DiscussionTopic(
                @SerializedName("id")
                var id: Int? = null,
                @SerializedName("title")
                var title: String? = null,
                @SerializedName("last_reply_at")
                var lastReplyAt: Any? = null,
                @SerializedName("created_at")
                var createdAt: String? = null,
                @SerializedName("delayed_post_at")
                var delayedPostAt: Any? = null,
                @SerializedName("posted_at")
                var postedAt: Any? = null,
                @SerializedName("assignment_id")
                var assignmentId: Int? = null,
                @SerializedName("root_topic_id")
                var rootTopicId: Any? = null,
                @SerializedName("position")
                var position: Any? = null,
                @SerializedName("podcast_has_student_posts")
                var podcastHasStudentPosts: Boolean? = null,
                @SerializedName("discussion_type")
                var discussionType: String? = null,
                @SerializedName("lock_at")
                var lockAt: Any? = null,
                @SerializedName("allow_rating")
                var allowRating: Boolean? = null,
                @SerializedName("only_graders_can_rate")
                var onlyGradersCanRate: Boolean? = null,
                @SerializedName("sort_by_rating")
                var sortByRating: Boolean? = null,
                @SerializedName("is_section_specific")
                var isSectionSpecific: Boolean? = null,
                @SerializedName("anonymous_state")
                var anonymousState: Any? = null,
                @SerializedName("user_name")
                var userName: Any? = null,
                @SerializedName("discussion_subentry_count")
                var discussionSubentryCount: Int? = null,
                @SerializedName("permissions")
                var permissions: Permissions? = null,
                @SerializedName("require_initial_post")
                var requireInitialPost: Any? = null,
                @SerializedName("user_can_see_posts")
                var userCanSeePosts: Boolean? = null,
                @SerializedName("podcast_url")
                var podcastUrl: Any? = null,
                @SerializedName("read_state")
                var readState: String? = null,
                @SerializedName("unread_count")
                var unreadCount: Int? = null,
                @SerializedName("subscribed")
                var subscribed: Boolean? = null,
                @SerializedName("attachments")
                var attachments: List<Any?>? = null,
                @SerializedName("published")
                var published: Boolean? = null,
                @SerializedName("can_unpublish")
                var canUnpublish: Boolean? = null,
                @SerializedName("locked")
                var locked: Boolean? = null,
                @SerializedName("can_lock")
                var canLock: Boolean? = null,
                @SerializedName("comments_disabled")
                var commentsDisabled: Boolean? = null,
                @SerializedName("author")
                var author: Author? = null,
                @SerializedName("html_url")
                var htmlUrl: String? = null,
                @SerializedName("url")
                var url: String? = null,
                @SerializedName("pinned")
                var pinned: Boolean? = null,
                @SerializedName("group_category_id")
                var groupCategoryId: Any? = null,
                @SerializedName("can_group")
                var canGroup: Boolean? = null,
                @SerializedName("topic_children")
                var topicChildren: List<Any?>? = null,
                @SerializedName("group_topic_children")
                var groupTopicChildren: List<Any?>? = null,
                @SerializedName("locked_for_user")
                var lockedForUser: Boolean? = null,
                @SerializedName("message")
                var message: String? = null,
                @SerializedName("todo_date")
                var todoDate: Any? = null
            ) {

                // Has no properties, so Gson only creates an empty instance when "author" is a
                // JSON object and drops every key inside it. When "author" is null or missing, the
                // field stays null.
                class Author
            }
        }
    }
}
