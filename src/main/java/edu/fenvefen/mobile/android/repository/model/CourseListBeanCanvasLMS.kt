/*
 * Maps a JSON array of course records with Gson. The outer list class receives the top-level array
 * and each element becomes a course item. The nested section, teacher, calendar and enrollment
 * classes take the matching nested objects. @SerializedName ties each snake_case key to a
 * camelCase property, so a property can be renamed but changing an annotation string breaks the
 * mapping. Every property is a nullable var that defaults to null, so keys missing from the JSON
 * stay null, and nothing here parses dates, codes or states.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson read a top-level JSON array straight
 * into this class, because Gson gets the element type from the generic superclass; an empty array
 * gives an empty list.
 */
class CourseListBeanCanvasLMS : ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem>() {

    /**
     * Because every constructor parameter has a default, Kotlin generates a no-argument
     * constructor that Gson can call, so unset fields start from these defaults. An Any? property
     * receives whatever Gson builds for untyped JSON: a Double for a number, a String, a map for
     * an object, or null.
     */
    data class CourseListBeanCanvasLMSItem(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("root_account_id")
        var rootAccountId: Int? = null,
        @SerializedName("account_id")
        var accountId: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("grading_standard_id")
        var gradingStandardId: Any? = null,
        @SerializedName("enrollment_term_id")
        var enrollmentTermId: Int? = null,
        @SerializedName("uuid")
        var uuid: String? = null,
        @SerializedName("start_at")
        var startAt: String? = null,
        @SerializedName("is_public")
        var isPublic: Boolean? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("syllabus_body")
        var syllabusBody: String? = null,
        @SerializedName("course_code")
        var courseCode: String? = null,
        @SerializedName("default_view")
        var defaultView: String? = null,
        @SerializedName("license")
        var license: String? = null,
        @SerializedName("grade_passback_setting")
        var gradePassbackSetting: Any? = null,
        @SerializedName("end_at")
        var endAt: String? = null,
        @SerializedName("public_syllabus")
        var publicSyllabus: Boolean? = null,
        @SerializedName("public_syllabus_to_auth")
        var publicSyllabusToAuth: Boolean? = null,
        @SerializedName("storage_quota_mb")
        var storageQuotaMb: Int? = null,
        @SerializedName("is_public_to_auth_users")
        var isPublicToAuthUsers: Boolean? = null,
        @SerializedName("homeroom_course")
        var homeroomCourse: Boolean? = null,
        @SerializedName("course_color")
        var courseColor: Any? = null,
        @SerializedName("friendly_name")
        var friendlyName: Any? = null,
        @SerializedName("apply_assignment_group_weights")
        var applyAssignmentGroupWeights: Boolean? = null,
        @SerializedName("sections")
        var sections: List<Section?>? = null,
        @SerializedName("total_students")
        var totalStudents: Int? = null,
        @SerializedName("teachers")
        var teachers: List<Teacher?>? = null,
        @SerializedName("calendar")
        var calendar: Calendar? = null,
        @SerializedName("time_zone")
        var timeZone: String? = null,
        @SerializedName("blueprint")
        var blueprint: Boolean? = null,
        @SerializedName("template")
        var template: Boolean? = null,
        @SerializedName("sis_course_id")
        var sisCourseId: Any? = null,
        @SerializedName("sis_import_id")
        var sisImportId: Any? = null,
        @SerializedName("integration_id")
        var integrationId: Any? = null,
        @SerializedName("enrollments")
        var enrollments: List<Enrollment?>? = null,
        @SerializedName("hide_final_grades")
        var hideFinalGrades: Boolean? = null,
        @SerializedName("workflow_state")
        var workflowState: String? = null,
        @SerializedName("restrict_enrollments_to_course_dates")
        var restrictEnrollmentsToCourseDates: Boolean? = null,
        @SerializedName("overridden_course_visibility")
        var overriddenCourseVisibility: String? = null
    ) {
        // Replaces the data-class toString, so anything that turns an item into text, including
        // logging, shows only the course name; equals and hashCode still compare every constructor
        // property.
        override fun toString(): String {
            // A missing name gives an empty string rather than the text null.
            return name ?: ""
        }

        // A nested class rather than an inner one, so Gson can create it without an enclosing
        // item; unlike the course, its start and end values are typed Any? rather than String.
        data class Section(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("start_at")
            var startAt: Any? = null,
            @SerializedName("end_at")
            var endAt: Any? = null,
            @SerializedName("enrollment_role")
            var enrollmentRole: String? = null
        )

        // One element of the course's teachers array; the two URL fields are kept as plain,
        // unchecked strings and pronouns is untyped.
        data class Teacher(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("anonymous_id")
            var anonymousId: String? = null,
            @SerializedName("display_name")
            var displayName: String? = null,
            @SerializedName("avatar_image_url")
            var avatarImageUrl: String? = null,
            @SerializedName("html_url")
            var htmlUrl: String? = null,
            @SerializedName("pronouns")
            var pronouns: Any? = null
        )

        // Holds the single ics key of the course's calendar object as a raw string.
        data class Calendar(
            @SerializedName("ics")
            var ics: String? = null
        )

        // One element of the enrollments array. Only computedFinalScore and unpostedFinalScore are
        // typed Double; the grade fields and unpostedCurrentScore are Any?, so a number there
        // arrives as a boxed Double and text as a String.
        data class Enrollment(
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("role")
            var role: String? = null,
            @SerializedName("role_id")
            var roleId: Int? = null,
            @SerializedName("user_id")
            var userId: Int? = null,
            @SerializedName("enrollment_state")
            var enrollmentState: String? = null,
            @SerializedName("limit_privileges_to_course_section")
            var limitPrivilegesToCourseSection: Boolean? = null,
            @SerializedName("computed_current_grade")
            var computedCurrentGrade: Any? = null,
            @SerializedName("computed_final_grade")
            var computedFinalGrade: Any? = null,
            @SerializedName("computed_final_score")
            var computedFinalScore: Double? = null,
            @SerializedName("unposted_current_grade")
            var unpostedCurrentGrade: Any? = null,
            @SerializedName("unposted_current_score")
            var unpostedCurrentScore: Any? = null,
            @SerializedName("unposted_final_grade")
            var unpostedFinalGrade: Any? = null,
            @SerializedName("unposted_final_score")
            var unpostedFinalScore: Double? = null
        )

    }
}
