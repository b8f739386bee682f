package edu.fenvefen.mobile.android.repository.model

/**
 * The course's navigation tabs. Extending ArrayList lets Gson read the top-level JSON array.
 */
class CanvasDynamicCourseMenuBean : ArrayList<CanvasDynamicCourseMenuBean.CanvasDynamicCourseMenuBeanItem>() {
    /** visibility is "public", "members" or another Canvas value. */
    data class CanvasDynamicCourseMenuBeanItem(
        var label: String? = null,
        var visibility: String? = null,
        // The course home opens a tab by its id, type ("internal" or "external") and URLs.
        var id: String? = null,
        var type: String? = null,
        var htmlUrl: String? = null,
        var fullUrl: String? = null,
    )
}
