/*
 * Holds four pairs of left-to-right and right-to-left HTML asset names, with one getter per pair.
 * Each getter delegates to DiscussionHtmlAsset.loadHtml, which chooses the file from the default
 * locale's direction.
 */
package edu.fenvefen.mobile.android.utils

import android.content.Context

object DiscussionHtmlTemplates {
    private val topicHeaderAsset = DiscussionHtmlAsset(
        "discussion_topic_header_html_template.html",
        "discussion_topic_header_html_template_rtl.html"
    )
    private val headerAsset = DiscussionHtmlAsset(
        "discussion_html_header_item.html",
        "discussion_html_header_item_rtl.html"
    )
    private val itemAsset = DiscussionHtmlAsset(
        "discussion_html_template_item.html",
        "discussion_html_template_item_rtl.html"
    )
    private val footerAsset = DiscussionHtmlAsset(
        "discussion_html_footer_item.html",
        "discussion_html_footer_item_rtl.html"
    )

    /**
     * The context is only passed through. All eight file names differ, so no two getters ever
     * share a cache entry.
     */
    fun getTopicHeader(context: Context): String = topicHeaderAsset.loadHtml(context)
    fun getHeader(context: Context): String = headerAsset.loadHtml(context)
    fun getItem(context: Context): String = itemAsset.loadHtml(context)
    fun getFooter(context: Context): String = footerAsset.loadHtml(context)
}
