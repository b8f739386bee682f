/*
 * Describes one enrollment read by Gson from snake_case JSON keys. Both unposted grade fields go
 * through a lenient adapter that turns numbers or numeric strings into doubles and anything else
 * into null.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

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
    @JsonAdapter(LenientGradeAdapter::class)
    val unpostedCurrentGrade: Double,
    @SerializedName("unposted_current_score")
    val unpostedCurrentScore: Double,
    @SerializedName("unposted_final_grade")
    @JsonAdapter(LenientGradeAdapter::class)
    val unpostedFinalGrade: Double,
    @SerializedName("unposted_final_score")
    val unpostedFinalScore: Double
)

/** Reads a grade given as a number or a string; a non-numeric grade leaves the field unset. */
private class LenientGradeAdapter : TypeAdapter<Double>() {
    /**
     * Always writes a JSON number, so a grade that was read from the string "87.5" is written back
     * as 87.5.
     */
    override fun write(out: JsonWriter, value: Double?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Double? = reader.nextString().toDoubleOrNull()
}
