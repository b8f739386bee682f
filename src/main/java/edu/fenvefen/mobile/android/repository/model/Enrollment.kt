package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, so there is no no-arg constructor. Gson then
 * bypasses Kotlin's null checks, and a missing key leaves null or 0.
 */
data class Enrollment(
    val type: String,
    val role: String,

    @SerializedName("role_id")
    val roleID: Long,

    @SerializedName("user_id")
    val userID: Long,

    @SerializedName("enrollment_state")
    val enrollmentState: String,

    @SerializedName("limit_privileges_to_course_section")
    val limitPrivilegesToCourseSection: Boolean,
    @SerializedName("computed_current_score")
    val computedCurrentScore: Double,
    @SerializedName("computed_final_grade")
    val computedFinalGrade: String,
    @SerializedName("computed_final_score")
    val computedFinalScore: Double,
    @SerializedName("unposted_current_grade")
    val unpostedCurrentGrade: Double,
    @SerializedName("unposted_current_score")
    val unpostedCurrentScore: Double,
    @SerializedName("unposted_final_grade")
    val unpostedFinalGrade: Double,
    @SerializedName("unposted_final_score")
    val unpostedFinalScore: Double
)
