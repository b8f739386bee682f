package edu.fenvefen.mobile.android.utils

import android.content.Context

/**
 * Utility methods for Canvas discussions.
 */
object CanvasDiscussionUtils {

    /**
     * Creates the HTML to support the display of a discussion topic.
     *
     * @param context Context
     * @param discussionText Discussion message.
     * @return HTML as a String.
     */
    fun createDiscussionTopicHtml(context: Context, discussionText: String): String {
        // The parts are appended in the order header, item, text, footer. discussionText is
        // inserted unchanged, so it must already be HTML.
        val html = StringBuffer()
        html.append(DiscussionHtmlTemplates.getHeader(context)).append(DiscussionHtmlTemplates.getItem(context))
            .append(discussionText).append(DiscussionHtmlTemplates.getFooter(context))
        return html.toString()
    }
}
