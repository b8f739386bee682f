/*
 * Holds one course assignment as Gson reads it from JSON. Each property is bound to its snake_case
 * key by @SerializedName, and the nested objects for rubric criteria, rubric settings and the
 * linked discussion topic are read into the nested classes below. Every constructor parameter is
 * nullable and defaults to null, so Kotlin also emits a no-argument constructor. Gson can build
 * the object through it, and any key missing from the JSON leaves its property null. Values are
 * kept as they arrive: timestamps stay strings, and nothing is checked or converted after parsing,
 * so every reader must null-check the fields it uses.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Root assignment object. As a data class, its equals, hashCode, copy and toString cover every
 * constructor property. Because all of them are var, changing one after the object is placed in a
 * hash-based set or map changes its hash, and the set or map may no longer find it. Numeric fields
 * differ in range: id, position, graderCount, allowedAttempts and quizId are Int, while courseId,
 * assignmentGroupId and groupCategoryId are Long. A value must fit the declared type to parse.
 * Properties typed Any? take Gson's generic form, so a JSON number such as 42 in gradingStandardId
 * arrives as the Double 42.0, and a JSON object arrives as a map. Date fields such as dueAt,
 * unlockAt and lockAt are plain strings and are never parsed into times here. submissionTypes and
 * rubric stay null when their key is absent, and become empty lists when the JSON array is empty.
 */
