package edu.fenvefen.mobile.android.repository.model

/**
 * Entries of a discussion. Extending ArrayList lets Gson read a top-level JSON array; posting an
 * entry or a reply answers a single DiscussionCreatePostCanvasBeanItem.
 */
class DiscussionCreatePostCanvasBean : ArrayList<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem>() {
    data class DiscussionCreatePostCanvasBeanItem(
        var id: Int? = null,
        var userId: Int? = null,
        var parentId: Int? = null,
        var createdAt: String? = null,
        var message: String? = null,
    )
}
