package edu.fenvefen.mobile.android.repository.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The full view of a discussion topic: who took part, which entries are unread (and which of
 * those are forced unread), the user's own rating of each entry ("<entryId>" to 1 when liked),
 * and the entry tree, each entry holding its replies recursively.
 */
data class DiscussionThreadCanvasBean(
    var participants: List<Participant>? = null,
    var unreadEntries: List<Int>? = null,
    var forcedEntries: List<Int>? = null,
    var entryRatings: Map<String, Int>? = null,
    var view: List<View>? = null,
) {
    /** Parcelable, as the thread screens hand participants to the more-replies screen. */
    data class Participant(
        var id: Int? = null,
        var displayName: String? = null,
        var avatarImageUrl: String? = null,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(displayName)
            parcel.writeString(avatarImageUrl)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Participant> {
            override fun createFromParcel(parcel: Parcel) = Participant(
                id = parcel.readValue(Int::class.java.classLoader) as Int?,
                displayName = parcel.readString(),
                avatarImageUrl = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Participant>(size)
        }
    }

    /** A top-level entry of the thread. deleted entries keep their place but have no message; the key is sent only for them, so it reads false otherwise. */
    data class View(
        var id: Int? = null,
        var userId: Int? = null,
        var parentId: Int? = null,
        var editorId: Int? = null,
        var createdAt: String? = null,
        var updatedAt: String? = null,
        var message: String? = null,
        var ratingCount: Int? = null,
        var ratingSum: Int? = null,
        var deleted: Boolean? = false,
        var attachment: List<Attachment?>? = null,
        var attachments: List<Attachment?>? = null,
        var replies: List<Reply>? = null,
        var parentAuthorEmployeeId: String? = null,
    ) : Parcelable {
        /**
         * A reply at any depth. parentAuthorEmployeeId is filled in by the app with the id of
         * the author being replied to. Parcelable, as reply lists are handed to the more-replies
         * screen.
         */
        data class Reply(
            var id: Int? = null,
            var userId: Int? = null,
            var parentId: Int? = null,
            var editorId: Int? = null,
            var createdAt: String? = null,
            var updatedAt: String? = null,
            var message: String? = null,
            var ratingCount: Int? = null,
            var ratingSum: Int? = null,
            var deleted: Boolean? = false,
            var attachment: List<Attachment?>? = null,
            var attachments: List<Attachment?>? = null,
            var replies: List<Reply>? = null,
            var parentAuthorEmployeeId: String? = null,
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(id)
                parcel.writeValue(userId)
                parcel.writeValue(parentId)
                parcel.writeValue(editorId)
                parcel.writeString(createdAt)
                parcel.writeString(updatedAt)
                parcel.writeString(message)
                parcel.writeValue(ratingCount)
                parcel.writeValue(ratingSum)
                parcel.writeValue(deleted)
                parcel.writeTypedList(attachment)
                parcel.writeTypedList(attachments)
                parcel.writeTypedList(replies)
                parcel.writeString(parentAuthorEmployeeId)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Reply> {
                override fun createFromParcel(parcel: Parcel) = Reply(
                    id = parcel.readValue(Int::class.java.classLoader) as Int?,
                    userId = parcel.readValue(Int::class.java.classLoader) as Int?,
                    parentId = parcel.readValue(Int::class.java.classLoader) as Int?,
                    editorId = parcel.readValue(Int::class.java.classLoader) as Int?,
                    createdAt = parcel.readString(),
                    updatedAt = parcel.readString(),
                    message = parcel.readString(),
                    ratingCount = parcel.readValue(Int::class.java.classLoader) as Int?,
                    ratingSum = parcel.readValue(Int::class.java.classLoader) as Int?,
                    deleted = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                    attachment = parcel.createTypedArrayList(Attachment.CREATOR),
                    attachments = parcel.createTypedArrayList(Attachment.CREATOR),
                    replies = parcel.createTypedArrayList(Reply.CREATOR),
                    parentAuthorEmployeeId = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Reply>(size)
            }
        }

        // Parcelable (an entry is handed to the replies screen), written as a Reply of the same fields
        override fun writeToParcel(parcel: Parcel, flags: Int) = Reply(id, userId, parentId, editorId, createdAt, updatedAt, message,
            ratingCount, ratingSum, deleted, attachment, attachments, replies, parentAuthorEmployeeId).writeToParcel(parcel, flags)

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<View> {
            override fun createFromParcel(parcel: Parcel) = Reply.createFromParcel(parcel).let {
                View(it.id, it.userId, it.parentId, it.editorId, it.createdAt, it.updatedAt, it.message,
                    it.ratingCount, it.ratingSum, it.deleted, it.attachment, it.attachments, it.replies, it.parentAuthorEmployeeId)
            }

            override fun newArray(size: Int) = arrayOfNulls<View>(size)
        }
    }

    data class Attachment(
        var url: String? = null,
        var filename: String? = null,
        var size: Int? = null,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(filename)
            parcel.writeValue(size)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Attachment> {
            override fun createFromParcel(parcel: Parcel) = Attachment(
                url = parcel.readString(),
                filename = parcel.readString(),
                size = parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
        }
    }
}
