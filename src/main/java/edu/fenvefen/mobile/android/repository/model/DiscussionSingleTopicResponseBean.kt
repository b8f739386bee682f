/*
 * Holds one discussion topic as Gson reads it from JSON, including its nested permissions, author
 * and lock details. Each property carries @field:SerializedName so the annotation sits on the
 * backing field, which is where Gson looks when it maps a snake_case key such as "last_reply_at"
 * onto lastReplyAt. Every property is nullable and defaults to null, so a key missing from the
 * JSON leaves its field null. Properties typed Any? receive whatever Gson builds for an untyped
 * value, such as a String, a Double for any number, a map or null, so readers must check the type
 * before casting.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for DiscussionSingleTopicResponseBean
 * **/
data class DiscussionSingleTopicResponseBean(

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("last_reply_at")
    var lastReplyAt: String? = null,

    @field:SerializedName("created_at")
    var createdAt: String? = null,

    @field:SerializedName("delayed_post_at")
    var delayedPostAt: Any? = null,

    @field:SerializedName("posted_at")
    var postedAt: Any? = null,

    @field:SerializedName("assignment_id")
    var assignmentId: Any? = null,

    @field:SerializedName("root_topic_id")
    var rootTopicId: Any? = null,

    @field:SerializedName("position")
    var position: Int? = null,

    @field:SerializedName("podcast_has_student_posts")
    var podcastHasStudentPosts: Boolean? = null,

    @field:SerializedName("discussion_type")
    var discussionType: String? = null,

    @field:SerializedName("lock_at")
    var lockAt: Any? = null,

    @field:SerializedName("allow_rating")
    var allowRating: Boolean? = null,

    @field:SerializedName("only_graders_can_rate")
    var onlyGradersCanRate: Boolean? = null,

    @field:SerializedName("sort_by_rating")
    var sortByRating: Boolean? = null,

    @field:SerializedName("is_section_specific")
    var isSectionSpecific: Boolean? = null,

    @field:SerializedName("anonymous_state")
    var anonymousState: Any? = null,

    @field:SerializedName("user_name")
    var userName: Any? = null,

    @field:SerializedName("discussion_subentry_count")
    var discussionSubentryCount: Int? = null,

    @field:SerializedName("permissions")
    var permissions: Permissions? = null,

    @field:SerializedName("require_initial_post")
    var requireInitialPost: Any? = null,

    @field:SerializedName("user_can_see_posts")
    var userCanSeePosts: Boolean? = null,

    @field:SerializedName("podcast_url")
    var podcastUrl: Any? = null,

    @field:SerializedName("read_state")
    var readState: String? = null,

    @field:SerializedName("unread_count")
    var unreadCount: Int? = null,

    @field:SerializedName("subscribed")
    var subscribed: Boolean? = null,

    @field:SerializedName("attachments")
    var attachments: List<Any>? = null,

    @field:SerializedName("published")
    var published: Boolean? = null,

    @field:SerializedName("can_unpublish")
    var canUnpublish: Boolean? = null,

    @field:SerializedName("locked")
    var locked: Boolean? = null,

    @field:SerializedName("can_lock")
    var canLock: Boolean? = null,

    @field:SerializedName("comments_disabled")
    var commentsDisabled: Boolean? = null,

    @field:SerializedName("author")
    var author: Author? = null,

    @field:SerializedName("html_url")
    var htmlUrl: String? = null,

    @field:SerializedName("url")
    var url: String? = null,

    @field:SerializedName("pinned")
    var pinned: Boolean? = null,

    @field:SerializedName("group_category_id")
    var groupCategoryId: Any? = null,

    @field:SerializedName("can_group")
    var canGroup: Boolean? = null,

    @field:SerializedName("topic_children")
    var topicChildren: List<Any>? = null,

    @field:SerializedName("group_topic_children")
    var groupTopicChildren: List<Any>? = null,

    @field:SerializedName("locked_for_user")
    var lockedForUser: Boolean? = null,

    @field:SerializedName("lock_info")
    var lockInfo: LockInfo? = null,

    @field:SerializedName("lock_explanation")
    var lockExplanation: String? = null,

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("todo_date")
    var todoDate: Any? = null
) {

    // Maps the "permissions" object to four nullable flags. A flag absent from the JSON stays null
    // rather than false, so callers must decide how to treat null when checking whether an action
    // is allowed.
    data class Permissions(

        @field:SerializedName("attach")
        var attach: Boolean? = null,

        @field:SerializedName("update")
        var update: Boolean? = null,

        @field:SerializedName("reply")
        var reply: Boolean? = null,

        @field:SerializedName("delete")
        var delete: Boolean? = null
    )

    // Declares no properties, so when Gson fills the author field it creates an empty Author and
    // skips every key inside the JSON "author" object, and no author details can be read from it.
    class Author

    // Maps the "lock_info" object to two values: whether the topic can be viewed, and an asset
    // string kept exactly as the JSON gives it.
    data class LockInfo(

        @field:SerializedName("can_view")
        var canView: Boolean? = null,

        @field:SerializedName("asset_string")
        var assetString: String? = null
    )

}
