package edu.fenvefen.mobile.android.repository.model

/**
 * A course's pages. Extending ArrayList lets Gson read the top-level JSON array.
 */
class StudiesPagesCanvasBean : ArrayList<StudiesPagesCanvasBean.StudiesPagesCanvasBeanItem>() {
    /** url is the page's slug, used to fetch its body. */
    data class StudiesPagesCanvasBeanItem(
        var title: String? = null,
        var url: String? = null,
    )
}
