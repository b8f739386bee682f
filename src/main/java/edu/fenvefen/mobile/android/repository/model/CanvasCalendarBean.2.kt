/*
 * Maps a JSON array of calendar entries onto Kotlin objects for Gson. The top-level array becomes
 * a CanvasCalendarBean, each element becomes a CanvasCalendarBeanItem, and an element's nested
 * "assignment" object becomes an Assignment. Data moves one way: from the JSON keys named in
 * @SerializedName into nullable vars, with no checks or conversions beyond Gson's own. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson uses
 * it, and any key absent from the JSON leaves its field null instead of failing.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList with a concrete element type lets a caller pass
 * CanvasCalendarBean::class.java to Gson and get a typed list back without a TypeToken, because
 * Gson reads the element type from this generic superclass. An empty JSON array gives an empty
 * list, and a JSON null gives null rather than an instance.
 */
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
        // Holds the nested assignment object. Its fields are private, so code outside the class
        // cannot read them through Kotlin accessors, while Gson still fills and writes the backing
        // fields by reflection, and toString still prints them. Numeric ids here are Int, unlike
        // the String ids of the enclosing entry. A value outside the Int range, for example
        // 3000000000 for id, makes Gson throw during parsing instead of truncating it. The fields
        // typed Any, such as unlockAt or finalGraderId, take whatever JSON type Gson sees, so a
        // number arrives as a Double. submissionTypes is a List of nullable Strings, so a JSON
        // null inside the array survives as a null element.
        data class Assignment(
            @SerializedName("id")
            private var id: Int? = null,
            @SerializedName("description")
            private var description: String? = null,
            @SerializedName("due_at")
            private var dueAt: String? = null,
            @SerializedName("unlock_at")
            private var unlockAt: Any? = null,
            @SerializedName("lock_at")
            private var lockAt: Any? = null,
            @SerializedName("points_possible")
            private var pointsPossible: Double? = null,
            @SerializedName("grading_type")
            private var gradingType: String? = null,
            @SerializedName("assignment_group_id")
            private var assignmentGroupId: Int? = null,
            @SerializedName("grading_standard_id")
            private var gradingStandardId: Any? = null,
            @SerializedName("created_at")
            private var createdAt: String? = null,
            @SerializedName("updated_at")
            private var updatedAt: String? = null,
            @SerializedName("peer_reviews")
            private var peerReviews: Boolean? = null,
            @SerializedName("automatic_peer_reviews")
            private var automaticPeerReviews: Boolean? = null,
            @SerializedName("position")
            private var position: Int? = null,
            @SerializedName("grade_group_students_individually")
            private var gradeGroupStudentsIndividually: Boolean? = null,
            @SerializedName("anonymous_peer_reviews")
            private var anonymousPeerReviews: Boolean? = null,
            @SerializedName("group_category_id")
            private var groupCategoryId: Any? = null,
            @SerializedName("post_to_sis")
            private var postToSis: Boolean? = null,
            @SerializedName("moderated_grading")
            private var moderatedGrading: Boolean? = null,
            @SerializedName("omit_from_final_grade")
            private var omitFromFinalGrade: Boolean? = null,
            @SerializedName("intra_group_peer_reviews")
            private var intraGroupPeerReviews: Boolean? = null,
            @SerializedName("anonymous_instructor_annotations")
            private var anonymousInstructorAnnotations: Boolean? = null,
            @SerializedName("anonymous_grading")
            private var anonymousGrading: Boolean? = null,
            @SerializedName("graders_anonymous_to_graders")
            private var gradersAnonymousToGraders: Boolean? = null,
            @SerializedName("grader_count")
            private var graderCount: Int? = null,
            @SerializedName("grader_comments_visible_to_graders")
            private var graderCommentsVisibleToGraders: Boolean? = null,
            @SerializedName("final_grader_id")
            private var finalGraderId: Any? = null,
            @SerializedName("grader_names_visible_to_final_grader")
            private var graderNamesVisibleToFinalGrader: Boolean? = null,
            @SerializedName("allowed_attempts")
            private var allowedAttempts: Int? = null,
            @SerializedName("annotatable_attachment_id")
            private var annotatableAttachmentId: Any? = null,
            @SerializedName("secure_params")
            private var secureParams: String? = null,
            @SerializedName("lti_context_id")
            private var ltiContextId: String? = null,
            @SerializedName("course_id")
            private var courseId: Int? = null,
            @SerializedName("name")
            private var name: String? = null,
            @SerializedName("submission_types")
            private var submissionTypes: List<String?>? = null,
            @SerializedName("has_submitted_submissions")
            private var hasSubmittedSubmissions: Boolean? = null,
            @SerializedName("due_date_required")
            private var dueDateRequired: Boolean? = null,
            @SerializedName("max_name_length")
            private var maxNameLength: Int? = null,
            @SerializedName("in_closed_grading_period")
            private var inClosedGradingPeriod: Boolean? = null,
            @SerializedName("user_submitted")
            private var userSubmitted: Boolean? = null,
            @SerializedName("is_quiz_assignment")
            private var isQuizAssignment: Boolean? = null,
            @SerializedName("can_duplicate")
            private var canDuplicate: Boolean? = null,
            @SerializedName("original_course_id")
            private var originalCourseId: Any? = null,
            @SerializedName("original_assignment_id")
            private var originalAssignmentId: Any? = null,
            @SerializedName("original_lti_resource_link_id")
            private var originalLtiResourceLinkId: Any? = null,
            @SerializedName("original_assignment_name")
            private var originalAssignmentName: Any? = null,
            @SerializedName("original_quiz_id")
            private var originalQuizId: Int? = null,
            @SerializedName("workflow_state")
            private var workflowState: String? = null,
            @SerializedName("important_dates")
            private var importantDates: Boolean? = null,
            @SerializedName("muted")
            private var muted: Boolean? = null,
            @SerializedName("html_url")
            private var htmlUrl: String? = null,
            @SerializedName("has_overrides")
            private var hasOverrides: Boolean? = null,
            @SerializedName("needs_grading_count")
            private var needsGradingCount: Int? = null,
            @SerializedName("sis_assignment_id")
            private var sisAssignmentId: Any? = null,
            @SerializedName("integration_id")
            private var integrationId: Any? = null,
            @SerializedName("integration_data")
            private var integrationData: IntegrationData? = null,
            @SerializedName("use_rubric_for_grading")
            private var useRubricForGrading: Boolean? = null,
            @SerializedName("free_form_criterion_comments")
            private var freeFormCriterionComments: Boolean? = null,
            @SerializedName("rubric")
            private var rubric: List<Rubric?>? = null,
            @SerializedName("rubric_settings")
            private var rubricSettings: RubricSettings? = null,
            @SerializedName("discussion_topic")
            private var discussionTopic: DiscussionTopic? = null,
            @SerializedName("published")
            private var published: Boolean? = null,
            @SerializedName("unpublishable")
            private var unpublishable: Boolean? = null,
            @SerializedName("only_visible_to_overrides")
            private var onlyVisibleToOverrides: Boolean? = null,
            @SerializedName("locked_for_user")
            private var lockedForUser: Boolean? = null,
            @SerializedName("submissions_download_url")
            private var submissionsDownloadUrl: String? = null,
            @SerializedName("post_manually")
            private var postManually: Boolean? = null,
            @SerializedName("anonymize_students")
            private var anonymizeStudents: Boolean? = null,
            @SerializedName("require_lockdown_browser")
            private var requireLockdownBrowser: Boolean? = null
        ) {
            // Has no fields, so Gson creates an empty instance for any JSON object under
            // "integration_data" and drops all of its keys. A JSON null leaves integrationData
            // null. A string or number at that key makes parsing fail, because Gson expects an
            // object there.
            class IntegrationData

        }
    }
}
