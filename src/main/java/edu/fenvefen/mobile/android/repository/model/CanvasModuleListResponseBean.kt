package edu.fenvefen.mobile.android.repository.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Subclassing ArrayList with a concrete element type lets Gson read a top-level JSON array
 * straight into this class, because the element type can be recovered from the superclass. The
 * list itself is not Parcelable, so pass its items when parceling.
 */
class CanvasModuleListResponseBean : ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem>(){
    /**
     * Every property is nullable and defaults to null, so keys missing from the response stay null
     * and Kotlin also generates a no-arg constructor. Callers must null-check each field.
     */
    @Parcelize
    data class CanvasModuleListResponseBeanItem(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("unlock_at")
        var unlockAt: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("position")
        var position: Int? = null,
        @SerializedName("require_sequential_progress")
        var requireSequentialProgress: Boolean? = null,
        @SerializedName("publish_final_grade")
        var publishFinalGrade: Boolean? = null,
        @SerializedName("prerequisite_module_ids")
        var prerequisiteModuleIds: List<String?>? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("completed_at")
        var completedAt: String? = null,
        @SerializedName("published")
        var published: Boolean? = null,
        @SerializedName("items_count")
        var itemsCount: Int? = null,
        @SerializedName("items_url")
        var itemsUrl: String? = null,
        @SerializedName("items")
        var items: List<Item?>? = null
    ) : Parcelable {
        @Parcelize
        data class Item(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("position")
            var position: Int? = null,
            @SerializedName("indent")
            var indent: Int? = null,
            @SerializedName("quiz_lti")
            var quizLti: Boolean? = null,
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("module_id")
            var moduleId: Int? = null,
            @SerializedName("html_url")
            var htmlUrl: String? = null,
            @SerializedName("page_url")
            var pageUrl: String? = null,
            @SerializedName("url")
            var url: String? = null,
            @SerializedName("published")
            var published: Boolean? = null,
            @SerializedName("content_details")
            var contentDetails: ContentDetails? = null,
            @SerializedName("content_id")
            var contentId: Int? = null,
            @SerializedName("completion_requirement")
            var completionRequirement: CompletionRequirement? = null
        ) : Parcelable {
            /**
             * Dates here are kept as the raw response strings; any parsing is left to callers.
             */
            @Parcelize
            data class ContentDetails(
                @SerializedName("locked_for_user")
                var lockedForUser: Boolean? = null,
                @SerializedName("points_possible")
                var pointsPossible: Double? = null,
                @SerializedName("due_at")
                var dueAt: String? = null,
                @SerializedName("unlock_at")
                var unlockAt: String? = null,
                @SerializedName("lock_at")
                var lockAt: String? = null,
                @SerializedName("lock_info")
                var lockInfo: LockInfo? = null,
                @SerializedName("lock_explanation")
                var lockExplanation: String? = null
            ) : Parcelable {
                /**
                 * Parcelable so that ContentDetails can parcel its lockInfo property.
                 */
                @Parcelize
                data class LockInfo(
                    @SerializedName("lock_at")
                    var lockAt: String? = null,
                    @SerializedName("can_view")
                    var canView: Boolean? = null,
                    @SerializedName("asset_string")
                    var assetString: String? = null
                ) : Parcelable
            }

            /**
             * Parcelable so that Item can parcel its completionRequirement property.
             */
            @Parcelize
            data class CompletionRequirement(
                @SerializedName("type")
                var type: String? = null,
                @SerializedName("completed")
                var completed: Boolean? = null
            ) : Parcelable
        }
    }
}
