/*
 * Holds assignment status records in a list type that Gson can fill from a JSON array. Its element
 * type is also the Room entity stored in table CanvasAssignmentStatus. The overrides only forward
 * to ArrayList, so lookups and removals compare elements by data class equality across every
 * constructor field.
 */
package edu.fenvefen.mobile.android.repository.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

class CanvasAssignmentDBBean : ArrayList<CanvasAssignmentDBBean.AssignmentList>() {

    /**
     * Equality includes MyId, so two rows with identical status fields but different MyId values
     * do not match here.
     */
    override fun contains(element: AssignmentList): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AssignmentList): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AssignmentList): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AssignmentList): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AssignmentList {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    /**
     * MyId has no default, so each caller must pass it. With autoGenerate, Room assigns a new key
     * on insert when it is 0.
     */
    @Entity(tableName = "CanvasAssignmentStatus")
    data class AssignmentList(
        @PrimaryKey(autoGenerate = true) var MyId: Long,

        @SerializedName("status")
        var status: String? = null,
        @SerializedName("userId")
        var userId: Int? = null,
        @SerializedName("assignmentId")
        var assignmentId: Int? = null,
        @SerializedName("courseId")
        var courseId: String? = null,
        @SerializedName("assignmentName")
        var assignmentName: String? = null,
        @SerializedName("dueDate")
        var dueDate: String? = null,
        @SerializedName("readStatus")
        var readStatus: String? = null,
    )

}
