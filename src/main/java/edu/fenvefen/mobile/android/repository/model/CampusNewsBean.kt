package edu.fenvefen.mobile.android.repository.model

/**
 * Campus news from the mobile-feed. errorData is set instead of newsData when the feed fails.
 */
data class CampusNewsBean(
    var newsData: NewsData? = null,
    var errorData: ErrorData? = null,
) {
    data class NewsData(
        var newsItems: List<NewsItem?>? = null,
    )

    /** itemPublishDate is the publish time in epoch milliseconds. */
    data class NewsItem(
        var itemId: String? = null,
        var title: String? = null,
        var description: String? = null,
        var link: String? = null,
        var category: String? = null,
        var itemPublishDate: Long? = null,
    )
}
