/*
 * Describes one uploaded file record as Gson reads it from JSON. Each property is bound to its
 * JSON key through SerializedName, so a Kotlin name can differ from the key, as content-type maps
 * to contentType.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null
 * instead of failing. unlockAt, lockAt and thumbnailUrl are Any?, so each holds whatever Gson
 * builds for that value: a string, number, list, map or null. Because every parameter has a
 * default, Kotlin also generates a no-argument constructor, which Gson can use.
 */
data class UploadFilesStepTwoBean(
    @SerializedName("location") var location: String? = null,
    @SerializedName("instfs_uuid") var instfsUuid: String? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("folder_id") var folderId: Int? = null,
    @SerializedName("display_name") var displayName: String? = null,
    @SerializedName("filename") var filename: String? = null,
    @SerializedName("upload_status") var uploadStatus: String? = null,
    @SerializedName("content-type") var contentType: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("size") var size: Int? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("unlock_at") var unlockAt: Any? = null,
    @SerializedName("locked") var locked: Boolean? = null,
    @SerializedName("hidden") var hidden: Boolean? = null,
    @SerializedName("lock_at") var lockAt: Any? = null,
    @SerializedName("hidden_for_user") var hiddenForUser: Boolean? = null,
    @SerializedName("thumbnail_url") var thumbnailUrl: Any? = null,
    @SerializedName("modified_at") var modifiedAt: String? = null,
    @SerializedName("mime_class") var mimeClass: String? = null,
    @SerializedName("media_entry_id") var mediaEntryId: String? = null,
    @SerializedName("locked_for_user") var lockedForUser: Boolean? = null,
    @SerializedName("preview_url") var previewUrl: String? = null
)
