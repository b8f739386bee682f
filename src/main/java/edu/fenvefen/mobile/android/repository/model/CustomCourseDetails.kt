/*
 * Carries one course's ids, name, section and checked flag between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so both must change together.
 */
package edu.fenvefen.mobile.android.repository.model

import android.os.Parcel
import android.os.Parcelable

class CustomCourseDetails(
    var shortCourseId: String?,
    var longCourseId: String?,
    var courseName: String?,
    var sectionName: String?,
    var isChecked: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shortCourseId)
        parcel.writeString(longCourseId)
        parcel.writeString(courseName)
        parcel.writeString(sectionName)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // A null name gives an empty string, so text built from this object never shows "null".
        return courseName ?: ""
    }

    companion object CREATOR : Parcelable.Creator<CustomCourseDetails> {
        override fun createFromParcel(parcel: Parcel): CustomCourseDetails {
            return CustomCourseDetails(parcel)
        }

        override fun newArray(size: Int): Array<CustomCourseDetails?> {
            return arrayOfNulls(size)
        }
    }
}
