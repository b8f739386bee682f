/*
 * Describes a JSON array of graded submission records as a typed list. Each element maps
 * snake_case JSON keys onto nullable Kotlin properties through Gson's SerializedName. The list and
 * its items are Serializable, so a decoded result can be passed along with standard Java
 * serialization.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Subclassing ArrayList with a concrete element type fixes that type in the class's supertype, so
 * the list can be named and decoded without a generic type argument.
 */
class CanvasGradedAssignmentListBean : ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>(){
    /**
     * Every property defaults to null, so Kotlin generates a no-argument constructor. A key absent
     * from the JSON leaves its property null, which means every field needs a null check before
     * use.
     */
    data class GradedAssignmentListLMSItem(
        @SerializedName("id")
        var id: Int?=null,
        @SerializedName("body")
        var body: String?=null,
        @SerializedName("url")
        var url: String?=null,
        @SerializedName("grade")
        var grade: String?=null,
        @SerializedName("score")
        var score: Double?=null,
        @SerializedName("submitted_at")
        var submittedAt: String?=null,
        @SerializedName("assignment_id")
        var assignmentId: Int?=null,
        @SerializedName("user_id")
        var userId: Int?=null,
        @SerializedName("submission_type")
        var submissionType: String?=null,
        @SerializedName("workflow_state")
        var workflowState: String?=null,
        @SerializedName("graded_at")
        var gradedAt: String?=null,
        @SerializedName("attempt")
        var attempt: Int?=null,
        @SerializedName("cached_due_date")
        var cachedDueDate: String?=null,
        @SerializedName("late")
        var late: Boolean?=null,
        @SerializedName("missing")
        var missing: Boolean?=null,
        @SerializedName("preview_url")
        var previewUrl: String?=null,
        @SerializedName("attachments")
        var attachments: List<Attachments>?=null,
        @SerializedName("discussion_entries")
        var discussionEntries: List<DiscussionEntries>?=null,
        @SerializedName("grader")
        var grader: String?=null,
        @SerializedName("assignment_name")
        var assignmentName: String?=null,
        @SerializedName("user_name")
        var userName: String?=null,
        @SerializedName("current_grade")
        var currentGrade: String?=null,
        @SerializedName("current_graded_at")
        var currentGradedAt: String?=null
    ): Serializable

    /** A discussion entry of a graded discussion submission; none of its fields is read. */
    class DiscussionEntries : Serializable
}
