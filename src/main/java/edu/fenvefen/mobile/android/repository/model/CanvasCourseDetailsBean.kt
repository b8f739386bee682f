/*
 * Describes one course as returned in JSON, and Gson fills it field by field. Each property's
 * annotation names the snake_case key it is read from, and a key that is absent or null leaves the
 * property null. Nested arrays and objects become Enrollment, Section, Teacher and Calendar
 * instances; the last two are shared with the course list model. Dates and times stay as raw
 * strings and are not parsed here.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem.Calendar
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem.Teacher

/**
 * With no constructor parameters, Gson creates the object through its no-argument constructor and
 * then sets each matched field; unknown JSON keys are ignored.
 */
class CanvasCourseDetailsBean {
    /**
     * An Int field makes the whole parse fail with a JsonSyntaxException if the JSON number is
     * fractional or outside the Int range.
     */
    @SerializedName("account_id"                     ) var accountId                  : Int?     = null
    @SerializedName("name"                           ) var name                       : String?  = null
    @SerializedName("course_code"                    ) var courseCode                 : String?  = null
    @SerializedName("start_at"                       ) var startAt                    : String?  = null

    /**
     * Any-typed fields hold whatever Gson builds from the JSON value: a number becomes a Double,
     * an object a LinkedTreeMap and a string a String, so readers must check the type before use.
     */
    @SerializedName("grading_standard_id"            ) var gradingStandardId          : Any?     = null
    /**
     * A nullable Boolean keeps an absent key (null) distinct from an explicit false.
     */
    @SerializedName("is_public"                      ) var isPublic                   : Boolean? = null
    @SerializedName("created_at"                     ) var createdAt                  : String?  = null
    @SerializedName("course_color"                   ) var courseColor                : Any?     = null
    @SerializedName("friendly_name"                  ) var friendlyName               : Any?     = null
    @SerializedName("end_at"                         ) var endAt                      : String?  = null
    /**
     * A JSON array here becomes a list of Enrollment; an absent or null key leaves the list null
     * rather than empty.
     */
    @SerializedName("enrollments"                    ) var enrollments                : List<Enrollment>? = null

    @SerializedName("integration_id"                 ) var integrationId              : Any?     = null
    @SerializedName("total_students"                 ) var totalStudents              : Int?     = null
    @SerializedName("uuid"                           ) var uuid                       : String?  = null
    /**
     * Calendar is the nested type from the course list model, so both models share its shape.
     */
    @SerializedName("calendar"                       ) var calendar                   : Calendar? = null
    @SerializedName("syllabus_body"                  ) var syllabusBody               : String?  = null
    @SerializedName("is_public_to_auth_users"        ) var isPublicToAuthUsers        : Boolean? = null
    @SerializedName("storage_quota_mb"               ) var storageQuotaMb             : Int?     = null
    @SerializedName("hide_final_grades"              ) var hideFinalGrades            : Boolean? = null
    @SerializedName("grade_passback_setting"         ) var gradePassbackSetting       : Any?     = null
    @SerializedName("license"                        ) var license                    : String?  = null
    @SerializedName("restrict_enrollments_to_course_dates") var restrictEnrollmentsToCourseDates : Boolean? = null

    @SerializedName("root_account_id"                ) var rootAccountId              : Int?     = null
    @SerializedName("workflow_state"                 ) var workflowState              : String?  = null
    @SerializedName("public_syllabus"                ) var publicSyllabus             : Boolean? = null
    @SerializedName("homeroom_course"                ) var homeroomCourse             : Boolean? = null
    @SerializedName("sis_course_id"                  ) var sisCourseId                : Any?     = null
    @SerializedName("sis_import_id"                  ) var sisImportId                : Any?     = null
    @SerializedName("blueprint"                      ) var blueprint                  : Boolean? = null
    @SerializedName("template"                       ) var template                   : Boolean? = null
    @SerializedName("sections"                       ) var sections                   : List<Section>? = null
    @SerializedName("default_view"                   ) var defaultView                : String?  = null
    @SerializedName("enrollment_term_id"             ) var enrollmentTermId           : Int?     = null
    @SerializedName("time_zone"                      ) var timeZone                   : String?  = null
    /**
     * The course id comes near the end, but Gson matches fields by key name, so field order does
     * not affect parsing.
     */
    @SerializedName("id"                             ) var id                         : Int?     = null
    @SerializedName("teachers"                       ) var teachers                   : List<Teacher>? = null
    @SerializedName("public_syllabus_to_auth"        ) var publicSyllabusToAuth       : Boolean? = null
    @SerializedName("apply_assignment_group_weights" ) var applyAssignmentGroupWeights: Boolean? = null
    @SerializedName("overridden_course_visibility"   ) var overriddenCourseVisibility : String?  = null
}
