/*
 * Maps a JSON array of course records, as read by Gson, onto Kotlin objects: one list item per
 * course, each with scalar fields, a nested calendar object and a list of enrollments. Every
 * property is nullable with a null default, so keys that are missing or sent as null stay null and
 * callers must check before use. Timestamps stay raw strings.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList with a concrete element type lets Gson deserialize a top-level JSON array
 * straight into this class, because the element type is fixed in the supertype rather than erased.
 */
class CanvasUserCoursesListBean : ArrayList<CanvasUserCoursesListBean.CanvasUserCoursesListBeanItem>() {
    /**
     * Since every constructor parameter has a default, Kotlin also generates a no-argument
     * constructor. Properties typed Any? receive whatever Gson builds for that JSON value: a
     * String, a Double for any number, or a map for an object.
     */
    data class CanvasUserCoursesListBeanItem(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("account_id")
        var accountId: Int? = null,
        @SerializedName("uuid")
        var uuid: String? = null,
        @SerializedName("start_at")
        var startAt: String? = null,
        @SerializedName("grading_standard_id")
        var gradingStandardId: Int? = null,
        @SerializedName("is_public")
        var isPublic: Boolean? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("course_code")
        var courseCode: String? = null,
        @SerializedName("default_view")
        var defaultView: String? = null,
        @SerializedName("root_account_id")
        var rootAccountId: Int? = null,
        @SerializedName("enrollment_term_id")
        var enrollmentTermId: Int? = null,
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
        @SerializedName("calendar")
        var calendar: Calendar? = null,
        @SerializedName("time_zone")
        var timeZone: String? = null,
        @SerializedName("blueprint")
        var blueprint: Boolean? = null,
        @SerializedName("template")
        var template: Boolean? = null,
        @SerializedName("enrollments")
        var enrollments: List<Enrollment>? = null,
        @SerializedName("hide_final_grades")
        var hideFinalGrades: Boolean? = null,
        @SerializedName("workflow_state")
        var workflowState: String? = null,
        @SerializedName("restrict_enrollments_to_course_dates")
        var restrictEnrollmentsToCourseDates: Boolean? = null
    ) {
        // Inside this item, the name Calendar means this nested class, not java.util.Calendar.
        data class Calendar(
            @SerializedName("ics")
            var ics: String? = null
        )

        // One element of the enrollments array. An empty array gives an empty list, while a
        // missing key leaves enrollments null.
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
            var limitPrivilegesToCourseSection: Boolean? = null
        )
    }
}
