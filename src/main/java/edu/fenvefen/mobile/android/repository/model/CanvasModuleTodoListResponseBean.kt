/*
 * Maps a JSON array of course modules, each carrying its items, into Kotlin objects, and lets each
 * module and every nested object be written to and rebuilt from an Android Parcel. Gson fills the
 * fields by their serialized key names; nested objects come from nested JSON objects. For
 * parceling, each writeToParcel writes its fields in a fixed order, and the matching CREATOR reads
 * them back in exactly that order. Nested objects hand off to their own writeToParcel and CREATOR.
 * The two sides must always change together, or every later field is read from the wrong bytes.
 */
package edu.fenvefen.mobile.android.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets a top-level JSON array be read straight into this type, with each
 * element mapped to an item; the list itself is not Parcelable, only its elements are.
 */
class CanvasModuleTodoListResponseBean : ArrayList<CanvasModuleTodoListResponseBean.CanvasModuleTodoListResponseBeanItem>() {
    /**
     * Every property is a nullable var defaulting to null, so keys absent from the JSON stay null
     * and a no-argument constructor exists for Gson.
     */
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
        /**
         * Boxed Int and Boolean fields go through writeValue, which stores a type tag before the
         * value so a null round-trips as null; strings use writeString, which also carries null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(name)
            parcel.writeValue(position)
            parcel.writeString(unlockAt)
            parcel.writeValue(requireSequentialProgress)
            parcel.writeValue(publishFinalGrade)
            // A null list is written as a length of -1, which createStringArrayList turns back
            // into null; any other list comes back as an ArrayList.
            parcel.writeStringList(prerequisiteModuleIds)
            parcel.writeString(state)
            parcel.writeString(completedAt)
            parcel.writeValue(itemsCount)
            parcel.writeString(itemsUrl)
            // writeTypedList writes no class name per element, so the reader must supply
            // Item.CREATOR explicitly; a null list reads back as null.
            parcel.writeTypedList(items)
        }

        /**
         * Zero means no file descriptors or other special objects are stored.
         */
        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when unparceling this type.
         */
        companion object CREATOR : Parcelable.Creator<CanvasModuleTodoListResponseBeanItem> {
            /**
             * Arguments are read in the same sequence writeToParcel wrote them; for example,
             * swapping name and position on only one side would make readString consume position's
             * tagged value and shift every field after it.
             */
            override fun createFromParcel(parcel: Parcel) = CanvasModuleTodoListResponseBeanItem(
                id = parcel.readValue(Int::class.java.classLoader) as Int?,
                name = parcel.readString(),
                position = parcel.readValue(Int::class.java.classLoader) as Int?,
                unlockAt = parcel.readString(),
                requireSequentialProgress = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                publishFinalGrade = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                prerequisiteModuleIds = parcel.createStringArrayList(),
                state = parcel.readString(),
                completedAt = parcel.readString(),
                itemsCount = parcel.readValue(Int::class.java.classLoader) as Int?,
                itemsUrl = parcel.readString(),
                items = parcel.createTypedArrayList(Item.CREATOR)
            )

            /**
             * Used when an array of this type is unparceled; slots start null and are filled by
             * the caller.
             */
            override fun newArray(size: Int) = arrayOfNulls<CanvasModuleTodoListResponseBeanItem>(size)
        }

