/*
 * Maps a JSON reply body onto nested Kotlin data classes for Gson, with each @SerializedName key
 * binding a snake_case JSON field to a camelCase property. The top-level class holds the
 * conversation fields and nests Message, AudienceContexts and Participant, which Gson fills from
 * the matching sub-objects and arrays. Every property is a nullable var defaulting to null, so
 * callers must null-check each read.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson can
 * use, so a key missing from the JSON leaves its property null. Properties typed Any? are filled
 * by Gson with whatever shape arrives: a map, a list, a string, a boolean, or a Double for any
 * number.
 */
data class CanvasReplyMessageResponseBean(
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
    var properties: List<String>? = null,
    @SerializedName("messages")
    var messages: List<Message>? = null,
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
    /**
     * One entry of the messages array; forwardedMessages and attachments are untyped lists, so
     * their elements arrive as Gson's generic maps or primitives.
     */
    data class Message(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("author_id")
        var authorId: Int? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("generated")
        var generated: Boolean? = null,
        @SerializedName("body")
        var body: String? = null,
        @SerializedName("forwarded_messages")
        var forwardedMessages: List<Any?>? = null,
        @SerializedName("attachments")
        var attachments: List<Any?>? = null,
        @SerializedName("media_comment")
        var mediaComment: Any? = null,
        @SerializedName("participating_user_ids")
        var participatingUserIds: List<Int>? = null
    )

    /**
     * Each nested class exposes only one fixed JSON key, so entries under any other key in courses
     * or groups are skipped by Gson during parsing.
     */
    data class AudienceContexts(
        @SerializedName("courses")
        var courses: Courses? = null,
        @SerializedName("groups")
        var groups: Groups? = null
    ) {
        /**
         * Binds only the key literally named "58" inside courses.
         */
        data class Courses(
            @SerializedName("58")
            var x58: List<Any?>? = null
        )

        /**
         * Binds only the key literally named "26" inside groups.
         */
        data class Groups(
            @SerializedName("26")
            var x26: List<Any?>? = null
        )
    }

    /**
     * One entry of the participants array, which is a separate list from the bare integer IDs held
     * in audience.
     */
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
         * Reads only the keys "58" and "0"; any other course key is ignored.
         */
        data class CommonCourses(
            @SerializedName("58")
            var x58: List<String>? = null,
            @SerializedName("0")
            var x0: List<String>? = null
        )

        /**
         * Reads only the key "26"; any other group key is ignored.
         */
        data class CommonGroups(
            @SerializedName("26")
            var x26: List<String>? = null
        )
    }
}
