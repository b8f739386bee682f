/*
 * Gson model for a top-level JSON array of message threads. Each element is parsed into an item
 * with nullable fields matched by @SerializedName keys. Nested types cover the audience contexts
 * and the participant list.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList puts the element type in the superclass signature, so Gson can deserialize
 * straight into this class without a TypeToken.
 */
class MessagesListCanvasLMS : ArrayList<MessagesListCanvasLMS.MessagesListCanvasLMSItem>() {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor; keys missing from the
     * JSON stay null.
     */
    data class MessagesListCanvasLMSItem(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("subject")
        var subject: String? = null,
        @SerializedName("workflow_state")
        var workflowState: String? = null,
        @SerializedName("last_message")
        var lastMessage: String? = null,
        @SerializedName("last_message_at")
        var lastMessageAt: String? = null,
        @SerializedName("last_authored_message")
        var lastAuthoredMessage: String? = null,
        @SerializedName("last_authored_message_at")
        var lastAuthoredMessageAt: String? = null,
        @SerializedName("message_count")
        var messageCount: Int? = null,
        @SerializedName("subscribed")
        var subscribed: Boolean? = null,
        @SerializedName("private")
        var `private`: Boolean? = null,
        @SerializedName("starred")
        var starred: Boolean? = null,
        @SerializedName("properties")
        var properties: List<String>? = null,
        @SerializedName("audience")
        var audience: List<Int>? = null,
        @SerializedName("audience_contexts")
        var audienceContexts: AudienceContexts? = null,
        @SerializedName("avatar_url")
        var avatarUrl: String? = null,
        @SerializedName("participants")
        var participants: List<Participant>? = null,
        @SerializedName("visible")
        var visible: Boolean? = null,
        @SerializedName("context_code")
        var contextCode: String? = null,
        @SerializedName("context_name")
        var contextName: String? = null
    ) {
        data class AudienceContexts(
            @SerializedName("courses")
            var courses: Courses? = null,
            @SerializedName("groups")
            var groups: Groups? = null
        ) {
            /**
             * Only the key "58" is mapped; Gson drops any other course keys in this object.
             */
            data class Courses(
                @SerializedName("58")
                var x58: List<String>? = null
            )

            /**
             * With no fields, any content of "groups" is discarded; only null versus present
             * survives.
             */
            class Groups
        }

        // pronouns is Any?, so Gson stores whatever JSON type arrives, such as a string, a map or
        // null.
        data class Participant(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("full_name")
            var fullName: String? = null,
            @SerializedName("pronouns")
            var pronouns: Any? = null
        )
    }
}