data class CanvasAssignmentBean(
    @SerializedName("id") var id                                         : Int? = null,
    @SerializedName("description") var description                                : String? = null,
    @SerializedName("due_at") var dueAt                                     : String? = null,
    @SerializedName("unlock_at") var unlockAt                                 : String? = null,
    @SerializedName("lock_at") var lockAt                                   : String? = null,
    @SerializedName("points_possible") var pointsPossible                            : Double? = null,
    @SerializedName("grading_type") var gradingType                                : String? = null,
    @SerializedName("assignment_group_id") var assignmentGroupId                         : Long? = null,
    @SerializedName("grading_standard_id") var gradingStandardId                         : Any? = null,
    @SerializedName("created_at") var createdAt                                  : String? = null,
    @SerializedName("updated_at") var updatedAt                                  : String? = null,
    @SerializedName("peer_reviews") var peerReviews                                 : Boolean? = null,
    @SerializedName("automatic_peer_reviews") var automaticPeerReviews                      : Boolean? = null,
    @SerializedName("position") var position                                     : Int? = null,
    @SerializedName("grade_group_students_individually") var gradeGroupStudentsIndividually       : Boolean? = null,
    @SerializedName("anonymous_peer_reviews") var anonymousPeerReviews                      : Boolean? = null,
    @SerializedName("group_category_id") var groupCategoryId                         : Long? = null,
    @SerializedName("post_to_sis") var postToSis                                  : Boolean? = null,
    @SerializedName("moderated_grading") var moderatedGrading                             : Boolean? = null,
    @SerializedName("omit_from_final_grade" ) var omitFromFinalGrade                           : Boolean? = null,
    @SerializedName("intra_group_peer_reviews") var intraGroupPeerReviews                       : Boolean? = null,
    @SerializedName("anonymous_instructor_annotations") var anonymousInstructorAnnotations             : Boolean? = null,
    @SerializedName("anonymous_grading") var anonymousGrading                            : Boolean? = null,
    @SerializedName("graders_anonymous_to_graders") var gradersAnonymousToGraders                  : Boolean? = null,
    @SerializedName("grader_count") var graderCount                                  : Int? = null,
    @SerializedName("grader_comments_visible_to_graders") var graderCommentsVisibleToGraders           : Boolean? = null,
    @SerializedName("final_grader_id") var finalGraderId                                 : Any? = null,
    @SerializedName("grader_names_visible_to_final_grader") var graderNamesVisibleToFinalGrader          : Boolean? = null,
    @SerializedName("allowed_attempts") var allowedAttempts                               : Int? = null,
    @SerializedName("annotatable_attachment_id") var annotatableAttachmentId                      : Any? = null,
    @SerializedName("secure_params") var secureParams                                  : String? = null,
    @SerializedName("course_id") var courseId                                     : Long? = null,
    @SerializedName("name") var name                                         : String? = null,
    @SerializedName("submission_types") var submissionTypes                              : List<String>? = null,
    @SerializedName("has_submitted_submissions") var hasSubmittedSubmissions                    : Boolean? = null,
    @SerializedName("due_date_required") var dueDateRequired                               : Boolean? = null,
    @SerializedName("max_name_length") var maxNameLength                                 : Int? = null,
    @SerializedName("in_closed_grading_period") var inClosedGradingPeriod                      : Boolean? = null,
    @SerializedName("is_quiz_assignment") var isQuizAssignment                              : Boolean? = null,
    @SerializedName("can_duplicate") var canDuplicate                                   : Boolean? = null,
    @SerializedName("original_course_id") var originalCourseId                              : Any? = null,
    @SerializedName("original_assignment_id") var originalAssignmentId                          : Any? = null,
    @SerializedName("original_assignment_name") var originalAssignmentName                        : Any? = null,
    @SerializedName("original_quiz_id") var originalQuizId                                  : Any? = null,
    @SerializedName("workflow_state") var workflowState                                  : String? = null,
    @SerializedName("important_dates") var importantDates                                 : Boolean? = null,
    @SerializedName("muted") var muted                                          : Boolean? = null,
    @SerializedName("html_url") var htmlUrl                                       : String? = null,
    @SerializedName("has_overrides") var hasOverrides                                  : Boolean? = null,
    @SerializedName("needs_grading_count") var needsGradingCount                             : Int? = null,
    @SerializedName("sis_assignment_id") var sisAssignmentId                              : Any? = null,
    @SerializedName("integration_id") var integrationId                                 : Any? = null,
    @SerializedName("integration_data") var integrationData                               : IntegrationData? = null,
    @SerializedName("use_rubric_for_grading") var useRubricForGrading                          : Boolean? = null,
    @SerializedName("free_form_criterion_comments") var freeFormCriterionComments                  : Boolean? = null,
    @SerializedName("rubric") var rubric                                        : List<Rubric>? = null,
    @SerializedName("rubric_settings") var rubricSettings                                : RubricSettings? = null,
    @SerializedName("published") var published                                    : Boolean? = null,
    @SerializedName("unpublishable") var unpublishable                                 : Boolean? = null,
    @SerializedName("only_visible_to_overrides") var onlyVisibleToOverrides                      : Boolean? = null,
    @SerializedName("locked_for_user") var lockedForUser                                  : Boolean? = null,
    @SerializedName("submissions_download_url") var submissionsDownloadUrl                         : String? = null,
    @SerializedName("post_manually") var postManually                                   : Boolean? = null,
    @SerializedName("anonymize_students") var anonymizeStudents                              : Boolean? = null,
    @SerializedName("require_lockdown_browser") var requireLockdownBrowser                         : Boolean? = null,
    @SerializedName("peer_review_count") var peerReviewCount                                : Int? = null,
    @SerializedName("peer_reviews_assign_at") var peerReviewsAssignAt                           : String? = null,
    @SerializedName("discussion_topic") var discussionTopic                               : DiscussionTopic? = null,
    @SerializedName("quiz_id") var quizId                                       : Int? = null,
    @SerializedName("anonymous_submissions") var anonymousSubmissions
: Boolean?     = null,
    )   {


    // Declares no properties, so Gson creates an instance for a JSON object under integration_data
    // and discards all of that object's members. A null property then only means the key was
    // absent or null. A non-null one means some object was present, with no content kept. Since
    // this is not a data class, its equality is by identity. As a result, two assignments parsed
    // from the same JSON with integration_data present are not equal under the outer data class's
    // equals.
    class IntegrationData

    // Settings for the rubric as a whole, separate from the per-criterion list. pointsPossible is
    // Double?, so a fractional total is read too.
    data class RubricSettings(
        @SerializedName("id") var id                             : Long? = null,
        @SerializedName("title") var title                          : String? = null,
        @SerializedName("points_possible") var pointsPossible                : Double? = null,
        @SerializedName("free_form_criterion_comments") var freeFormCriterionComments      : Boolean? = null,
        @SerializedName("hide_score_total" ) var hideScoreTotal                : Boolean? = null,
        @SerializedName("hide_points" ) var hidePoints
: Boolean?     = null,
    )

    // One rubric criterion from the rubric array. Its id is a String, while the assignment's id is
    // an Int, so criterion ids are compared as text. points is Double and keeps fractional values,
    // so 1.5 stays 1.5. ratings lists the scoring levels for this criterion and is null when the
    // key is absent. ignoreForScoring and criterionUseRange are kept only as flags and are not
    // applied to points anywhere in this model. vendorGuid is Any?, so its runtime type depends on
    // the JSON value: a string stays a String, and a number becomes a Double.
    data class Rubric(
        @SerializedName("id") var id                          : String?       = null,
        @SerializedName("points") var points                      : Double?        = null,
        @SerializedName("description") var description             : String?       = null,
        @SerializedName("long_description" ) var longDescription        : String?       = null,
        @SerializedName("ignore_for_scoring") var ignoreForScoring       : Boolean?      = null,
        @SerializedName("criterion_use_range") var criterionUseRange      : Boolean?      = null,
        @SerializedName("ratings") var ratings
: List<Rating>? = null,
        @SerializedName("outcome_id") var outcomeId                  : Int?          = null,
        @SerializedName("vendor_guid") var vendorGuid                  : Any?          = null,
    ) {

        /**
         * One scoring level inside a criterion's ratings list, with a String id and Double points.
         * For example, a rating with "points": 2.5 keeps 2.5 rather than being cut to 2. Nothing
         * here ties a rating's points to its criterion's points or orders the ratings, so any
         * comparison or sorting is up to the caller. Like its enclosing classes, it is a nested
         * class without inner, so Gson can create it without an outer instance.
         */
        data class Rating(
            @SerializedName("id") var id                   : String? = null,
            @SerializedName("points") var points               : Double? = null,
            @SerializedName("description") var description      : String? = null,
            @SerializedName("long_description") var longDescription : String? = null,
        )

    }

    data class DiscussionTopic(
        @SerializedName("assignment_id") var assignmentId                          : Long?= null,
        @SerializedName("id") var id                                    : Long?= null,
        @SerializedName("title") var title                                 : String?= null,
        @SerializedName("last_reply_at") var lastReplyAt                         : Any?= null,
        @SerializedName("created_at") var createdAt                           : String?= null,
        @SerializedName("delayed_post_at") var delayedPostAt                       : Any?= null,
        @SerializedName("posted_at") var postedAt                               : Any?= null,
        @SerializedName("root_topic_id") var rootTopicId                           : Any?= null,
        @SerializedName("position") var position                                  : Any?= null,
        @SerializedName("podcast_has_student_posts") var podcastHasStudentPosts          : Boolean? = null,
        @SerializedName("discussion_type") var discussionType                       : String?= null,
        @SerializedName("lock_at") var lockAt                                  : Any?= null,
        @SerializedName("allow_rating") var allowRating                            : Boolean? = null,
        @SerializedName("only_graders_can_rate") var onlyGradersCanRate                 : Boolean? = null,
        @SerializedName("sort_by_rating") var sortByRating                          : Boolean? = null,
        @SerializedName("is_section_specific") var isSectionSpecific                  : Boolean? = null,
        @SerializedName("anonymous_state") var anonymousState                        : Any?= null,
        @SerializedName("user_name") var userName                                 : Any?= null,
        @SerializedName("discussion_subentry_count") var discussionSubentryCount            : Int?= null,
        @SerializedName("permissions") var permissions                              : Permissions? = null,
        @SerializedName("require_initial_post") var requireInitialPost                  : Any?= null,
        @SerializedName("user_can_see_posts") var userCanSeePosts                     : Boolean? = null,
        @SerializedName("podcast_url") var podcastUrl                                : Any?= null,
        @SerializedName("read_state") var readState                                 : String?= null,
        @SerializedName("unread_count") var unreadCount                               : Int?= null,
        @SerializedName("subscribed") var subscribed                                : Boolean? = null,
        @SerializedName("attachments") var attachments                               : List<Any>? = null,
        @SerializedName("published") var published                                 : Boolean? = null,
        @SerializedName("can_unpublish") var canUnpublish                             : Boolean? = null,
        @SerializedName("locked") var locked                                    : Boolean? = null,
        @SerializedName("can_lock") var canLock                                   : Boolean? = null,
        @SerializedName("comments_disabled") var commentsDisabled                       : Boolean? = null,
        @SerializedName("author") var author                                    : Author? = null,
        @SerializedName("html_url") var htmlUrl                                   : String?= null,
        @SerializedName("url") var url                                       : String?= null,
        @SerializedName("pinned") var pinned                                    : Boolean? = null,
        @SerializedName("group_category_id") var groupCategoryId                       : Any?= null,
        @SerializedName("can_group") var canGroup                                   : Boolean? = null,
        @SerializedName("topic_children") var topicChildren                            : List<Any>? = null,
        @SerializedName("group_topic_children") var groupTopicChildren                      : List<Any>? = null,
        @SerializedName("locked_for_user") var lockedForUser                            : Boolean? = null,
        @SerializedName("message") var message                                   : String?= null,
        @SerializedName("todo_date") var todoDate                                  : Any?= null
    ) {

        // Action flags for the current topic, one Boolean? per JSON key. A flag whose key is
        // missing stays null, which is distinct from false, so the caller decides how to treat
        // null. For example, a permissions object holding only "reply": true gives reply = true,
        // with attach, update and delete null.
        data class Permissions(
            @SerializedName("attach") var attach: Boolean? = null,
            @SerializedName("update") var update: Boolean? = null,
            @SerializedName("reply") var reply  : Boolean? = null,
            @SerializedName("delete") var delete : Boolean? = null,
        )

        // Declares no properties, so Gson discards whatever fields the author object carries. A
        // non-null value only shows that the key held an object. Equality is by identity, so it
        // makes DiscussionTopic.equals false for two separately parsed topics that both have an
        // author.
        class Author


    }
}
