/*
 * Describes the JSON for a list of calendar entries so that Gson can turn it into Kotlin objects
 * without any hand-written parsing. The outer type is itself a list. Each element carries the
 * entry's own fields plus optional nested objects, nested as assignment, then discussion topic,
 * then that topic's permissions and author. Every property is nullable, so a key missing from the
 * JSON leaves the property null instead of failing the read. Timestamps and URLs stay raw strings,
 * and loosely typed keys are held as Any?, so interpreting them is left to the code that reads
 * these objects. No method here runs logic: Gson fills the objects by reflection, matching JSON
 * keys through the SerializedName annotations.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Subclassing ArrayList with a fixed element type lets Gson read a top-level JSON array straight
 * into this class. Gson sees a Collection, resolves the element type from the supertype, creates
 * the list through the no-arg constructor and adds one item per array element, in array order. An
 * empty array gives an empty list. A JSON null element is stored as null even though the element
 * type is declared non-null, so code reading items back may still meet a null.
 */
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>(){
    /**
     * One calendar entry. Without a no-arg constructor, Gson creates it without running the
     * constructor and sets fields by reflection, so the parameters are never checked and any key
     * absent from the JSON stays null. JSON keys come from SerializedName rather than property
     * names, so a property can be renamed while its annotation stays. id is String? here but Int?
     * in Assignment; Gson's string adapter accepts a JSON number, so an id of 123 arrives as
     * "123". As a data class with var properties, its equals and hashCode follow every field, so
     * changing one after using the object as a map key or set member makes it unfindable.
     */
    data class CanvasCalendarBeanItem(
        @SerializedName("assignment")
        var assignment: Assignment?,
        @SerializedName("assignment_overrides")
        var assignmentOverrides: List<AssignmentOverride?>?,
        @SerializedName("associated_item")
        var associatedItem: String?,
        @SerializedName("canvas_context")
        var canvasContext: CanvasContext?,
        @SerializedName("child_events")
        var childEvents: List<ChildEvent?>?,
        @SerializedName("web_conference")
        var webConference: String?,
        @SerializedName("context_color")
        var contextColor: String?,
        @SerializedName("context_code")
        var contextCode: String?,
        @SerializedName("context_name")
        var contextName: String?,
        @SerializedName("created_at")
        var createdAt: String?,
        @SerializedName("updated_at")
        var updatedAt: String?,
        @SerializedName("description")
        var description: String?,
        @SerializedName("end_at")
        var endAt: String?,
        @SerializedName("html_url")
        var htmlUrl: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("location_address")
        var locationAddress: String?,
        @SerializedName("location_name")
        var locationName: String?,
        @SerializedName("parent_event_id")
        var parentEventId: String?,
        @SerializedName("published")
        var published: Boolean?,
        @SerializedName("series_head")
        var seriesHead: Boolean?,
        @SerializedName("series_id")
        var seriesId: String?,
        @SerializedName("series_natural_language")
        var seriesNaturalLanguage: String?,
        @SerializedName("start_at")
        var startAt: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("all_day")
        var allDay: Boolean?,
        @SerializedName("all_day_date")
        var allDayDate: String?,
        @SerializedName("user")
        var user: User?,
        @SerializedName("type")
        var type: String?,
        @SerializedName("todo_date")
        var todoDate: String?,
        @SerializedName("url")
        var url: String?
    ) {
        // With Gson's default settings, keys typed Any? are read by its generic object adapter: a
        // JSON number becomes a Double, a string stays a String, an object becomes a map and an
        // array becomes a list. So points_possible of 10 is read as 10.0 and needs a cast before
        // use. The Int? keys such as id, courseId and quizId are stricter. A fractional value, or
        // one beyond the Int range, makes Gson throw while parsing, which aborts the whole
        // deserialization call and not just this entry. dueAt and createdAt stay unparsed strings,
        // and the JSON name key lands in assignmentName.
        data class Assignment(
            @SerializedName("only_visible_to_overrides")
            var onlyVisibleToOverrides: Boolean?,
            @SerializedName("published")
            var published: Boolean?,
            @SerializedName("position")
            var position: Int?,
            @SerializedName("peer_review_count")
            var peerReviewCount: Any?,
            @SerializedName("peer_reviews_assign_at")
            var peerReviewsAssignAt: Any?,
            @SerializedName("peer_reviews")
            var peerReviews: Boolean?,
            @SerializedName("automatic_peer_reviews")
            var automaticPeerReviews: Boolean?,
            @SerializedName("grader_comments_visible_to_graders")
            var graderCommentsVisibleToGraders: Boolean?,
            @SerializedName("anonymous_graders")
            var anonymousGraders: Boolean?,
            @SerializedName("grader_names_visible_to_final_grader")
            var graderNamesVisibleToFinalGrader: Boolean?,
            @SerializedName("grader_count")
            var graderCount: Any?,
            @SerializedName("final_grader_id")
            var finalGraderId: Any?,
            @SerializedName("grader_comments_visible_to_students")
            var graderCommentsVisibleToStudents: Boolean?,
            @SerializedName("graders_anonymous_to_graders")
            var gradersAnonymousToGraders: Boolean?,
            @SerializedName("grader_id")
            var graderId: Any?,
            @SerializedName("grade_group_students_individually")
            var gradeGroupStudentsIndividually: Boolean?,
            @SerializedName("anonymous_peer_reviews")
            var anonymousPeerReviews: Boolean?,
            @SerializedName("allowed_extensions")
            var allowedExtensions: List<Any?>?,
            @SerializedName("needs_grading_count")
            var needsGradingCount: Int?,
            @SerializedName("important_dates")
            var importantDates: Boolean?,
            @SerializedName("submission_types")
            var submissionTypes: List<String?>?,
            @SerializedName("has_submitted_submissions")
            var hasSubmittedSubmissions: Boolean?,
            @SerializedName("due_date_required")
            var dueDateRequired: Boolean?,
            @SerializedName("max_name_length_required_for_account")
            var maxNameLengthRequiredForAccount: Boolean?,
            @SerializedName("max_name_length")
            var maxNameLength: Int?,
            @SerializedName("turnitin_enabled")
            var turnitinEnabled: Boolean?,
            @SerializedName("vericite_enabled")
            var vericiteEnabled: Boolean?,
            @SerializedName("turnitin_settings")
            var turnitinSettings: Any?,
            @SerializedName("external_tool_tag_attributes")
            var externalToolTagAttributes: Any?,
            @SerializedName("graded_submissions_exist")
            var gradedSubmissionsExist: Boolean?,
            @SerializedName("grading_standard_id")
            var gradingStandardId: Any?,
            @SerializedName("grading_type")
            var gradingType: String?,
            @SerializedName("intra_group_peer_reviews")
            var intraGroupPeerReviews: Boolean?,
            @SerializedName("can_submit")
            var canSubmit: Boolean?,
            @SerializedName("is_quiz_assignment")
            var isQuizAssignment: Boolean?,
            @SerializedName("can_duplicate")
            var canDuplicate: Boolean?,
            @SerializedName("original_course_id")
            var originalCourseId: Any?,
            @SerializedName("original_assignment_id")
            var originalAssignmentId: Any?,
            @SerializedName("original_assignment_name")
            var original_assignment_name: Any?,
            @SerializedName("original_quiz_id")
            var originalQuizId: Any?,
            @SerializedName("workflow_state")
            var workflowState: String?,
            @SerializedName("muted")
            var muted: Boolean?,
            @SerializedName("html_url")
            var htmlUrl: String?,
            @SerializedName("secure_params")
            var secureParams: String?,
            @SerializedName("course_id")
            var courseId: Int?,
            @SerializedName("name")
            var assignmentName: String?,
            @SerializedName("points_possible")
            var pointsPossible: Any?,
            @SerializedName("description")
            var description: String?,
            @SerializedName("due_at")
            var dueAt: String?,
            @SerializedName("unlock_at")
            var unlockAt: Any?,
            @SerializedName("lock_at")
            var lockAt: Any?,
            @SerializedName("assignment_group_id")
            var assignmentGroupId: Int?,
            @SerializedName("due_date_ordering")
            var dueDateOrdering: String?,
            @SerializedName("moderated_grading")
            var moderatedGrading: Boolean?,
            @SerializedName("omit_from_final_grade")
            var omitFromFinalGrade: Boolean?,
            @SerializedName("locked_for_user")
            var lockedForUser: Boolean?,
            @SerializedName("submissions_download_url")
            var submissionsDownloadUrl: String?,
            @SerializedName("post_to_sis")
            var postToSis: Boolean?,
            @SerializedName("in_closed_grading_period")
            var inClosedGradingPeriod: Boolean?,
            @SerializedName("original_lti_resource_link_id")
            var originalLtiResourceLinkId: Any?,
            @SerializedName("anonymous_submissions")
            var anonymousSubmissions: Boolean?,
            @SerializedName("anonymize_students")
            var anonymizeStudents: Boolean?,
            @SerializedName("require_lockdown_browser")
            var requireLockdownBrowser: Boolean?,
            @SerializedName("is_quiz_lti_assignment")
            var isQuizLtiAssignment: Boolean?,
            @SerializedName("in_paced_course")
            var inPacedCourse: Boolean?,
            @SerializedName("quiz_id")
            var quizId: Int?,
            @SerializedName("anonymous_grading")
            var anonymousGrading: Boolean?,
            @SerializedName("hide_in_gradebook")
            var hideInGradebook: Boolean?,
            @SerializedName("checkpoints")
            var checkpoints: Any?,
            @SerializedName("discussion_topic")
            var discussionTopic: DiscussionTopic?,
            @SerializedName("allow_details_tab")
            var allowDetailsTab: Boolean?,
            @SerializedName("id")
            var id: Int?,
            @SerializedName("created_at")
            var createdAt: String?,
            @SerializedName("group_category_id")
            var groupCategoryId: Any?
        ) {
            // Discussion data reached through Assignment.discussionTopic, itself nesting
            // Permissions and Author. Counters such as unreadCount and discussionSubentryCount are
            // Int?, so null means the key was absent, not zero. position and the timestamp keys
            // typed Any? follow the same number-to-Double rule as in Assignment. attachments,
            // topicChildren and groupTopicChildren are untyped lists, so their elements come back
            // as maps, strings or Doubles rather than model objects.
            data class DiscussionTopic(
                @SerializedName("id")
                var id: Int?,
                @SerializedName("title")
                var title: String?,
                @SerializedName("last_reply_at")
                var lastReplyAt: Any?,
                @SerializedName("created_at")
                var createdAt: String?,
                @SerializedName("delayed_post_at")
                var delayedPostAt: Any?,
                @SerializedName("posted_at")
                var postedAt: Any?,
                @SerializedName("assignment_id")
                var assignmentId: Int?,
                @SerializedName("root_topic_id")
                var rootTopicId: Any?,
                @SerializedName("position")
                var position: Any?,
                @SerializedName("podcast_has_student_posts")
                var podcastHasStudentPosts: Boolean?,
                @SerializedName("discussion_type")
                var discussionType: String?,
                @SerializedName("lock_at")
                var lockAt: Any?,
                @SerializedName("allow_rating")
                var allowRating: Boolean?,
                @SerializedName("only_graders_can_rate")
                var onlyGradersCanRate: Boolean?,
                @SerializedName("sort_by_rating")
                var sortByRating: Boolean?,
                @SerializedName("is_section_specific")
                var isSectionSpecific: Boolean?,
                @SerializedName("anonymous_state")
                var anonymousState: Any?,
                @SerializedName("user_name")
                var userName: Any?,
                @SerializedName("discussion_subentry_count")
                var discussionSubentryCount: Int?,
                @SerializedName("permissions")
                var permissions: Permissions?,
                @SerializedName("require_initial_post")
                var requireInitialPost: Any?,
                @SerializedName("user_can_see_posts")
                var userCanSeePosts: Boolean?,
                @SerializedName("podcast_url")
                var podcastUrl: Any?,
                @SerializedName("read_state")
                var readState: String?,
                @SerializedName("unread_count")
                var unreadCount: Int?,
                @SerializedName("subscribed")
                var subscribed: Boolean?,
                @SerializedName("attachments")
                var attachments: List<Any?>?,
                @SerializedName("published")
                var published: Boolean?,
                @SerializedName("can_unpublish")
                var canUnpublish: Boolean?,
                @SerializedName("locked")
                var locked: Boolean?,
                @SerializedName("can_lock")
                var canLock: Boolean?,
                @SerializedName("comments_disabled")
                var commentsDisabled: Boolean?,
                @SerializedName("author")
                var author: Author?,
                @SerializedName("html_url")
                var htmlUrl: String?,
                @SerializedName("url")
                var url: String?,
                @SerializedName("pinned")
                var pinned: Boolean?,
                @SerializedName("group_category_id")
                var groupCategoryId: Any?,
                @SerializedName("can_group")
                var canGroup: Boolean?,
                @SerializedName("topic_children")
                var topicChildren: List<Any?>?,
                @SerializedName("group_topic_children")
                var groupTopicChildren: List<Any?>?,
                @SerializedName("locked_for_user")
                var lockedForUser: Boolean?,
                @SerializedName("message")
                var message: String?,
                @SerializedName("todo_date")
                var todoDate: Any?
            ) {
                // Flags for what the current user may do on the topic. Unlike the other classes
                // here, every parameter defaults to null, so Kotlin generates a no-arg constructor
                // and Gson uses it. A JSON permissions object with none of these four keys yields
                // an instance with all four null. A missing or null permissions key instead leaves
                // the parent's permissions field null, so callers must handle both cases.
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

                // Author of a discussion topic. Only id is numeric, and every other field,
                // including the avatar and page URLs, stays a raw string. A null or missing author
                // object leaves DiscussionTopic.author null, so display code has to handle an
                // absent author as well as absent individual fields.
                data class Author(
                    @SerializedName("id")
                    var id: Int?,
                    @SerializedName("anonymous_id")
                    var anonymousId: String?,
                    @SerializedName("display_name")
                    var displayName: String?,
                    @SerializedName("avatar_image_url")
                    var avatarImageUrl: String?,
                    @SerializedName("html_url")
                    var htmlUrl: String?,
                    @SerializedName("pronouns")
                    var pronouns: String?,
                    @SerializedName("html_class")
                    var htmlClass: String?
                )
            }
        }
    }
}
