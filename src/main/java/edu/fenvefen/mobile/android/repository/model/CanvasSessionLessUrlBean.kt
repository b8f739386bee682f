/*
 * Holds an id, name and url that Gson reads from JSON; absent keys stay null.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

data class CanvasSessionLessUrlBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("url")
    var url: String? = null,
)
