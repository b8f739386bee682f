package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Canvas Course module Pages Content Bean
 * @param url page URL
 * @param title page title
 * @param createdAt  page created date
 * @param editingRoles page editing roles
 * @param pageID page id
 * @param published whether the page is published
 * @param hideFromStudents whether the page is hidden from students
 * @param frontPage whether the page is the front page
 * @param htmlURL page HTML URL
 * @param updatedAt page last updated date
 * @param lockedForUser whether the page is locked for the user
 * @param body page body
 */
data class CanvasPagesContentBean(
        val url: String,
        val title: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("editing_roles") val editingRoles: String,
        @SerializedName("page_id") val pageID: Long,
        val published: Boolean,
        @SerializedName("hide_from_students") val hideFromStudents: Boolean,
        @SerializedName("front_page") val frontPage: Boolean,
        @SerializedName("html_url") val htmlURL: String,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("locked_for_user") val lockedForUser: Boolean,
        val body: String
)
