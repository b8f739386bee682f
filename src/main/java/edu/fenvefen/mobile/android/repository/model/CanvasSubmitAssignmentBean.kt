/*
 * Holds one Gson-mapped assignment submission; every field is nullable and defaults to null, so
 * absent JSON keys stay null.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key from each SerializedName, whatever the Kotlin property is called.
 */
data class CanvasSubmitAssignmentBean(
@SerializedName("assignment_id") var assignmentId: Int? = null,
@SerializedName("user_id") var userId: Int? = null,
@SerializedName("body") var body: String? = null,
@SerializedName("submission_type") var submissionType: String? = null,
@SerializedName("submitted_at") var submittedAt: String? = null,
@SerializedName("preview_url") var preview_url: String? = null
)
