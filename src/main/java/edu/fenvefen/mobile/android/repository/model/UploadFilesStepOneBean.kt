/*
 * Gson-mapped holder for an upload response that gives a file parameter, a progress value of any
 * JSON type, an upload URL and nested filename and content-type settings.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null and callers must check
 * before use.
 */
data class UploadFilesStepOneBean(
        @SerializedName("file_param"
        ) var fileParam: String? = null,
        @SerializedName("progress"
        ) var progress: Any? = null,
        @SerializedName("upload_url"
        ) var uploadUrl: String? = null,
        @SerializedName("upload_params"
        ) var uploadParams: UploadParams? = null) {

    /**
     * Fills from the "upload_params" object.
     */
    data class UploadParams(

            @SerializedName("filename"
            ) var filename: String? = null,
            @SerializedName("content_type"
            ) var contentType: String? = null)
}
