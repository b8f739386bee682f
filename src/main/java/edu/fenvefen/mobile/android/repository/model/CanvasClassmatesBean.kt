/*
 * Holds a classmates reply as parsed by Gson: one item per JSON array element, with each nullable
 * field filled from the snake_case key named in its annotation.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read a top-level JSON array straight into this type.
 */
class CanvasClassmatesBean : ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>() {
    /**
     * Every parameter has a default, so a no-argument constructor exists and keys missing from the
     * JSON stay null.
     */
    data class ClassmatesItemListCanvas(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        @SerializedName("sortable_name") var sortableName: String? = null,
        @SerializedName("short_name") var shortName: String? = null,
        @SerializedName("sis_user_id") var sisUserId: String? = null,
        @SerializedName("integration_id") var integrationId: Any? = null,
        @SerializedName("login_id") var loginId: String? = null,
        @SerializedName("email") var eMail: String? = null,
        @SerializedName("avatar_url") var avatarUrl: String? = null,
        ) {
    override fun toString(): String {
        return "ClassmatesItemListCanvas(id=$id, name=$name, createdAt=$createdAt, sortableName=$sortableName, shortName=$shortName, sisUserId=$sisUserId, integrationId=$integrationId, loginId=$loginId, eMail=$eMail, avatarUrl=$avatarUrl)"
    }
}
}
