package edu.fenvefen.mobile.android.repository.model

/**
 * A course's discussion topics. Extending ArrayList lets Gson read the top-level JSON array.
 */
class DiscussionCanvasTopicBean : ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>() {
    /**
     * A topic with a groupCategoryId is a group discussion whose per-group copies are listed in
     * groupTopicChildren. isHeaderVisible is set by the app, not read from the answer: it marks
     * the first topic of a list section.
     */
    data class DiscussionCanvasTopicBeanItem(
        var id: Int? = null,
        var title: String? = null,
        var message: String? = null,
        var userName: String? = null,
        var createdAt: String? = null,
        var lastReplyAt: String? = null,
        var discussionType: String? = null,
        var allowRating: Boolean? = null,
        var requireInitialPost: Boolean? = null,
        var published: Boolean? = null,
        var unreadCount: Int? = null,
        var discussionSubentryCount: Int? = null,
        var groupCategoryId: Int? = null,
        var groupTopicChildren: List<GroupTopicChild?>? = null,
        var assignment: Assignment? = null,
        var author: Author? = null,
        var isHeaderVisible: Boolean = false,
    ) {
        /** Same flag as isHeaderVisible, under the name some callers set it by. */
        var headerVisible: Boolean
            @JvmName("getHeaderVisibleFlag") get() = isHeaderVisible
            @JvmName("setHeaderVisibleFlag") set(value) {
                isHeaderVisible = value
            }

        /** One group's copy of a group topic. */
        data class GroupTopicChild(
            var id: Int? = null,
            var group_id: Int? = null,
        )

        data class Assignment(
            var dueAt: String? = null,
            var pointsPossible: Double? = null,
        )

        data class Author(
            var avatarImageUrl: String? = null,
        )
    }
}