        /**
         * One entry inside a module, parceled through writeTypedList and createTypedArrayList of
         * the enclosing class.
         */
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
             * Field order here defines the layout that Item.createFromParcel must mirror.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(id)
                parcel.writeString(title)
                parcel.writeValue(position)
                parcel.writeValue(indent)
                parcel.writeValue(quizLti)
                parcel.writeString(type)
                parcel.writeValue(moduleId)
                parcel.writeString(htmlUrl)
                parcel.writeString(pageUrl)
                parcel.writeString(publishAt)
                parcel.writeString(url)
                // writeParcelable records the object's class name before its contents, or a null
                // marker when the value is null, so both nested objects may be absent.
                parcel.writeParcelable(contentDetails, flags)
                parcel.writeParcelable(completionRequirement, flags)
                parcel.writeValue(contentId)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Item> {
                /**
                 * The two readParcelable calls use the nested class's loader to resolve the class
                 * name written by writeParcelable; a null marker yields null.
                 */
                override fun createFromParcel(parcel: Parcel) = Item(
                    id = parcel.readValue(Int::class.java.classLoader) as Int?,
                    title = parcel.readString(),
                    position = parcel.readValue(Int::class.java.classLoader) as Int?,
                    indent = parcel.readValue(Int::class.java.classLoader) as Int?,
                    quizLti = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                    type = parcel.readString(),
                    moduleId = parcel.readValue(Int::class.java.classLoader) as Int?,
                    htmlUrl = parcel.readString(),
                    pageUrl = parcel.readString(),
                    publishAt = parcel.readString(),
                    url = parcel.readString(),
                    contentDetails = parcel.readParcelable(ContentDetails::class.java.classLoader),
                    completionRequirement = parcel.readParcelable(CompletionRequirement::class.java.classLoader),
                    contentId = parcel.readValue(Int::class.java.classLoader) as Int?
                )

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }

            /**
             * Scheduling and lock details of an item's content, parceled as a nested Parcelable of
             * Item.
             */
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
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeValue(lockedForUser)
                    parcel.writeString(dueAt)
                    parcel.writeString(unlockAt)
                    parcel.writeString(lockAt)
                    // writeValue tags this as a Double, so the Double? cast in createFromParcel
                    // must keep the same type; changing the property to another numeric type needs
                    // both sides changed.
                    parcel.writeValue(pointsPossible)
                    parcel.writeParcelable(lockInfo, flags)
                    parcel.writeString(lockExplanation)
                }

                override fun describeContents() = 0

                companion object CREATOR : Parcelable.Creator<ContentDetails> {
                    /**
                     * Mirrors the write order: Boolean, three strings, Double, the nested
                     * LockInfo, then the explanation string.
                     */
                    override fun createFromParcel(parcel: Parcel) = ContentDetails(
                        lockedForUser = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                        dueAt = parcel.readString(),
                        unlockAt = parcel.readString(),
                        lockAt = parcel.readString(),
                        pointsPossible = parcel.readValue(Double::class.java.classLoader) as Double?,
                        lockInfo = parcel.readParcelable(LockInfo::class.java.classLoader),
                        lockExplanation = parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ContentDetails>(size)
                }

                /**
                 * Nested one level deeper, inside ContentDetails, and parceled by its
                 * writeParcelable call.
                 */
                data class LockInfo(
                    @SerializedName("lock_at")
                    var lockAt: String? = null,
                    @SerializedName("can_view")
                    var canView: Boolean? = null,
                    @SerializedName("asset_string")
                    var assetString: String? = null
                ) : Parcelable {
                    /**
                     * Only three fields, so the read side must keep this string, Boolean, string
                     * order.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(lockAt)
                        parcel.writeValue(canView)
                        parcel.writeString(assetString)
                    }

                    override fun describeContents() = 0

                    companion object CREATOR : Parcelable.Creator<LockInfo> {
                        override fun createFromParcel(parcel: Parcel) = LockInfo(
                            lockAt = parcel.readString(),
                            canView = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                            assetString = parcel.readString()
                        )

                        override fun newArray(size: Int) = arrayOfNulls<LockInfo>(size)
                    }
                }
            }

            /**
             * What must be done to complete an item and whether it is done; a missing JSON object
             * leaves the Item's property null.
             */
            data class CompletionRequirement(
                @SerializedName("type")
                var type: String? = null,
                @SerializedName("completed")
                var completed: Boolean? = null,
            ) : Parcelable {
                /**
                 * type uses writeString and completed uses writeValue, so createFromParcel must
                 * read with readString then readValue in that order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(type)
                    parcel.writeValue(completed)
                }

                override fun describeContents() = 0

                companion object CREATOR : Parcelable.Creator<CompletionRequirement> {
                    override fun createFromParcel(parcel: Parcel) = CompletionRequirement(
                        type = parcel.readString(),
                        completed = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                    )

                    override fun newArray(size: Int) = arrayOfNulls<CompletionRequirement>(size)
                }
            }
        }
    }
}
