/*
 * Gson model for a named-user lookup response, holding an ok flag and an optional nested user with
 * its tags.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AirshipNamedUsersBean(

	@field:SerializedName("ok")
	var ok: Boolean? = null,

	@field:SerializedName("named_user")
	var named_user: NamedUser? = null
) {
	data class NamedUser(

		@field:SerializedName("named_user_id")
		var named_user_id: String? = null,

		@field:SerializedName("created")
		var created: Any? = null,

		@field:SerializedName("last_modified")
		var last_modified: Any? = null,

		@field:SerializedName("tags")
		var tags: Tags? = null,

		@field:SerializedName("user_attributes")
		var user_attributes: Any? = null
	)

	data class Tags(
		@field:SerializedName("user_pref")
		var user_pref: ArrayList<String>
	)
}
