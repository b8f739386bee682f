/*
 * Describes the JSON shape of a calendar response so that Gson can fill it. The outer type is
 * itself a list, so a top-level JSON array deserializes straight into it, with one
 * CanvasCalendarBeanItem per element. Each nested class maps one JSON object, and @SerializedName
 * ties each snake_case key to a camelCase property. Every property is nullable and starts as null,
 * so a key missing from the payload leaves the property null instead of failing the parse. Rubric
 * nests a list of Rating, and DiscussionTopic nests Author and Permissions objects.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Because this class extends ArrayList, Gson treats it as a collection when it is the target type:
 * it creates an instance, reads the JSON array and adds each parsed element. Callers can then
 * index into it or iterate over it directly.
 */
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>() {

    class CanvasCalendarBeanItem {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        /**
         * This id is a String, so Gson reads a JSON number here as its text, for example 1234
         * becomes "1234". Assignment's id is an Int instead.
         */
        @SerializedName("id")
        var id: String? = null

        class Assignment {
            /**
             * Gson reads this as an Int, so a value with a non-zero fraction (such as 12.5) or one
             * outside the Int range makes Gson throw, which aborts the whole parse.
             */
            @SerializedName("id")
            var id: Int? = null

            @SerializedName("description")
            var description: String? = null

            /**
             * A whole JSON number still arrives as a Double, for example 10 reads as 10.0.
             */
            @SerializedName("points_possible")
            var pointsPossible: Double? = null

            @SerializedName("free_form_criterion_comments")
            var freeFormCriterionComments: Boolean? = null

            @SerializedName("rubric")
            var rubric: List<Rubric>? = null

            /**
             * Every constructor parameter has a default, so Kotlin also emits a no-argument
             * constructor that Gson can call. Being a data class, two rubrics are equal when all
             * seven values match, including their ratings lists.
             */
            data class Rubric(
                    @SerializedName("id")
                    var id: String? = null,
                    @SerializedName("points")
                    var points: Double? = null,
                    @SerializedName("description")
                    var description: String? = null,
                    @SerializedName("long_description")
                    var longDescription: Any? = null,
                    @SerializedName("ignore_for_scoring")
                    var ignoreForScoring: Any? = null,
                    @SerializedName("criterion_use_range")
                    var criterionUseRange: Boolean? = null,
                    @SerializedName("ratings")
                    var ratings: List<Rating>? = null
            ) {
                /**
                 * In Rating, longDescription is typed String, unlike Rubric's Any?. Here a JSON
                 * object or array under long_description would make Gson throw rather than be
                 * kept.
                 */
                data class Rating(
                        @SerializedName("id")
                        var id: String? = null,
                        @SerializedName("points")
                        var points: Double? = null,
                        @SerializedName("description")
                        var description: String? = null,
                        @SerializedName("long_description")
                        var longDescription: String? = null
                )
            }

            /**
             * Equality compares all six values, so two instances parsed from identical JSON are
             * equal.
             */
            data class RubricSettings(
                    @SerializedName("id")
                    var id: Int? = null,
                    @SerializedName("title")
                    var title: String? = null,
                    @SerializedName("points_possible")
                    var pointsPossible: Double? = null,
                    @SerializedName("free_form_criterion_comments")
                    var freeFormCriterionComments: Boolean? = null,
                    @SerializedName("hide_score_total")
                    var hideScoreTotal: Boolean? = null,
                    @SerializedName("hide_points")
                    var hidePoints: Boolean? = null
            )

            /**
             * This is a plain class, not a data class, so equals compares references and two
             * topics parsed from the same JSON are not equal.
             */
            class DiscussionTopic {
                /**
                 * Author
                 */
                class Author

                @SerializedName("id")
                var id: Int? = null

                @SerializedName("title")
                var title: String? = null

                /**
                 * A property typed Any? takes whatever JSON value arrives. Gson yields a String, a
                 * Boolean, a Double for any number (3 becomes 3.0), a LinkedTreeMap for an object
                 * or an ArrayList for an array, so readers must check the type before use.
                 */
                @SerializedName("last_reply_at")
                var lastReplyAt: Any? = null

                @SerializedName("created_at")
                var createdAt: String? = null

                @SerializedName("delayed_post_at")
                var delayedPostAt: Any? = null

                @SerializedName("posted_at")
                var postedAt: Any? = null

                @SerializedName("assignment_id")
                var assignmentId: Int? = null

                @SerializedName("root_topic_id")
                var rootTopicId: Any? = null

                @SerializedName("position")
                var position: Any? = null

                @SerializedName("podcast_has_student_posts")
                var podcastHasStudentPosts: Boolean? = null

                @SerializedName("discussion_type")
                var discussionType: String? = null

                @SerializedName("lock_at")
                var lockAt: Any? = null

                @SerializedName("allow_rating")
                var allowRating: Boolean? = null

                @SerializedName("only_graders_can_rate")
                var onlyGradersCanRate: Boolean? = null

                @SerializedName("sort_by_rating")
                var sortByRating: Boolean? = null

                @SerializedName("is_section_specific")
                var isSectionSpecific: Boolean? = null

                @SerializedName("anonymous_state")
                var anonymousState: Any? = null

                @SerializedName("user_name")
                var userName: Any? = null

                @SerializedName("discussion_subentry_count")
                var discussionSubentryCount: Int? = null

                @SerializedName("permissions")
                var permissions: Permissions? = null

                @SerializedName("require_initial_post")
                var requireInitialPost: Any? = null

                @SerializedName("user_can_see_posts")
                var userCanSeePosts: Boolean? = null

                @SerializedName("podcast_url")
                var podcastUrl: Any? = null

                @SerializedName("read_state")
                var readState: String? = null

                @SerializedName("unread_count")
                var unreadCount: Int? = null

                @SerializedName("subscribed")
                var subscribed: Boolean? = null

                /**
                 * Each element follows the same Any rules, so an attachment object arrives as a
                 * LinkedTreeMap keyed by its JSON names.
                 */
                @SerializedName("attachments")
                var attachments: List<Any>? = null

                @SerializedName("published")
                var published: Boolean? = null

                @SerializedName("can_unpublish")
                var canUnpublish: Boolean? = null

                @SerializedName("locked")
                var locked: Boolean? = null

                @SerializedName("can_lock")
                var canLock: Boolean? = null

                @SerializedName("comments_disabled")
                var commentsDisabled: Boolean? = null

                /**
                 * Author declares no properties, so Gson creates an empty Author when the key
                 * holds an object and skips every field inside it.
                 */
                @SerializedName("author")
                var author: Author? = null

                @SerializedName("html_url")
                var htmlUrl: String? = null

                @SerializedName("url")
                var url: String? = null
            }
        }
    }
}
