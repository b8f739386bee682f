/*
 * Gson can deserialize a JSON array of group objects straight into this ArrayList subclass, each
 * element becoming a GroupList.
 */
package edu.fenvefen.mobile.android.viewmodel

import com.google.gson.annotations.SerializedName

class CanvasSelfGroupBean : ArrayList<CanvasSelfGroupBean.GroupList>() {

    /**
     * JvmName keeps this from clashing with ArrayList's JVM remove(int) signature; it removes and
     * returns the element at index.
     */
    @JvmName("removeGroupAt")
    fun remove(index: Int): GroupList {
        return this.removeAt(index)
    }

    data class GroupList(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("members_count")
        var membersCount: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("course_id")
        var course_id: String? = null,
    )

}
