package edu.fenvefen.mobile.android.repository.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Subclassing ArrayList with a concrete element type lets Gson read a top-level JSON array
 * straight into this class, since the element type is kept in the superclass signature. The list
 * itself is not Parcelable; only its items are.
 */
class CanvasModuleTodoListResponseBean : ArrayList<CanvasModuleTodoListResponseBean.CanvasModuleTodoListResponseBeanItem>() {
    /**
     * Every property has a default, so Kotlin emits a no-arg constructor and keys missing from the
     * JSON stay null. Date fields are kept as raw strings and are never parsed here.
     */
    @Parcelize
    data class CanvasModuleTodoListResponseBeanItem(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("position")
        var position: Int? = null,
        @SerializedName("unlock_at")
        var unlockAt: String? = null,
        @SerializedName("require_sequential_progress")
        var requireSequentialProgress: Boolean? = null,
        @SerializedName("publish_final_grade")
        var publishFinalGrade: Boolean? = null,
        @SerializedName("prerequisite_module_ids")
        var prerequisiteModuleIds: List<String>? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("completed_at")
        var completedAt: String? = null,
        @SerializedName("items_count")
        var itemsCount: Int? = null,
        @SerializedName("items_url")
        var itemsUrl: String? = null,
        @SerializedName("items")
        var items: List<Item>? = null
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
            @SerializedName("publish_at")
            var publishAt: String? = null,
            @SerializedName("url")
            var url: String? = null,
            @SerializedName("content_details")
            var contentDetails: ContentDetails? = null,
            @SerializedName("completion_requirement")
            var completionRequirement: CompletionRequirement? = null,
            @SerializedName("content_id")
            var contentId: Int? = null
        ) : Parcelable {
            /**
             * Nested inside Item, so it is parcelled as part of its item.
             */
            @Parcelize
            data class ContentDetails(
                @SerializedName("locked_for_user")
                var lockedForUser: Boolean? = null,
                @SerializedName("due_at")
                var dueAt: String? = null,
                @SerializedName("unlock_at")
                var unlockAt: String? = null,
                @SerializedName("lock_at")
                var lockAt: String? = null,
                @SerializedName("points_possible")
                var pointsPossible: Double? = null,
                @SerializedName("lock_info")
                var lockInfo: LockInfo? = null,
                @SerializedName("lock_explanation")
                var lockExplanation: String? = null
            ) : Parcelable {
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
             * The completed flag is nullable, so a missing key stays null rather than false.
             */
            @Parcelize
            data class CompletionRequirement(
                @SerializedName("type")
                var type: String? = null,
                @SerializedName("completed")
                var completed: Boolean? = null,
            ) : Parcelable
        }
    }
}
