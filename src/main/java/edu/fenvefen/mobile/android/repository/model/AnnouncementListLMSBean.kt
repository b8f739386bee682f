/*
 * Holds the parsed form of a JSON array of announcement records, read with Gson. The outer class
 * is itself the list, so a top-level array maps straight onto it and each element becomes one item
 * object. Items nest three smaller objects for permissions, attachments and author. Every property
 * is a nullable var with a null default, so any key missing from the JSON stays null, and callers
 * must null-check every read.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * The element type is fixed in the ArrayList superclass, so Gson can find it from the class's
 * generic signature when this type is the deserialization target. No element type has to be passed
 * at the call site.
 */
class AnnouncementListLMSBean(
) : ArrayList<AnnouncementListLMSBean.AnnouncementListLMSItem>() {
    /**
     * Because every constructor parameter has a default, Kotlin emits a no-argument constructor,
     * which Gson can use to build the object before setting fields by their SerializedName keys.
     * Properties typed Any? take whatever Gson's generic mapping gives: null, String, Boolean,
     * Double for any number, a List, or a map. Callers must check the runtime type before casting
     * these values.
     */
    data class AnnouncementListLMSItem(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("root_topic_id")
        var rootTopicId: Any? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("last_reply_at")
        var lastReplyAt: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("delayed_post_at")
        var delayedPostAt: Any? = null,
        @SerializedName("posted_at")
        var postedAt: String? = null,
        @SerializedName("assignment_id")
        var assignmentId: Any? = null,
        @SerializedName("position")
        var position: Int? = null,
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
        var userName: String? = null,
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
        var attachments: List<Attachments>? = null,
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
        @SerializedName("context_code")
        var contextCode: String? = null,
        @SerializedName("locked_for_user")
        var lockedForUser: Boolean? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("subscription_hold")
        var subscriptionHold: String? = null,
        @SerializedName("todo_date")
        var todoDate: Any? = null
    ) {
        // Maps the nested "permissions" object into four nullable flags. A null flag means the key
        // was absent, which a caller cannot tell apart from a JSON null.
        data class Permissions(
            @SerializedName("attach")
            var attach: Boolean? = null,
            @SerializedName("update")
            var update: Boolean? = null,
            @SerializedName("reply")
            var reply: Boolean? = null,
            @SerializedName("delete")
            var delete: Boolean? = null
        )

        // Describes one entry of the "attachments" array. The JSON "id" value is stored in the
        // property named attach.
        data class Attachments(
            @SerializedName("id")
            var attach: Int? = null,
            @SerializedName("display_name")
            var displayName: String? = null,
            @SerializedName("url")
            var url: String? = null
        )

        // Maps the nested "author" object. pronouns is typed Any?, so its runtime type depends on
        // what the JSON holds.
        data class Author(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("anonymous_id")
            var anonymousId: String? = null,
            @SerializedName("display_name")
            var displayName: String? = null,
            @SerializedName("avatar_image_url")
            var avatarImageUrl: String? = null,
            @SerializedName("html_url")
            var htmlUrl: String? = null,
            @SerializedName("pronouns")
            var pronouns: Any? = null
        )
    }
}
