/*
 * Defines a list of grade records whose element type is both a Room entity stored in the
 * CanvasGrades table and a Gson model keyed by the camelCase JSON names. The outer class is an
 * ArrayList of those elements, so a parsed JSON array can be held directly and its rows passed to
 * Room one by one.
 */
package edu.fenvefen.mobile.android.repository.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

class CanvasGradesDBBean : ArrayList<CanvasGradesDBBean.GradesList>() {


    /**
     * Each of these overrides forwards to the ArrayList version unchanged, so contains, indexOf
     * and remove compare elements with the data class equals, which checks every field including
     * MyId.
     */
    override fun contains(element: GradesList) = super.contains(element)

    override fun indexOf(element: GradesList) = super.indexOf(element)

    override fun lastIndexOf(element: GradesList) = super.lastIndexOf(element)

    override fun remove(element: GradesList) = super.remove(element)

    override fun removeAt(index: Int) = super.removeAt(index)

    /**
     * With autoGenerate on a non-null Long, Room treats a MyId of 0 as unset and assigns a fresh
     * key on insert.
     */
    @Entity(tableName = "CanvasGrades")
    data class GradesList(
        @PrimaryKey(autoGenerate = true)
        var MyId: Long,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("courseId")
        var courseId: String? = null,
        @SerializedName("userId")
        var userId: Int? = null,
        @SerializedName("assignmentId")
        var assignmentId: Int? = null,
        @SerializedName("assignmentName")
        var assignmentName: String? = null,
        @SerializedName("submittedAt")
        var  submittedAt: String? = null,
        @SerializedName("gradedAt")
        var gradedAt: String? =null,
        @SerializedName("userName")
        var userName: String? = null,
        @SerializedName("readStatus")
        var readStatus: String? = null

    )
}
