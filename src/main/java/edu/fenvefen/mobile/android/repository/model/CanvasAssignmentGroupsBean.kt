/*
 * Models assignment groups as a list that Gson can fill from a JSON array, with snake_case keys
 * such as group_weight mapped to camelCase properties. The overrides forward to ArrayList, so
 * matching uses data class equality across all five fields.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

class CanvasAssignmentGroupsBean : ArrayList<CanvasAssignmentGroupsBean.AssignmentGroupList>() {

    override fun contains(element: AssignmentGroupList): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AssignmentGroupList): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AssignmentGroupList): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AssignmentGroupList): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AssignmentGroupList {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    /**
     * Every field is nullable with a null default, so keys missing from the JSON stay null. The
     * position and groupWeight values are kept as strings, not numbers.
     */
    data class AssignmentGroupList(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("position")
        var position: String? = null,
        @SerializedName("group_weight")
        var groupWeight: String? = null,
        @SerializedName("sis_source_id")
        var sisSourceId: String? = null,
    )

}
