/*
 * Gson model of a section. start_at and end_at are typed Any, so each holds whatever JSON value
 * arrives, and every field defaults to null.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("start_at") var startAt: Any? = null,
    @SerializedName("end_at") var endAt: Any? = null,
    @SerializedName("enrollment_role") var enrollmentRole: String? = null

)
