package edu.fenvefen.mobile.android.repository.model

/**
 * Message recipients found for a course. Extending ArrayList lets Gson read the top-level
 * JSON array.
 */
class CanvasFindRecipientsBean : ArrayList<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem>() {
    /**
     * commonCourses and commonGroups map a course or group id to the recipient's roles there;
     * type is "user" for a person.
     */
    data class CanvasFindRecipientsBeanItem(
        var id: Int? = null,
        var name: String? = null,
        var fullName: String? = null,
        var avatarUrl: String? = null,
        var commonCourses: Map<String, List<String>>? = null,
        var commonGroups: Map<String, List<String>>? = null,
        var type: String? = null,
    )
}
