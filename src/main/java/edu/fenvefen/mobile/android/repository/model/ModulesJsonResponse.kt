/*
 * Maps one JSON object onto nullable Kotlin properties through Gson, which reads each
 * `@field:SerializedName` key into the backing field of the same-named property. The top level
 * holds discussion-style data such as reply counts, read state and permissions, and can hold a
 * nested assignment with its rubric and rubric settings. Nested JSON objects map onto the nested
 * classes, and parsing runs top-down from `ModulesJsonResponse` to `Assignment`, then to `Rubric`,
 * then to `Rating`. Nothing is validated or converted after parsing: timestamps and URLs stay raw
 * strings, and any key missing from the JSON leaves its property null.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so Kotlin emits a no-argument constructor; Gson
 * then fills only the keys present, and an absent key and a JSON null both read as null.
 * Properties typed `Any?` take Gson's generic values: a JSON number becomes a `Double` (so `3`
 * reads as `3.0`), an object becomes a map, an array becomes a list, and text stays a `String`.
 * The untyped `List<Any>` fields map their elements the same way. Every field is a mutable `var`,
 * so a parsed instance can be edited in place.
 */
data class ModulesJsonResponse(

    @field:SerializedName("id")
    var id: String? = null,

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
    var assignmentId: Int? = null,

    @field:SerializedName("root_topic_id")
    var rootTopicId: Any? = null,

    @field:SerializedName("position")
    var position: Any? = null,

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
    var anonymousState: String? = null,

    @field:SerializedName("user_name")
    var userName: String? = null,

    @field:SerializedName("discussion_subentry_count")
    var discussionSubentryCount: Int? = null,

    @field:SerializedName("permissions")
    var permissions: Permissions? = null,

    @field:SerializedName("require_initial_post")
    var requireInitialPost: Boolean? = null,

    @field:SerializedName("user_can_see_posts")
    var userCanSeePosts: Boolean? = null,

    @field:SerializedName("podcast_url")
    var podcastUrl: String? = null,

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

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("assignment")
    var assignment: Assignment? = null,

    @field:SerializedName("todo_date")
    var todoDate: Any? = null
){
    // Each flag is a nullable `Boolean`, so there are three states. `null` means the key was
    // absent or null, which is not the same as `false`. Callers must compare with `== true` rather
    // than test the value directly. For example, `{"reply": true}` leaves `attach`, `update` and
    // `delete` null, so a check such as `delete == true` gives false for them.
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

    // Has no properties, so Gson builds an empty instance and drops every key inside the `author`
    // object. It is a plain class and compares by identity. As a result, two parsed responses that
    // both carry a non-null author never compare equal through the data-class `equals`, even when
    // their JSON matches.
    class Author

    // Parsed from the nested `assignment` object and attached to the top-level `assignment`
    // property. Its ids are typed `Int?`, unlike the top-level `id`, which is `String?`, so each
    // keeps the type given here. `pointsPossible` is a `Double?`, so an integer such as `10` reads
    // as `10.0`. `submissionTypes` allows null elements, so `[null, "online_text_entry"]` parses
    // with a null at index 0. Fields typed `Any?` hold Gson's generic values, as they do at the
    // top level. Data-class equality for this class also depends on `integrationData`, which
    // compares by identity.
    data class Assignment(

        @field:SerializedName("id")
        var id: Int? = null,

        @field:SerializedName("description")
        var description: String? = null,

        @field:SerializedName("due_at")
        var dueAt: String? = null,

        @field:SerializedName("unlock_at")
        var unlockAt: Any? = null,

        @field:SerializedName("lock_at")
        var lockAt: Any? = null,

        @field:SerializedName("points_possible")
        var pointsPossible: Double? = null,

        @field:SerializedName("grading_type")
        var gradingType: String? = null,

        @field:SerializedName("assignment_group_id")
        var assignmentGroupId: Int? = null,

        @field:SerializedName("grading_standard_id")
        var gradingStandardId: Any? = null,

        @field:SerializedName("created_at")
        var createdAt: String? = null,

        @field:SerializedName("updated_at")
        var updatedAt: String? = null,

        @field:SerializedName("peer_reviews")
        var peerReviews: Boolean? = null,

        @field:SerializedName("automatic_peer_reviews")
        var automaticPeerReviews: Boolean? = null,

        @field:SerializedName("position")
        var position: Int? = null,

        @field:SerializedName("grade_group_students_individually")
        var gradeGroupStudentsIndividually: Boolean? = null,

        @field:SerializedName("anonymous_peer_reviews")
        var anonymousPeerReviews: Boolean? = null,

        @field:SerializedName("group_category_id")
        var groupCategoryId: Any? = null,

        @field:SerializedName("post_to_sis")
        var postToSis: Boolean? = null,

        @field:SerializedName("moderated_grading")
        var moderatedGrading: Boolean? = null,

        @field:SerializedName("omit_from_final_grade")
        var omitFromFinalGrade: Boolean? = null,

        @field:SerializedName("intra_group_peer_reviews")
        var intraGroupPeerReviews: Boolean? = null,

        @field:SerializedName("anonymous_instructor_annotations")
        var anonymousInstructorAnnotations: Boolean? = null,

        @field:SerializedName("anonymous_grading")
        var anonymousGrading: Boolean? = null,

        @field:SerializedName("graders_anonymous_to_graders")
        var gradersAnonymousToGraders: Boolean? = null,

        @field:SerializedName("grader_count")
        var graderCount: Int? = null,

        @field:SerializedName("grader_comments_visible_to_graders")
        var graderCommentsVisibleToGraders: Boolean? = null,

        @field:SerializedName("final_grader_id")
        var finalGraderId: Any? = null,

        @field:SerializedName("grader_names_visible_to_final_grader")
        var graderNamesVisibleToFinalGrader: Boolean? = null,

        @field:SerializedName("allowed_attempts")
        var allowedAttempts: Int? = null,

        @field:SerializedName("annotatable_attachment_id")
        var annotatableAttachmentId: Any? = null,

        @field:SerializedName("secure_params")
        var secureParams: String? = null,

        @field:SerializedName("lti_context_id")
        var ltiContextId: String? = null,

        @field:SerializedName("course_id")
        var courseId: Int? = null,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("submission_types")
        var submissionTypes: List<String?>? = null,

        @field:SerializedName("has_submitted_submissions")
        var hasSubmittedSubmissions: Boolean? = null,

        @field:SerializedName("due_date_required")
        var dueDateRequired: Boolean? = null,

        @field:SerializedName("max_name_length")
        var maxNameLength: Int? = null,

        @field:SerializedName("in_closed_grading_period")
        var inClosedGradingPeriod: Boolean? = null,

        @field:SerializedName("is_quiz_assignment")
        var isQuizAssignment: Boolean? = null,

        @field:SerializedName("can_duplicate")
        var canDuplicate: Boolean? = null,

        @field:SerializedName("original_course_id")
        var originalCourseId: Any? = null,

        @field:SerializedName("original_assignment_id")
        var originalAssignmentId: Any? = null,

        @field:SerializedName("original_lti_resource_link_id")
        var originalLtiResourceLinkId: Any? = null,

        @field:SerializedName("original_assignment_name")
        var originalAssignmentName: Any? = null,

        @field:SerializedName("original_quiz_id")
        var originalQuizId: Any? = null,

        @field:SerializedName("workflow_state")
        var workflowState: String? = null,

        @field:SerializedName("important_dates")
        var importantDates: Boolean? = null,

        @field:SerializedName("muted")
        var muted: Boolean? = null,

        @field:SerializedName("html_url")
        var htmlUrl: String? = null,

        @field:SerializedName("has_overrides")
        var hasOverrides: Boolean? = null,

        @field:SerializedName("needs_grading_count")
        var needsGradingCount: Int? = null,

        @field:SerializedName("sis_assignment_id")
        var sisAssignmentId: Any? = null,

        @field:SerializedName("integration_id")
        var integrationId: Any? = null,

        @field:SerializedName("integration_data")
        var integrationData: IntegrationData? = null,

        @field:SerializedName("use_rubric_for_grading")
        var useRubricForGrading: Boolean? = null,

        @field:SerializedName("free_form_criterion_comments")
        var freeFormCriterionComments: Boolean? = null,

        @field:SerializedName("rubric")
        var rubric: List<Rubric?>? = null,

        @field:SerializedName("rubric_settings")
        var rubricSettings: RubricSettings? = null,

        @field:SerializedName("published")
        var published: Boolean? = null,

        @field:SerializedName("unpublishable")
        var unpublishable: Boolean? = null,

        @field:SerializedName("only_visible_to_overrides")
        var onlyVisibleToOverrides: Boolean? = null,

        @field:SerializedName("locked_for_user")
        var lockedForUser: Boolean? = null,

        @field:SerializedName("submissions_download_url")
        var submissionsDownloadUrl: String? = null,

        @field:SerializedName("post_manually")
        var postManually: Boolean? = null,

        @field:SerializedName("anonymize_students")
        var anonymizeStudents: Boolean? = null,

        @field:SerializedName("require_lockdown_browser")
        var requireLockdownBrowser: Boolean? = null
    ){
        // Has no properties, so Gson keeps only an empty placeholder for `integration_data`. Every
        // key inside it is dropped, and equality against another instance is by identity.
        class IntegrationData

        // One element of the `rubric` array. Both the list and its elements are nullable, so a
        // null entry such as `[{...}, null]` survives parsing and must be skipped by callers.
        // `longDescription` and `ignoreForScoring` are typed `Any?`, so a JSON `true` arrives as a
        // `Boolean` and a number as a `Double`. Nothing checks that `points` matches the highest
        // point value among the ratings.
        data class Rubric(

            @field:SerializedName("id")
            var id: String? = null,

            @field:SerializedName("points")
            var points: Double? = null,

            @field:SerializedName("description")
            var description: String? = null,

            @field:SerializedName("long_description")
            var longDescription: Any? = null,

            @field:SerializedName("ignore_for_scoring")
            var ignoreForScoring: Any? = null,

            @field:SerializedName("criterion_use_range")
            var criterionUseRange: Boolean? = null,

            @field:SerializedName("ratings")
            var ratings: List<Rating?>? = null
        ){
            /**
             * One entry of a criterion's `ratings` list, which can also contain nulls. In this
             * class `longDescription` is typed `String?`, while in `Rubric` it is `Any?`. Here a
             * JSON number or boolean is read as its text, and an object or array makes the whole
             * parse fail.
             */
            data class Rating(

                @field:SerializedName("id")
                var id: String? = null,

                @field:SerializedName("points")
                var points: Double? = null,

                @field:SerializedName("description")
                var description: String? = null,

                @field:SerializedName("long_description")
                var longDescription: String? = null
            )
        }

        // Parsed separately from the assignment fields, so `freeFormCriterionComments` and
        // `pointsPossible` here are never checked against the fields of the same names on
        // `Assignment`. The two can disagree, and a caller reading one must not assume it matches
        // the other. For example, `Assignment.pointsPossible` may be `10.0` while the value here
        // is null because its key was absent.
        data class RubricSettings(

            @field:SerializedName("id")
            var id: Int? = null,

            @field:SerializedName("title")
            var title: String? = null,

            @field:SerializedName("points_possible")
            var pointsPossible: Double? = null,

            @field:SerializedName("free_form_criterion_comments")
            var freeFormCriterionComments: Boolean? = null,

            @field:SerializedName("hide_score_total")
            var hideScoreTotal: Boolean? = null,

            @field:SerializedName("hide_points")
            var hidePoints: Boolean? = null
        )
    }
}
