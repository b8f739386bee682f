/*
 * Gson model for an assignment submission result, where every field is nullable with a null
 * default, so missing keys stay null.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

data class AssignmentFileUploadBean(
	@field:SerializedName("assignment_id")
	var assignmentId: Int? = null,
	@field:SerializedName("user_id")
	var userId: Int? = null,
	@field:SerializedName("submission_type")
	var submissionType: String? = null,
	@field:SerializedName("submitted_at")
	var submittedAt: String? = null,
	@field:SerializedName("workflow_state")
	var workflowState: String? = null
)
