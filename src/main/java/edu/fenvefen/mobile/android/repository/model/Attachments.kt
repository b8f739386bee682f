package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A file attached to a submission or entry, with the same keys as the announcement
 * attachments.
 */
data class Attachments(
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("url")
    var url: String? = null,
) : Serializable
