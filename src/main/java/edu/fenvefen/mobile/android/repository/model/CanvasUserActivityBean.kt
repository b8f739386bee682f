/*
 * Models a list of visited-activity records parsed from a JSON array, one item per visited asset
 * with its context and interaction time.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a fixed element type lets Gson fill this class from a top-level JSON
 * array without a wrapper object.
 */
class CanvasUserActivityBean : ArrayList<CanvasUserActivityBean.CanvasUserActivityBeanItem>() {
    /**
     * Every field is nullable with a null default, so keys missing from the JSON leave nulls
     * instead of failing.
     */
    data class CanvasUserActivityBeanItem(
        @SerializedName("asset_code")
        var assetCode: String? = null,
        @SerializedName("asset_name")
        var assetName: String? = null,
        @SerializedName("asset_icon")
        var assetIcon: String? = null,
        @SerializedName("asset_readable_category")
        var assetReadableCategory: String? = null,
        @SerializedName("context_type")
        var contextType: String? = null,
        @SerializedName("context_id")
        var contextId: Int? = null,
        @SerializedName("context_name")
        var contextName: String? = null,
        @SerializedName("visited_url")
        var visitedUrl: String? = null,
        @SerializedName("visited_at")
        var visitedAt: String? = null,
        @SerializedName("interaction_seconds")
        var interactionSeconds: Int? = null
    )
}
