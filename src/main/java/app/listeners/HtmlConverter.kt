package app.listeners

import androidx.core.text.HtmlCompat

/**
 * Turns the HTML of a post, topic or event description into the plain text shown in the text
 * views; flags are the Html.FROM_HTML_MODE_* flags.
 */
object HtmlConverter {
    fun fromHtml(source: String, flags: Int): String = HtmlCompat.fromHtml(source, flags).toString()

    fun convert(source: String, flags: Int): String = fromHtml(source, flags)

    fun getHtmlToText(source: String, flags: Int): String = fromHtml(source, flags)
}
