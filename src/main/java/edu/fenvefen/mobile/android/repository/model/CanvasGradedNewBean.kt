/*
 * Holds a JSON array of graded submission records that Gson fills by the @SerializedName keys;
 * since every parameter defaults to null, a key missing from the JSON leaves its property null.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Subclassing ArrayList fixes the element type in the superclass signature, so callers can
 * deserialize a top-level array straight into this class without building a generic type token.
 */
class CanvasGradedNewBean :
    ArrayList<CanvasGradedNewBean.GradedAssignmentListLMSItem>(){

        /**
         * Null defaults on every var give the data class a no-argument constructor, and equals
         * compares all fields, including both lists; note that the JSON key name fills
         * assignmentName.
         */
        data class GradedAssignmentListLMSItem(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("body")
            var body: String? = null,
            @SerializedName("url")
            var url: String? = null,
            @SerializedName("grade")
            var grade: String? = null,
            @SerializedName("score")
            var score: Double? = null,
            @SerializedName("submitted_at")
            var submittedAt: String? = null,
            @SerializedName("assignment_id")
            var assignmentId: Int? = null,
            @SerializedName("user_id")
            var userId: Int? = null,
            @SerializedName("submission_type")
            var submissionType: String? = null,
            @SerializedName("workflow_state")
            var workflowState: String? = null,
            @SerializedName("graded_at")
            var gradedAt: String? = null,
            @SerializedName("cached_due_date")
            var cachedDueDate: String? = null,
            @SerializedName("preview_url")
            var previewUrl: String? = null,
            @SerializedName("attachments")
            var attachments: List<Attachment>? = null,
            @SerializedName("discussion_entries")
            var discussionEntries: List<DiscussionEntry>? = null,
            @SerializedName("grader")
            var grader: String? = null,
            @SerializedName("name")
            var assignmentName: String? = null,
            @SerializedName("user_name")
            var userName: String? = null,
            @SerializedName("current_grade")
            var currentGrade: String? = null,
            @SerializedName("current_graded_at")
            var currentGradedAt: String? = null,


        ) : Serializable

        /** Attachment and entry of an item; none of their fields is read. */
        class Attachment : Serializable

        /**
         * With no properties declared, each discussion_entries object parses to an empty instance.
         */
        class DiscussionEntry : Serializable

    }
