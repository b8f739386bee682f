/*
 * Maps a JSON array of calendar entries onto plain Kotlin objects for Gson. The top-level class is
 * itself a list, so a response array deserializes straight into it, and each element becomes a
 * CanvasCalendarBeanItem. Gson fills each field by reflection from the JSON key named in its
 * @SerializedName, and any key missing from the JSON leaves that field null. Assignment and
 * DiscussionTopic are nested classes, not fields of their enclosing classes. DiscussionTopic alone
 * exposes readable properties and defines value equality and hashing over all of its fields.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson resolve the element class from the
 * generic superclass. Calling fromJson with this class therefore yields a populated list without a
 * TypeToken. An empty JSON array gives an empty list, and a JSON object instead of an array makes
 * Gson throw.
 */
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>() {

    /**
     * Gson builds each array element through the default no-argument constructor, so every field
     * starts as null. A field stays null unless its key appears in that element.
     */
    class CanvasCalendarBeanItem {

        @SerializedName("title")
        private var title: String? = null

        /**
         * Held as a raw String, exactly as it arrives in the JSON. No date parsing happens here,
         * so any formatting or time-zone handling is left to whoever reads it.
         */
        @SerializedName("todo_date")
        private var todoDate: String? = null

        @SerializedName("created_at")
        private var createdAt: String? = null

        /**
         * Typed as String even though Assignment.id is Int. Gson's string adapter also accepts a
         * JSON number here, so a numeric id such as 42 is stored as the text "42".
         */
        @SerializedName("id")
        private var id: String? = null

        @SerializedName("html_url")
        private var htmlUrl: String? = null

        @SerializedName("url")
        private var url: String? = null

        /**
         * Separate nested class rather than an inner one, so it carries no reference to a
         * CanvasCalendarBeanItem. Gson fills it only when some field declared with this type is
         * being deserialized.
         */
        class Assignment {

            @SerializedName("id")
            private var id: Int? = null

            /**
             * Declared as Any?, so Gson chooses the runtime type from the JSON token. An object
             * becomes a map, an array becomes a list, a number becomes a Double, and null stays
             * null.
             */
            @SerializedName("lock_at")
            private var lockAt: Any? = null

            @SerializedName("created_at")
            private var createdAt: String? = null

            /**
             * Gson reads this as an integer. A fractional JSON value such as 1.5, or text that is
             * not a number, makes deserialization fail instead of being truncated.
             */
            @SerializedName("position")
            private var position: Int? = null

            @SerializedName("group_category_id")
            private var groupCategoryId: Any? = null

            @SerializedName("html_url")
            private var htmlUrl: String? = null

            @SerializedName("published")
            private var published: Boolean? = null

            @SerializedName("locked_for_user")
            private var lockedForUser: Boolean? = null

            /**
             * Unlike its enclosing classes, this class exposes public getters. Most setters are
             * private, so after Gson fills an instance, outside code can read the fields but can
             * change only the few that are left fully public.
             */
            class DiscussionTopic {
                @SerializedName("id")
                var id: Int? = null
                    private set

                @SerializedName("title")
                var title: String? = null
                    private set

                @SerializedName("last_reply_at")
                var lastReplyAt: Any? = null
                    private set

                @SerializedName("created_at")
                var createdAt: String? = null
                    private set

                @SerializedName("delayed_post_at")
                var delayedPostAt: Any? = null
                    private set

                @SerializedName("posted_at")
                var postedAt: Any? = null
                    private set

                /**
                 * One of the properties without a private setter, so callers may reassign it after
                 * parsing. Any change here alters both equals and hashCode for this instance.
                 */
                @SerializedName("assignment_id")
                var assignmentId: Int? = null

                @SerializedName("root_topic_id")
                var rootTopicId: Any? = null
                    private set

                @SerializedName("position")
                var position: Any? = null
                    private set

                @SerializedName("podcast_has_student_posts")
                var podcastHasStudentPosts: Boolean? = null
                    private set

                @SerializedName("discussion_type")
                var discussionType: String? = null
                    private set

                @SerializedName("lock_at")
                var lockAt: Any? = null
                    private set

                @SerializedName("allow_rating")
                var allowRating: Boolean? = null

                @SerializedName("only_graders_can_rate")
                var onlyGradersCanRate: Boolean? = null
                    private set

                @SerializedName("sort_by_rating")
                var sortByRating: Boolean? = null
                    private set

                @SerializedName("is_section_specific")
                var isSectionSpecific: Boolean? = null
                    private set

                @SerializedName("anonymous_state")
                var anonymousState: Any? = null

                @SerializedName("user_name")
                var userName: Any? = null
                    private set

                @SerializedName("discussion_subentry_count")
                var discussionSubentryCount: Int? = null
                    private set

                /**
                 * Typed as Permissions, so comparisons and hashes of a topic depend on whatever
                 * equals and hashCode that class provides.
                 */
                @SerializedName("permissions")
                var permissions: Permissions? = null
                    private set

                @SerializedName("require_initial_post")
                var requireInitialPost: Any? = null
                    private set

                @SerializedName("user_can_see_posts")
                var userCanSeePosts: Boolean? = null
                    private set

                @SerializedName("podcast_url")
                var podcastUrl: Any? = null
                    private set

                @SerializedName("read_state")
                var readState: String? = null
                    private set

                @SerializedName("unread_count")
                var unreadCount: Int? = null
                    private set

                @SerializedName("subscribed")
                var subscribed: Boolean? = null
                    private set

                /**
                 * Elements are Any, so each JSON element is parsed by Gson's generic object
                 * handling. List equality then compares elements one by one, in order.
                 */
                @SerializedName("attachments")
                var attachments: List<Any>? = null

                @SerializedName("published")
                var published: Boolean? = null
                    private set

                @SerializedName("can_unpublish")
                var canUnpublish: Boolean? = null

                @SerializedName("locked")
                var locked: Boolean? = null
                    private set

                @SerializedName("can_lock")
                var canLock: Boolean? = null

                @SerializedName("comments_disabled")
                var commentsDisabled: Boolean? = null

                @SerializedName("author")
                var author: Author? = null

                @SerializedName("html_url")
                var htmlUrl: String? = null
                    private set

                @SerializedName("url")
                var url: String? = null
                    private set

                @SerializedName("pinned")
                var pinned: Boolean? = null
                    private set

                @SerializedName("group_category_id")
                var groupCategoryId: Any? = null
                    private set

                @SerializedName("can_group")
                var canGroup: Boolean? = null

                @SerializedName("topic_children")
                var topicChildren: List<Any>? = null
                    private set

                @SerializedName("group_topic_children")
                var groupTopicChildren: List<Any>? = null
                    private set

                @SerializedName("locked_for_user")
                var lockedForUser: Boolean? = null
                    private set

                @SerializedName("message")
                var message: String? = null
                    private set

                @SerializedName("todo_date")
                var todoDate: Any? = null
                    private set

                /**
                 * Declares no properties, so Gson creates an instance when the key is present but
                 * copies nothing into it. It inherits equals and hashCode from Any, which means
                 * reference identity.
                 */
                class Author {

                }

                /**
                 * Compares all 43 properties one by one, in declaration order, and returns false
                 * at the first difference. Kotlin's != on nullable values is null-safe, so two
                 * nulls match and a null never matches a non-null. Whenever a property is added or
                 * removed, update this method and hashCode together; otherwise equal topics may
                 * hash differently and hash-based collections will misbehave.
                 */
                override fun equals(other: Any?): Boolean {
                    // Identity shortcut, which skips the 43 field comparisons when an instance is
                    // compared with itself.
                    if (this === other) return true
                    // The is check also rejects null. Because the class is final by default in
                    // Kotlin, only DiscussionTopic instances get past this line.
                    if (other !is DiscussionTopic) return false

                    if (id != other.id) return false
                    if (title != other.title) return false
                    if (lastReplyAt != other.lastReplyAt) return false
                    if (createdAt != other.createdAt) return false
                    if (delayedPostAt != other.delayedPostAt) return false
                    if (postedAt != other.postedAt) return false
                    if (assignmentId != other.assignmentId) return false
                    if (rootTopicId != other.rootTopicId) return false
                    if (position != other.position) return false
                    if (podcastHasStudentPosts != other.podcastHasStudentPosts) return false
                    if (discussionType != other.discussionType) return false
                    if (lockAt != other.lockAt) return false
                    if (allowRating != other.allowRating) return false
                    if (onlyGradersCanRate != other.onlyGradersCanRate) return false
                    if (sortByRating != other.sortByRating) return false
                    if (isSectionSpecific != other.isSectionSpecific) return false
                    // The Any? properties compare by the runtime objects Gson produced. For
                    // example, 3 parsed from JSON becomes the Double 3.0, which does not equal an
                    // Int 3 assigned later.
                    if (anonymousState != other.anonymousState) return false
                    if (userName != other.userName) return false
                    if (discussionSubentryCount != other.discussionSubentryCount) return false
                    if (permissions != other.permissions) return false
                    if (requireInitialPost != other.requireInitialPost) return false
                    if (userCanSeePosts != other.userCanSeePosts) return false
                    if (podcastUrl != other.podcastUrl) return false
                    if (readState != other.readState) return false
                    if (unreadCount != other.unreadCount) return false
                    if (subscribed != other.subscribed) return false
                    if (attachments != other.attachments) return false
                    if (published != other.published) return false
                    if (canUnpublish != other.canUnpublish) return false
                    if (locked != other.locked) return false
                    if (canLock != other.canLock) return false
                    if (commentsDisabled != other.commentsDisabled) return false
                    // Author keeps identity equality, so this check passes only when both authors
                    // are null or both refer to the same instance.
                    if (author != other.author) return false
                    if (htmlUrl != other.htmlUrl) return false
                    if (url != other.url) return false
                    if (pinned != other.pinned) return false
                    if (groupCategoryId != other.groupCategoryId) return false
                    if (canGroup != other.canGroup) return false
                    if (topicChildren != other.topicChildren) return false
                    if (groupTopicChildren != other.groupTopicChildren) return false
                    if (lockedForUser != other.lockedForUser) return false
                    if (message != other.message) return false
                    if (todoDate != other.todoDate) return false

                    // Reached only when every property matched.
                    return true
                }

                /**
                 * Folds the same 43 properties as equals into a single Int, in the same order, so
                 * topics that are equal always produce the same hash.
                 */
                override fun hashCode(): Int {
                    // Starts from the hash of id, with null counting as 0.
                    var result = id?.hashCode() ?: 0
                    // Each step multiplies the running total by 31 and adds the next property's
                    // hash, with null adding 0. For example, id = 2 and title = "a" (hash 97) give
                    // 31 * 2 + 97 = 159. Because the multiplication happens even for null
                    // properties, the order of properties matters. Int overflow wraps silently,
                    // which is harmless for a hash.
                    result = 31 * result + (title?.hashCode() ?: 0)
                    result = 31 * result + (lastReplyAt?.hashCode() ?: 0)
                    result = 31 * result + (createdAt?.hashCode() ?: 0)
                    result = 31 * result + (delayedPostAt?.hashCode() ?: 0)
                    result = 31 * result + (postedAt?.hashCode() ?: 0)
                    result = 31 * result + (assignmentId?.hashCode() ?: 0)
                    result = 31 * result + (rootTopicId?.hashCode() ?: 0)
                    result = 31 * result + (position?.hashCode() ?: 0)
                    // Boolean hashes follow the JVM values: true adds 1231 and false adds 1237. A
                    // topic with null here therefore hashes differently from one with false.
                    result = 31 * result + (podcastHasStudentPosts?.hashCode() ?: 0)
                    result = 31 * result + (discussionType?.hashCode() ?: 0)
                    result = 31 * result + (lockAt?.hashCode() ?: 0)
                    result = 31 * result + (allowRating?.hashCode() ?: 0)
                    result = 31 * result + (onlyGradersCanRate?.hashCode() ?: 0)
                    result = 31 * result + (sortByRating?.hashCode() ?: 0)
                    result = 31 * result + (isSectionSpecific?.hashCode() ?: 0)
                    result = 31 * result + (anonymousState?.hashCode() ?: 0)
                    result = 31 * result + (userName?.hashCode() ?: 0)
                    result = 31 * result + (discussionSubentryCount?.hashCode() ?: 0)
                    result = 31 * result + (permissions?.hashCode() ?: 0)
                    result = 31 * result + (requireInitialPost?.hashCode() ?: 0)
                    result = 31 * result + (userCanSeePosts?.hashCode() ?: 0)
                    result = 31 * result + (podcastUrl?.hashCode() ?: 0)
                    result = 31 * result + (readState?.hashCode() ?: 0)
                    result = 31 * result + (unreadCount?.hashCode() ?: 0)
                    result = 31 * result + (subscribed?.hashCode() ?: 0)
                    result = 31 * result + (attachments?.hashCode() ?: 0)
                    result = 31 * result + (published?.hashCode() ?: 0)
                    result = 31 * result + (canUnpublish?.hashCode() ?: 0)
                    result = 31 * result + (locked?.hashCode() ?: 0)
                    result = 31 * result + (canLock?.hashCode() ?: 0)
                    result = 31 * result + (commentsDisabled?.hashCode() ?: 0)
                    // Author inherits an identity-based hash from Any, so separately parsed topics
                    // with non-null authors usually hash differently even when all their other
                    // fields match.
                    result = 31 * result + (author?.hashCode() ?: 0)
                    result = 31 * result + (htmlUrl?.hashCode() ?: 0)
                    result = 31 * result + (url?.hashCode() ?: 0)
                    result = 31 * result + (pinned?.hashCode() ?: 0)
                    result = 31 * result + (groupCategoryId?.hashCode() ?: 0)
                    result = 31 * result + (canGroup?.hashCode() ?: 0)
                    result = 31 * result + (topicChildren?.hashCode() ?: 0)
                    result = 31 * result + (groupTopicChildren?.hashCode() ?: 0)
                    result = 31 * result + (lockedForUser?.hashCode() ?: 0)
                    result = 31 * result + (message?.hashCode() ?: 0)
                    result = 31 * result + (todoDate?.hashCode() ?: 0)
                    // Returns the folded total, which may be negative after overflow. Callers must
                    // not rely on its sign or on its value staying the same between runs.
                    return result
                }

            }

        }
    }

}
