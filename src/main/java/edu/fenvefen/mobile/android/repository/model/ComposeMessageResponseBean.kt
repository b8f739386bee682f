/*
 * Holds a response that Gson reads from a top-level JSON array, one conversation-like record per
 * element. Each property binds to a snake_case key through @SerializedName. Every property is
 * nullable and defaults to null, so a key absent from the JSON leaves null rather than failing.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a fixed element type lets Gson find the element class from the
 * superclass and fill this list directly from a JSON array.
 */
class ComposeMessageResponseBean : ArrayList<ComposeMessageResponseBean.ComposeMessageResponseBeanItem>(){
    /**
     * Defaults on every parameter give a no-argument constructor, which Gson can use to create
     * instances. Properties typed Any take whatever Gson's generic parsing produces for that
     * value.
     */
    data class ComposeMessageResponseBeanItem(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("subject")
        var subject: String? = null,
        @SerializedName("workflow_state")
        var workflowState: String? = null,
        @SerializedName("last_message")
        var lastMessage: Any? = null,
        @SerializedName("last_message_at")
        var lastMessageAt: Any? = null,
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
        var contextCode: String? = null
    ) {
        data class AudienceContexts(
            @SerializedName("courses")
            var courses: Courses? = null,
            @SerializedName("groups")
            var groups: Groups? = null
        ) {
            /**
             * Only the literal JSON key "58" is mapped; any other course key is ignored.
             */
            data class Courses(
                @SerializedName("58")
                var x58: List<String>? = null
            )

            /**
             * With no properties declared, any object under "groups" yields an empty instance and
             * its contents are dropped.
             */
            class Groups
        }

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
