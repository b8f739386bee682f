/*
 * Models the JSON body of a conversation as Gson reads it, binding each property to its snake_case
 * key through @SerializedName. Every property is a nullable var that defaults to null, so a key
 * missing from the JSON leaves its property null. Because every parameter has a default, Kotlin
 * also emits a no-argument constructor. The nested classes hold the audience contexts and each
 * participant.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

data class CanvasDeleteConversationResponse(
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
        var lastAuthoredMessage: Any? = null,
        @SerializedName("last_authored_message_at")
        var lastAuthoredMessageAt: Any? = null,
        @SerializedName("message_count")
        var messageCount: Int? = null,
        @SerializedName("subscribed")
        var subscribed: Boolean? = null,
        @SerializedName("private")
        var `private`: Boolean? = null,
        @SerializedName("starred")
        var starred: Boolean? = null,
        @SerializedName("properties")
        var properties: List<Any?>? = null,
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
    // Courses and Groups declare no fields, so Gson drops any entries inside those JSON objects
    // and records only whether each object was present.
    data class AudienceContexts(
            @SerializedName("courses")
            var courses: Courses? = null,
            @SerializedName("groups")
            var groups: Groups? = null
    ) {
        class Courses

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
            var pronouns: Any? = null,
            @SerializedName("common_courses")
            var commonCourses: CommonCourses? = null,
            @SerializedName("common_groups")
            var commonGroups: CommonGroups? = null,
            @SerializedName("avatar_url")
            var avatarUrl: String? = null
    ) {
        /**
         * Each property is bound to a literal JSON key holding a list of strings; any other key in
         * this object is not read.
         */
        data class CommonCourses(
                @SerializedName("58")
                var x58: List<String>? = null,
                @SerializedName("0")
                var x0: List<String>? = null
        )

        /**
         * Only the "26" key is read here, as a list of strings.
         */
        data class CommonGroups(
                @SerializedName("26")
                var x26: List<String>? = null
        )
    }
}
