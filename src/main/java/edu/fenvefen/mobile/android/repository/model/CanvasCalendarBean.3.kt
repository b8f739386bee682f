/*
 * Describes JSON payload shapes read with Gson: a top-level array of calendar entries, each
 * holding a few string and flag fields, plus a nested assignment record with mostly nullable
 * scalars and nested rubric and discussion objects. No logic runs here. Gson creates the instances
 * and writes their fields by reflection, matching JSON keys through the SerializedName annotations
 * or, where none is given, through the property name itself. Every field is nullable, so a missing
 * key leaves null or the declared default instead of failing the parse.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read a JSON array at the root straight into this type. For
 * example, parsing "[{...},{...}]" as CanvasCalendarBean::class.java yields a list of two items,
 * while a root JSON object does not fit this shape and Gson throws.
 */
class CanvasCalendarBean :
    ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>() {
    /**
     * The properties are private and this class declares no accessors for them. Gson still fills
     * them through reflection, but Kotlin code can read them only through members added inside
     * this class.
     */
    class CanvasCalendarBeanItem {
        @SerializedName("description")
        private var description: String? = null
        /**
         * Here submissionTypes is a single String, while Assignment declares a List<String> under
         * the same key, so the two classes expect different JSON shapes for that key.
         */
        @SerializedName("submission_types")
        private var submissionTypes: String? = null
        @SerializedName("workflow_state")
        private var workflowState: String? = null
        @SerializedName("created_at")
        private var createdAt: String? = null
        @SerializedName("updated_at")
        private var updatedAt: String? = null
        /**
         * The id is a String, yet Gson's string adapter also accepts JSON numbers, so an id of 42
         * is stored as "42". The same holds for courseId.
         */
        @SerializedName("id")
        private var id: String? = null
        @SerializedName("html_url")
        private var htmlUrl: String? = null
        @SerializedName("course_id")
        private var courseId: String? = null
        /**
         * Being a Boolean?, it stays null when the key is missing, which lets callers tell an
         * absent value from false.
         */
        @SerializedName("important_dates")
        private var importantDates: Boolean? = null

        /**
         * Every constructor parameter has a default, so Kotlin emits a no-argument constructor
         * that Gson uses. Defaults therefore apply to keys missing from the JSON, while an
         * explicit JSON null overwrites them with null. For example, originalQuizId stays 0 when
         * original_quiz_id is absent but becomes null when the payload sends "original_quiz_id":
         * null. Fields typed Any? hold whatever Gson produces for the value, such as a Double for
         * a number, a String, or a map for an object. Parameters without SerializedName (muted,
         * rubric, published, unpublishable) are matched by their property names.
         */
        data class Assignment(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("description") val description: String? = null,
                @SerializedName("due_at") val dueAt: String? = null,
                @SerializedName("unlock_at") val unlockAt: Any? = null,
                @SerializedName("lock_at") val lockAt: Any? = null,
                @SerializedName("points_possible") val pointsPossible: Double? = null,
                @SerializedName("grading_type") val gradingType: String? = null,
                @SerializedName("assignment_group_id") val assignmentGroupId: Int? = null,
                @SerializedName("grading_standard_id") val gradingStandardId: Any? = null,
                @SerializedName("created_at") val createdAt: String? = null,
                @SerializedName("updated_at") val updatedAt: String? = null,
                @SerializedName("peer_reviews") val peerReviews: Boolean? = null,
                @SerializedName("automatic_peer_reviews") val automaticPeerReviews: Boolean? = null,
                @SerializedName("position") val position: Int? = null,
                @SerializedName("grade_group_students_individually") val gradeGroupStudentsIndividually: Boolean? = null,
                @SerializedName("anonymous_peer_reviews") val anonymousPeerReviews: Boolean? = null,
                @SerializedName("group_category_id") val groupCategoryId: Any? = null,
                @SerializedName("post_to_sis") val postToSis: Boolean? = null,
                @SerializedName("moderated_grading") val moderatedGrading: Boolean? = null,
                @SerializedName("omit_from_final_grade") val omitFromFinalGrade: Boolean? = null,
                @SerializedName("intra_group_peer_reviews") val intraGroupPeerReviews: Boolean? = null,
                @SerializedName("anonymous_instructor_annotations") val anonymousInstructorAnnotations: Boolean? = null,
                @SerializedName("anonymous_grading") val anonymousGrading: Boolean? = null,
                @SerializedName("graders_anonymous_to_graders") val gradersAnonymousToGraders: Boolean? = null,
                @SerializedName("grader_count") val graderCount: Int? = null,
                @SerializedName("grader_comments_visible_to_graders") val graderCommentsVisibleToGraders: Boolean? = null,
                @SerializedName("final_grader_id") val finalGraderId: Any? = null,
                @SerializedName("grader_names_visible_to_final_grader") val graderNamesVisibleToFinalGrader: Boolean? = null,
                @SerializedName("allowed_attempts") val allowedAttempts: Int? = null,
                @SerializedName("annotatable_attachment_id") val annotatableAttachmentId: Any? = null,
                @SerializedName("secure_params") val secureParams: String? = null,
                @SerializedName("lti_context_id") val ltiContextId: String? = null,
                @SerializedName("course_id") val courseId: Int? = null,
                @SerializedName("name") val name: String? = null,
                @SerializedName("submission_types") val submissionTypes: List<String>? = null,
                @SerializedName("has_submitted_submissions") val hasSubmittedSubmissions: Boolean? = null,
                @SerializedName("due_date_required") val dueDateRequired: Boolean? = null,
                @SerializedName("max_name_length") val maxNameLength: Int? = null,
                @SerializedName("in_closed_grading_period") val inClosedGradingPeriod: Boolean? = null,
                @SerializedName("user_submitted") val userSubmitted: Boolean? = null,
                @SerializedName("is_quiz_assignment") val isQuizAssignment: Boolean? = null,
                @SerializedName("can_duplicate") val canDuplicate: Boolean? = null,
                @SerializedName("original_course_id") val originalCourseId: Any? = null,
                @SerializedName("original_assignment_id") val originalAssignmentId: Any? = null,
                @SerializedName("original_lti_resource_link_id") val originalLtiResourceLinkId: Any? = null,
                @SerializedName("original_assignment_name") val originalAssignmentName: Any? = null,
                @SerializedName("original_quiz_id") val originalQuizId: Int? = 0,
                @SerializedName("workflow_state") val workflowState: String? = null,
                @SerializedName("important_dates") val importantDates: Boolean? = null,
                val muted: Boolean? = null,
                @SerializedName("html_url") val htmlUrl: String? = null,
                @SerializedName("has_overrides") val hasOverrides: Boolean? = null,
                @SerializedName("needs_grading_count") val needsGradingCount: Int? = null,
                @SerializedName("sis_assignment_id") val sisAssignmentId: Any? = null,
                @SerializedName("integration_id") val integrationId: Any? = null,
                @SerializedName("integration_data") val integrationData: IntegrationData? = null,
                @SerializedName("use_rubric_for_grading") val useRubricForGrading: Boolean? = null,
                @SerializedName("free_form_criterion_comments") val freeFormCriterionComments: Boolean? = null,
                val rubric: List<Rubric>? = null,
                @SerializedName("rubric_settings") val rubricSettings: RubricSettings? = null,
                @SerializedName("discussion_topic") val discussionTopic: DiscussionTopic? = null,
                val published: Boolean? = null,
                val unpublishable: Boolean? = null,
                @SerializedName("only_visible_to_overrides") val onlyVisibleToOverrides: Boolean? = null,
                @SerializedName("locked_for_user") val lockedForUser: Boolean? = null,
                @SerializedName("submissions_download_url") val submissionsDownloadUrl: String? = null,
                @SerializedName("post_manually") val postManually: Boolean? = null,
                @SerializedName("anonymize_students") val anonymizeStudents: Boolean? = null,
                @SerializedName("require_lockdown_browser") val requireLockdownBrowser: Boolean? = null
        ) {
            // Because this class has no fields, Gson skips every key inside integration_data, so
            // any JSON object there becomes an empty instance. A JSON null leaves the property
            // null, and a non-object value such as a string fails the parse.
            class IntegrationData
        }
    }
}
