/*
 * Maps a JSON array of calendar-event objects onto Kotlin objects through Gson's reflective
 * binding, with no logic of its own. Gson fills the outer list with one CanvasCalendarBeanItem per
 * array element. Each item's nested "assignment" object becomes an Assignment, whose "rubric"
 * array becomes Rubric entries. Every field is nullable, so a key missing from the JSON leaves
 * that field null instead of failing, and dates stay as the raw strings received.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a fixed element type lets Gson read a top-level JSON array straight
 * into this class: it takes the element type from the supertype and adds each parsed item in array
 * order, and an empty array yields an empty list.
 */
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>() {

    /**
     * Has an implicit no-argument constructor, so Gson calls it and the null initializers below
     * run before any JSON value is written; fields whose keys are absent stay null.
     */
    class CanvasCalendarBeanItem {
        /**
         * Each SerializedName gives the exact JSON key, so Kotlin property names can change freely
         * but the key strings must match the payload.
         */
        @SerializedName("description")
        var description: String? = null

        @SerializedName("submission_types")
        var submissionTypes: String? = null

        /**
         * Timestamps are kept as raw strings, so comparing or sorting them needs parsing
         * elsewhere; an absent or JSON null value stays null.
         */
        @SerializedName("start_at")
        var startAt: String? = null

        @SerializedName("end_at")
        var endAt: String? = null

        /**
         * A nullable Boolean keeps three states: true, false, and null when the key is missing or
         * null, so null should not be read as false without deciding to.
         */
        @SerializedName("published")
        var published: Boolean? = null

        @SerializedName("all_day")
        var allDay: Boolean? = null

        @SerializedName("all_day_date")
        var allDayDate: String? = null

        @SerializedName("title")
        var title: String? = null

        /**
         * Gson writes private fields reflectively, so reserve and allContextCodes are still filled
         * from JSON even though only this class can read them.
         */
        @SerializedName("reserve")
        private var reserve: Boolean? = null

        @SerializedName("workflow_state")
        var workflowState: String? = null

        @SerializedName("created_at")
        var createdAt: String? = null

        @SerializedName("updated_at")
        var updatedAt: String? = null

        /**
         * Gson's string adapter also accepts a JSON number and returns its literal text, so an id
         * of 1234 arrives as "1234"; the same holds for courseId and contextId.
         */
        @SerializedName("id")
        var id: String? = null

        @SerializedName("html_url")
        var htmlUrl: String? = null

        @SerializedName("course_id")
        var courseId: String? = null

        @SerializedName("important_dates")
        var importantDates: Boolean? = null

        @SerializedName("context_type")
        var contextType: String? = null

        @SerializedName("context_name")
        var contextName: String? = null

        @SerializedName("context_code")
        var contextCode: String? = null

        @SerializedName("context_id")
        var contextId: String? = null

        /**
         * Holds the nested "assignment" object when present and stays null when the key is absent
         * or null, so callers must check it before reading any assignment field.
         */
        @SerializedName("assignment")
        var assignment: Assignment? = null

        @SerializedName("lock_at")
        var lockAt: String? = null

        /**
         * Kotlin's Transient marks the backing field transient, and Gson skips transient fields by
         * default, so the shared "description" key fills only description while ddescription stays
         * null unless code sets it.
         */
        @Transient
        @SerializedName("description")
        var ddescription: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("all_context_codes")
        private var allContextCodes: String? = null

        @SerializedName("is_observee")
        var lsObserver: Boolean? = null

        /**
         * Has no no-argument constructor, so Gson allocates it without running the constructor and
         * sets fields directly, leaving absent keys null. Fields typed Any? get Gson's generic
         * mapping: a JSON number becomes a Double (7 reads as 7.0), an object a map, an array a
         * list. Equality and hashCode compare every constructor field.
         */
        data class Assignment(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("due_at")
            val dueAt: String?,
            @SerializedName("unlock_at")
            val unlockAt: Any?,
            @SerializedName("lock_at")
            val lockAt: Any?,
            @SerializedName("points_possible")
            val pointsPossible: Double?,
            @SerializedName("grading_type")
            val gradingType: String?,
            @SerializedName("assignment_group_id")
            val assignmentGroupId: Int?,
            @SerializedName("grading_standard_id")
            val gradingStandardId: Any?,
            @SerializedName("created_at")
            val createdAt: String?,
            @SerializedName("updated_at")
            val updatedAt: String?,
            @SerializedName("peer_reviews")
            val peerReviews: Boolean?,
            @SerializedName("automatic_peer_reviews")
            val automaticPeerReviews: Boolean?,
            @SerializedName("position")
            val position: Int?,
            @SerializedName("grade_group_students_individually")
            val gradeGroupStudentsIndividually: Boolean?,
            @SerializedName("anonymous_peer_reviews")
            val anonymousPeerReviews: Boolean?,
            @SerializedName("group_category_id")
            val groupCategoryId: Any?,
            @SerializedName("post_to_sis")
            val postToSis: Boolean?,
            @SerializedName("moderated_grading")
            val moderatedGrading: Boolean?,
            @SerializedName("omit_from_final_grade")
            val omitFromFinalGrade: Boolean?,
            @SerializedName("intra_group_peer_reviews")
            val intraGroupPeerReviews: Boolean?,
            @SerializedName("anonymous_instructor_annotations")
            val anonymousInstructorAnnotations: Boolean?,
            @SerializedName("anonymous_grading")
            val anonymousGrading: Boolean?,
            @SerializedName("graders_anonymous_to_graders")
            val gradersAnonymousToGraders: Boolean?,
            @SerializedName("grader_count")
            val graderCount: Int?,
            @SerializedName("grader_comments_visible_to_graders")
            val graderCommentsVisibleToGraders: Boolean?,
            @SerializedName("final_grader_id")
            val finalGraderId: Any?,
            @SerializedName("grader_names_visible_to_final_grader")
            val graderNamesVisibleToFinalGrader: Boolean?,
            @SerializedName("allowed_attempts")
            val allowedAttempts: Int?,
            @SerializedName("annotatable_attachment_id")
            val annotatableAttachmentId: Any?,
            @SerializedName("secure_params")
            val secureParams: String?,
            @SerializedName("lti_context_id")
            val ltiContextId: String?,
            @SerializedName("course_id")
            val courseId: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("submission_types")
            val submissionTypes: List<String>?,
            @SerializedName("has_submitted_submissions")
            val hasSubmittedSubmissions: Boolean?,
            @SerializedName("due_date_required")
            val dueDateRequired: Boolean?,
            @SerializedName("max_name_length")
            val maxNameLength: Int?,
            @SerializedName("in_closed_grading_period")
            val inClosedGradingPeriod: Boolean?,
            @SerializedName("user_submitted")
            val userSubmitted: Boolean?,
            @SerializedName("is_quiz_assignment")
            val isQuizAssignment: Boolean?,
            @SerializedName("can_duplicate")
            val canDuplicate: Boolean?,
            @SerializedName("original_course_id")
            val originalCourseId: Any?,
            @SerializedName("original_assignment_id")
            val originalAssignmentId: Any?,
            @SerializedName("original_lti_resource_link_id")
            val originalLtiResourceLinkId: Any?,
            @SerializedName("original_assignment_name")
            val originalAssignmentName: Any?,
            @SerializedName("original_quiz_id")
            val originalQuizId: Int?,
            @SerializedName("workflow_state")
            val workflowState: String?,
            @SerializedName("important_dates")
            val importantDates: Boolean?,
            @SerializedName("muted")
            val muted: Boolean?,
            @SerializedName("html_url")
            val htmlUrl: String?,
            @SerializedName("has_overrides")
            val hasOverrides: Boolean?,
            @SerializedName("needs_grading_count")
            val needsGradingCount: Int?,
            @SerializedName("sis_assignment_id")
            val sisAssignmentId: Any?,
            @SerializedName("integration_id")
            val integrationId: Any?,
            @SerializedName("integration_data")
            val integrationData: IntegrationData?,
            @SerializedName("use_rubric_for_grading")
            val useRubricForGrading: Boolean?,
            @SerializedName("free_form_criterion_comments")
            val freeFormCriterionComments: Boolean?,
            @SerializedName("rubric")
            val rubric: List<Rubric>?,
            @SerializedName("rubric_settings")
            val rubricSettings: RubricSettings?,
            @SerializedName("discussion_topic")
            val discussionTopic: DiscussionTopic?,
            @SerializedName("published")
            val published: Boolean?,
            @SerializedName("unpublishable")
            val unpublishable: Boolean?,
            @SerializedName("only_visible_to_overrides")
            val onlyVisibleToOverrides: Boolean?,
            @SerializedName("locked_for_user")
            val lockedForUser: Boolean?,
            @SerializedName("submissions_download_url")
            val submissionsDownloadUrl: String?,
            @SerializedName("post_manually")
            val postManually: Boolean?,
            @SerializedName("anonymize_students")
            val anonymizeStudents: Boolean?,
            @SerializedName("require_lockdown_browser")
            val requireLockdownBrowser: Boolean?,
        ) {
            // Declares no fields, so Gson accepts an "integration_data" object but discards all
            // its keys, leaving an empty instance.
            class IntegrationData
        }

        /**
         * Like Assignment, it has no no-argument constructor, so Gson fills its fields directly;
         * all of them are private, so outside code sees them only through the generated toString.
         */
        data class Rubric(
            @SerializedName("id")
            private val id: String?,
            @SerializedName("description")
            private val description: String?,
            @SerializedName("long_description")
            private val longDescription: String?,
        ) {
            /**
             * Declared in the body rather than the constructor, so points is left out of the
             * generated equals, hashCode, toString and copy; two rubrics differing only in points
             * compare equal.
             */
            @SerializedName("points")
            private var points: Double? = null
        }

    }


}
