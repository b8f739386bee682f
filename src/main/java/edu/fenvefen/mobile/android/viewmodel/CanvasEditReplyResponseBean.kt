/*
 * Gson fills this bean from a JSON reply object, matching fields by the snake_case keys given in
 * @SerializedName; every field is nullable with a null default, so any key missing from the JSON
 * stays null.
 */
package edu.fenvefen.mobile.android.viewmodel

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use to create the instance.
 */
data class CanvasEditReplyResponseBean(
    @SerializedName("editor_id")
    var editorId: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("parent_id")
    var parentId: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("rating_count")
    var ratingCount: Int? = null,
    @SerializedName("rating_sum")
    var ratingSum: Int? = null,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("read_state")
    var readState: String? = null,
    @SerializedName("forced_read_state")
    var forcedReadState: Boolean? = null
)
