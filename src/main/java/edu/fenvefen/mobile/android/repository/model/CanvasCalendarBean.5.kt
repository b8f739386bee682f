/*
 * Describes the JSON shape of calendar data so Gson can turn a response array into typed objects.
 * CanvasCalendarBean is the list, and each element is a CanvasCalendarBeanItem.
 * CanvasCalendarBeanItemX and CanvasCalendarBeanItem both use the same nested Assignment type.
 * Every property is nullable and mapped to its JSON key by @SerializedName, so a key missing from
 * the payload leaves null instead of failing the parse. The only logic is Assignment.hashCode,
 * which folds every constructor property into one value; the AllDate classes hold per-date due
 * entries, and the keys each one reads depend on the spelling in its annotations.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extends ArrayList with a fixed element type, so Gson reads a top-level JSON array straight into
 * it and takes the element type CanvasCalendarBeanItem from the generic supertype. An empty JSON
 * array gives an empty list, and callers can pass the result anywhere a List is expected.
 */
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>() {

    /**
     * A second item shape with extra scheduling fields such as quiz id, all_dates and lock and
     * unlock times. Each property is a val initialised to null, so Gson builds the object through
     * the no-argument constructor and then writes the backing fields by reflection; keys absent
     * from the JSON stay null.
     */
    class CanvasCalendarBeanItemX {
        /**
         * Double? accepts both whole and fractional JSON numbers, so 10 is read as 10.0.
         */
        @SerializedName("points_possible")
        val pointsPossible: Double? = null

        /**
         * Kept as the raw text from the JSON; no date parsing happens in this class, so callers
         * have to parse it themselves.
         */
        @SerializedName("due_at")
        val dueAt: String? = null

        @SerializedName("updated_at")
        val updatedAt: String? = null

        /**
         * As an Int?, a fractional value or one outside the Int range makes Gson throw a syntax
         * error instead of truncating it.
         */
        @SerializedName("quiz_id")
        val quizId: Int? = null

        /**
         * Gson also accepts a JSON string for a Boolean? and converts it with
         * Boolean.parseBoolean, so "true" in any letter case gives true and any other text gives
         * false.
         */
        @SerializedName("due_date_required")
        val dueDateRequired: Boolean? = null

        @SerializedName("anonymous_peer_reviews")
        val anonymousPeerReviews: Boolean? = null

        @SerializedName("peer_reviews")
        val peerReviews: Boolean? = null

        /**
         * Held as a String; Gson's string adapter also accepts an unquoted JSON number or boolean
         * here and stores its text, so 42 becomes "42".
         */
        @SerializedName("id")
        val id: String? = null

        @SerializedName("important_dates")
        val importantDates: Boolean? = null

        @SerializedName("unlocked_for_sections")
        val unlockedForSections: Boolean? = null

        /**
         * Each element is read as AllDateX, whose keys are snake_case. An empty JSON array gives
         * an empty list, and an absent key gives null.
         */
        @SerializedName("all_dates")
        val allDates: List<AllDateX>? = null

        /**
         * Any? takes whatever JSON arrives. With Gson's default object handling, a number becomes
         * a Double, an object a map and an array a list, so callers have to check the runtime type
         * before using it.
         */
        @SerializedName("group_category_id")
        val groupCategoryId: Any? = null

        @SerializedName("context_name")
        val contextName: String? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("automatic_peer_reviews")
        val automaticPeerReviews: Boolean? = null

        @SerializedName("position")
        val position: Int? = null

        @SerializedName("assignment_group_id")
        val assignmentGroupId: Int? = null

        @SerializedName("base_url")
        val baseUrl: String? = null

        @SerializedName("lock_at")
        val lockAt: String? = null

        @SerializedName("html_url")
        val htmlUrl: String? = null

        @SerializedName("unlock_at")
        val unlockAt: String? = null

        @SerializedName("context_code")
        val contextCode: String? = null

        /**
         * Uses the nested Assignment type from CanvasCalendarBeanItem, so both item shapes share
         * one JSON mapping and one hashCode.
         */
        @SerializedName("assignment")
        val assignment: CanvasCalendarBeanItem.Assignment? = null
    }

    /**
     * Element type of CanvasCalendarBean. It is built the same way as CanvasCalendarBeanItemX,
     * through the no-argument constructor with null defaults, and its nested Assignment carries
     * the full assignment record.
     */
    class CanvasCalendarBeanItem {
        @SerializedName("description")
        val description: String? = null

        /**
         * Read as a single JSON string, while Assignment's property for the same key is a list. A
         * JSON array at this key makes Gson throw a syntax error.
         */
        @SerializedName("submission_types")
        val submissionTypes: String? = null

        @SerializedName("workflow_state")
        val workflowState: String? = null

        @SerializedName("updated_at")
        val updatedAt: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("html_url")
        val htmlUrl: String? = null

        @SerializedName("important_dates")
        val importantDates: Boolean? = null

        @SerializedName("base_url")
        val baseUrl: String? = null

        @SerializedName("grading_type")
        val gradingType: String? = null

        @SerializedName("context_code")
        val contextCode: String? = null

        @SerializedName("points_possible")
        val pointsPossible: Double? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("title")
        val title: String? = null

        /**
         * Null when the key is absent or JSON null; otherwise Gson parses it into the data class
         * below.
         */
        @SerializedName("assignment")
        val assignment: Assignment? = null

        /**
         * With no default values, this data class has no no-argument constructor, so Gson
         * allocates it without running the constructor and fills its fields by reflection. Keys
         * missing from the JSON stay null. The compiler generates equals, toString, copy and the
         * component functions over every constructor property, while the hashCode below replaces
         * the generated one.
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
            val submissionTypes: List<String?>?,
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
            val rubric: List<Rubric?>?,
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
            val requireLockdownBrowser: Boolean?
        ) {
            // Has no properties, so Gson consumes the whole JSON object and keeps only an empty
            // instance. All content under this key is dropped; only whether it was present or null
            // survives. With no equals or hashCode of its own, it compares by identity.
            class DiscussionTopic

            // Same as DiscussionTopic: each rubric entry becomes an empty instance, so the list
            // keeps only how many entries there were and which were null.
            class Rubric

            // Empty like DiscussionTopic, so the object's keys are dropped and instances compare
            // by identity.
            class RubricSettings

            // Empty like DiscussionTopic, so only presence versus null survives parsing.
            class IntegrationData

            // Folds every constructor property, in declaration order, into a hash using the
            // multiplier 31, with null counting as 0. A new constructor property must be added
            // here as well, or it will not affect the hash. DiscussionTopic, Rubric,
            // RubricSettings and IntegrationData hash by identity, so two Assignments parsed from
            // identical JSON get different hashes whenever any of those is non-null. Generated
            // equals also compares them by identity, so the two stay consistent.
            override fun hashCode(): Int {
                // Starts from id's hash, which for an Int is the value itself. For example, id 5
                // followed by a null description and a null dueAt gives 5, then 155, then 4805.
                var result = id?.hashCode() ?: 0
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (dueAt?.hashCode() ?: 0)
                result = 31 * result + (unlockAt?.hashCode() ?: 0)
                result = 31 * result + (lockAt?.hashCode() ?: 0)
                result = 31 * result + (pointsPossible?.hashCode() ?: 0)
                result = 31 * result + (gradingType?.hashCode() ?: 0)
                result = 31 * result + (assignmentGroupId?.hashCode() ?: 0)
                result = 31 * result + (gradingStandardId?.hashCode() ?: 0)
                result = 31 * result + (createdAt?.hashCode() ?: 0)
                result = 31 * result + (updatedAt?.hashCode() ?: 0)
                result = 31 * result + (peerReviews?.hashCode() ?: 0)
                result = 31 * result + (automaticPeerReviews?.hashCode() ?: 0)
                result = 31 * result + (position?.hashCode() ?: 0)
                result = 31 * result + (gradeGroupStudentsIndividually?.hashCode() ?: 0)
                result = 31 * result + (anonymousPeerReviews?.hashCode() ?: 0)
                result = 31 * result + (groupCategoryId?.hashCode() ?: 0)
                result = 31 * result + (postToSis?.hashCode() ?: 0)
                result = 31 * result + (moderatedGrading?.hashCode() ?: 0)
                result = 31 * result + (omitFromFinalGrade?.hashCode() ?: 0)
                result = 31 * result + (intraGroupPeerReviews?.hashCode() ?: 0)
                result = 31 * result + (anonymousInstructorAnnotations?.hashCode() ?: 0)
                result = 31 * result + (anonymousGrading?.hashCode() ?: 0)
                result = 31 * result + (gradersAnonymousToGraders?.hashCode() ?: 0)
                // Int properties are added as their own value, which equals Int.hashCode, so no
                // call is needed. The Int arithmetic wraps silently on overflow.
                result = 31 * result + (graderCount ?: 0)
                result = 31 * result + (graderCommentsVisibleToGraders?.hashCode() ?: 0)
                result = 31 * result + (finalGraderId?.hashCode() ?: 0)
                result = 31 * result + (graderNamesVisibleToFinalGrader?.hashCode() ?: 0)
                result = 31 * result + (allowedAttempts ?: 0)
                result = 31 * result + (annotatableAttachmentId?.hashCode() ?: 0)
                result = 31 * result + (secureParams?.hashCode() ?: 0)
                result = 31 * result + (ltiContextId?.hashCode() ?: 0)
                result = 31 * result + (courseId ?: 0)
                result = 31 * result + (name?.hashCode() ?: 0)
                // A list hash combines its element hashes in order, so the same submission types
                // in a different order give a different result.
                result = 31 * result + (submissionTypes?.hashCode() ?: 0)
                result = 31 * result + (hasSubmittedSubmissions?.hashCode() ?: 0)
                result = 31 * result + (dueDateRequired?.hashCode() ?: 0)
                result = 31 * result + (maxNameLength ?: 0)
                result = 31 * result + (inClosedGradingPeriod?.hashCode() ?: 0)
                result = 31 * result + (userSubmitted?.hashCode() ?: 0)
                result = 31 * result + (isQuizAssignment?.hashCode() ?: 0)
                result = 31 * result + (canDuplicate?.hashCode() ?: 0)
                result = 31 * result + (originalCourseId?.hashCode() ?: 0)
                result = 31 * result + (originalAssignmentId?.hashCode() ?: 0)
                result = 31 * result + (originalLtiResourceLinkId?.hashCode() ?: 0)
                result = 31 * result + (originalAssignmentName?.hashCode() ?: 0)
                result = 31 * result + (originalQuizId ?: 0)
                result = 31 * result + (workflowState?.hashCode() ?: 0)
                result = 31 * result + (importantDates?.hashCode() ?: 0)
                result = 31 * result + (muted?.hashCode() ?: 0)
                result = 31 * result + (htmlUrl?.hashCode() ?: 0)
                result = 31 * result + (hasOverrides?.hashCode() ?: 0)
                result = 31 * result + (needsGradingCount ?: 0)
                result = 31 * result + (sisAssignmentId?.hashCode() ?: 0)
                result = 31 * result + (integrationId?.hashCode() ?: 0)
                // IntegrationData has no hashCode of its own, so this term depends on the
                // instance, not the JSON content.
                result = 31 * result + (integrationData?.hashCode() ?: 0)
                result = 31 * result + (useRubricForGrading?.hashCode() ?: 0)
                result = 31 * result + (freeFormCriterionComments?.hashCode() ?: 0)
                // Rubric entries hash by identity, so this term depends on the parsed instances
                // and not on their JSON content.
                result = 31 * result + (rubric?.hashCode() ?: 0)
                result = 31 * result + (rubricSettings?.hashCode() ?: 0)
                result = 31 * result + (discussionTopic?.hashCode() ?: 0)
                result = 31 * result + (published?.hashCode() ?: 0)
                result = 31 * result + (unpublishable?.hashCode() ?: 0)
                result = 31 * result + (onlyVisibleToOverrides?.hashCode() ?: 0)
                result = 31 * result + (lockedForUser?.hashCode() ?: 0)
                result = 31 * result + (submissionsDownloadUrl?.hashCode() ?: 0)
                result = 31 * result + (postManually?.hashCode() ?: 0)
                result = 31 * result + (anonymizeStudents?.hashCode() ?: 0)
                result = 31 * result + (requireLockdownBrowser?.hashCode() ?: 0)
                // Because the arithmetic wraps, the result can be any Int, including a negative
                // one.
                return result
            }
        }
    }


    /**
     * Same keys and types as AllDateX; the snake_case names match JSON keys such as due_at and
     * response_due_for.
     */
    class AllDateXX {
        @SerializedName("base")
        val base: Boolean? = null

        @SerializedName("due_for")
        val dueFor: String? = null

        @SerializedName("due_at")
        val dueAt: String? = null

        @SerializedName("response_due_for")
        val responseDueFor: String? = null
    }

    /**
     * Unlike AllDateX, its annotations use camelCase keys, so it fills only from JSON written with
     * dueFor, dueAt and responseDueFor. A snake_case payload leaves these properties null.
     */
    class AllDate {
        @SerializedName("base")
        val base: Boolean? = null

        /**
         * The key is the exact camelCase spelling, so due_for in the JSON does not reach this
         * property.
         */
        @SerializedName("dueFor")
        val dueFor: String? = null

        @SerializedName("dueAt")
        val dueAt: String? = null

        @SerializedName("responseDueFor")
        val responseDueFor: String? = null
    }

    /**
     * Element type of CanvasCalendarBeanItemX.allDates. The properties are filled by key through
     * the no-argument constructor, and dueAt stays an unparsed string.
     */
    class AllDateX {
        @SerializedName("base")
        val base: Boolean? = null

        @SerializedName("due_for")
        val dueFor: String? = null

        /**
         * Snake_case key matching the due_at used by the item classes. The value is kept as text
         * with no date conversion.
         */
        @SerializedName("due_at")
        val dueAt: String? = null

        @SerializedName("response_due_for")
        val responseDueFor: String? = null
    }
}
