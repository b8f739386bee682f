/*
 * Describes the JSON shape of a calendar feed so that Gson can turn it into Kotlin objects.
 * CanvasCalendarBean extends an ArrayList of CanvasCalendarBeanItem, so parsing with it as the
 * target reads a top-level JSON array: each element becomes one item, and an empty array gives an
 * empty list. An item may hold an Assignment, which nests rubric criteria with their ratings,
 * rubric settings, a discussion topic and integration data. Every property is a nullable var that
 * defaults to null, so a key that is missing or sent as null leaves the property null rather than
 * failing the parse. The types only carry data; nothing in them checks or converts values after
 * Gson has set them.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

// A list of calendar items and the item record that holds each calendar entry's fields.
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>() {
    data class CanvasCalendarBeanItem(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("todo_date")
        var todoDate: String? = null,
        @SerializedName("todo_context_name")
        var todoContextName: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("details")
        var details: String? = null,
        @SerializedName("submission_types")
        var submissionTypes: String? = null,
        @SerializedName("workflow_state")
        var workflowState: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @SerializedName("all_day")
        var allDay: Boolean? = null,
        @SerializedName("all_day_date")
        var allDayDate: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("assignment")
        var assignment: Assignment? = null,
        @SerializedName("html_url")
        var htmlUrl: String? = null,
        @SerializedName("context_code")
        var contextCode: String? = null,
        @SerializedName("context_name")
        var contextName: String? = null,
        @SerializedName("course_id")
        var courseId: String? = null,
        @SerializedName("user_id")
        var userId: String? = null,
        @SerializedName("context_color")
        var contextColor: Any? = null,
        @SerializedName("end_at")
        var endAt: String? = null,
        @SerializedName("start_at")
        var startAt: String? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("location_address")
        var locationAddress: String? = null,
        @SerializedName("location_name")
        var locationName: String? = null,
        @SerializedName("important_dates")
        var importantDates: Boolean? = null
    ) {
        // Gson fills the properties by reflection. The Int fields reject fractional JSON numbers
        // such as 2.5, which makes the whole parse throw. pointsPossible is a Double and accepts both 10 and 10.5. Fields typed Any
        // follow the same mapping as contextColor, so a numeric id there becomes a Double, and a
        // JSON null leaves it null.
        data class Assignment(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("description")
            var description: String? = null,
            @SerializedName("due_at")
            var dueAt: String? = null,
            @SerializedName("unlock_at")
            var unlockAt: Any? = null,
            @SerializedName("lock_at")
            var lockAt: Any? = null,
            @SerializedName("points_possible")
            var pointsPossible: Double? = null,
            @SerializedName("grading_type")
            var gradingType: String? = null,
            @SerializedName("assignment_group_id")
            var assignmentGroupId: Int? = null,
            @SerializedName("grading_standard_id")
            var gradingStandardId: Any? = null,
            @SerializedName("created_at")
            var createdAt: String? = null,
            @SerializedName("updated_at")
            var updatedAt: String? = null,
            @SerializedName("peer_reviews")
            var peerReviews: Boolean? = null,
            @SerializedName("automatic_peer_reviews")
            var automaticPeerReviews: Boolean? = null,
            @SerializedName("position")
            var position: Int? = null,
            @SerializedName("grade_group_students_individually")
            var gradeGroupStudentsIndividually: Boolean? = null,
            @SerializedName("anonymous_peer_reviews")
            var anonymousPeerReviews: Boolean? = null,
            @SerializedName("group_category_id")
            var groupCategoryId: Any? = null,
            @SerializedName("post_to_sis")
            var postToSis: Boolean? = null,
            @SerializedName("moderated_grading")
            var moderatedGrading: Boolean? = null,
            @SerializedName("omit_from_final_grade")
            var omitFromFinalGrade: Boolean? = null,
            @SerializedName("intra_group_peer_reviews")
            var intraGroupPeerReviews: Boolean? = null,
            @SerializedName("anonymous_instructor_annotations")
            var anonymousInstructorAnnotations: Boolean? = null,
            @SerializedName("anonymous_grading")
            var anonymousGrading: Boolean? = null,
            @SerializedName("graders_anonymous_to_graders")
            var gradersAnonymousToGraders: Boolean? = null,
            @SerializedName("grader_count")
            var graderCount: Int? = null,
            @SerializedName("grader_comments_visible_to_graders")
            var graderCommentsVisibleToGraders: Boolean? = null,
            @SerializedName("final_grader_id")
            var finalGraderId: Any? = null,
            @SerializedName("grader_names_visible_to_final_grader")
            var graderNamesVisibleToFinalGrader: Boolean? = null,
            @SerializedName("allowed_attempts")
            var allowedAttempts: Int? = null,
            @SerializedName("annotatable_attachment_id")
            var annotatableAttachmentId: Any? = null,
            @SerializedName("secure_params")
            var secureParams: String? = null,
            @SerializedName("lti_context_id")
            var ltiContextId: String? = null,
            @SerializedName("course_id")
            var courseId: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("submission_types")
            var submissionTypes: List<String?>? = null,
            @SerializedName("has_submitted_submissions")
            var hasSubmittedSubmissions: Boolean? = null,
            @SerializedName("due_date_required")
            var dueDateRequired: Boolean? = null,
            @SerializedName("max_name_length")
            var maxNameLength: Int? = null,
            @SerializedName("in_closed_grading_period")
            var inClosedGradingPeriod: Boolean? = null,
            @SerializedName("user_submitted")
            var userSubmitted: Boolean? = null,
            @SerializedName("is_quiz_assignment")
            var isQuizAssignment: Boolean? = null,
            @SerializedName("can_duplicate")
            var canDuplicate: Boolean? = null,
            @SerializedName("original_course_id")
            var originalCourseId: Any? = null,
            @SerializedName("original_assignment_id")
            var originalAssignmentId: Any? = null,
            @SerializedName("original_lti_resource_link_id")
            var originalLtiResourceLinkId: Any? = null,
            @SerializedName("original_assignment_name")
            var originalAssignmentName: Any? = null,
            @SerializedName("original_quiz_id")
            var originalQuizId: Int? = null,
            @SerializedName("workflow_state")
            var workflowState: String? = null,
            @SerializedName("important_dates")
            var importantDates: Boolean? = null,
            @SerializedName("muted")
            var muted: Boolean? = null,
            @SerializedName("html_url")
            var htmlUrl: String? = null,
            @SerializedName("has_overrides")
            var hasOverrides: Boolean? = null,
            @SerializedName("needs_grading_count")
            var needsGradingCount: Int? = null,
            @SerializedName("sis_assignment_id")
            var sisAssignmentId: Any? = null,
            @SerializedName("integration_id")
            var integrationId: Any? = null,
            @SerializedName("integration_data")
            var integrationData: IntegrationData? = null,
            @SerializedName("use_rubric_for_grading")
            var useRubricForGrading: Boolean? = null,
            @SerializedName("free_form_criterion_comments")
            var freeFormCriterionComments: Boolean? = null,
            @SerializedName("rubric")
            var rubric: List<Rubric?>? = null,
            @SerializedName("rubric_settings")
            var rubricSettings: RubricSettings? = null,
            @SerializedName("discussion_topic")
            var discussionTopic: DiscussionTopic? = null,
            @SerializedName("published")
            var published: Boolean? = null,
            @SerializedName("unpublishable")
            var unpublishable: Boolean? = null,
            @SerializedName("only_visible_to_overrides")
            var onlyVisibleToOverrides: Boolean? = null,
            @SerializedName("locked_for_user")
            var lockedForUser: Boolean? = null,
            @SerializedName("submissions_download_url")
            var submissionsDownloadUrl: String? = null,
            @SerializedName("post_manually")
            var postManually: Boolean? = null,
            @SerializedName("anonymize_students")
            var anonymizeStudents: Boolean? = null,
            @SerializedName("require_lockdown_browser")
            var requireLockdownBrowser: Boolean? = null
        ) {
            // This class declares no fields, so Gson creates an instance for an integration_data
            // object but keeps none of its keys. A JSON null leaves integrationData null instead.
            class IntegrationData

            // One rubric criterion. points is a Double, so 5 and 2.5 both parse. id is a String,
            // so a numeric id arrives as its text. ratings keeps the order of the JSON array, and
            // a criterion with no ratings key has ratings null rather than an empty list. Kotlin
            // declares the list elements non-null, but Gson's reflection does not enforce this, so
            // a JSON null inside the array can still end up as an element of the list.
            data class Rubric(
                @SerializedName("id")
                var id: String? = null,
                @SerializedName("description")
                var description: String? = null,
                @SerializedName("long_description")
                var longDescription: String? = null,
                @SerializedName("points")
                var points: Double? = null,
                @SerializedName("criterion_use_range")
                var criterionUseRange: Boolean? = null,
                @SerializedName("ratings")
                var ratings: List<Ratings>? = null
            ) {
                /**
                 * One level a grader can pick for the enclosing criterion. Its points are a
                 * Double, so a rating worth 3 and one worth 1.5 both parse, and nothing here ties
                 * them to the criterion's own points value.
                 */
                data class Ratings(
                    @SerializedName("id")
                    var id: String? = null,
                    @SerializedName("description")
                    var description: String? = null,
                    @SerializedName("points")
                    var points: Double? = null
                )
            }

            // pointsPossible is a String here, unlike Assignment's Double, so Gson reads a JSON
            // number 10 as "10" and 10.5 as "10.5". Code that needs arithmetic must parse the text
            // itself, and a non-numeric value passes through unchecked.
            data class RubricSettings(
                @SerializedName("id")
                var id: String? = null,
                @SerializedName("points_possible")
                var pointsPossible: String? = null,
                @SerializedName("free_form_criterion_comments")
                var freeFormCriterionComments: Boolean? = null
            )

            // url is the topic's API address, passed on to open a graded discussion.
            data class DiscussionTopic(
                @SerializedName("id")
                var id: Int? = null,
                @SerializedName("title")
                var title: String? = null,
                @SerializedName("discussion_type")
                var discussionType: String? = null,
                @SerializedName("pinned")
                var pinned: Boolean? = null,
                @SerializedName("url")
                var url: String? = null
            )
        }
    }
}
