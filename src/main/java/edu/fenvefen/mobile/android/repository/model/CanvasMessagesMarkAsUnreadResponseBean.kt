/*
 * Maps a JSON object with snake_case keys onto camelCase Kotlin properties through Gson
 * SerializedName annotations. Every property is nullable and has a default, so an object can be
 * built with no arguments and filled field by field.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * The message field is typed Any, so Gson keeps whatever JSON value arrives in its generic form,
 * such as a map, a string or null.
 */
data class CanvasMessagesMarkAsUnreadResponseBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("context_id")
    var contextId: Int? = null,
    @SerializedName("context_type")
    var contextType: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("completion")
    var completion: Double? = null,
    @SerializedName("workflow_state")
    var workflowState: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("message")
    var message: Any? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("starred")
    var starred: Boolean? = false
)
