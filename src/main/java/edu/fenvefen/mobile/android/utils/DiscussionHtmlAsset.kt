/*
 * Picks a left-to-right or right-to-left HTML asset name from the default locale's layout
 * direction, then returns the HTML held for that name in a cache shared by every instance.
 */
package edu.fenvefen.mobile.android.utils

import android.content.Context
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import java.util.Locale

class DiscussionHtmlAsset(
    private val ltrAsset: String,
    private val rtlAsset: String,
) {
    fun loadHtml(context: Context): String {
        val layoutDirection: Int = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        val assetName = if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) rtlAsset else ltrAsset
        // Entries missing from the shared cache are stored and returned as empty HTML
        return cache.getOrPut(assetName) { "" }
    }

    companion object {
        /**
         * Keyed by asset name, so instances naming the same file share one entry.
         */
        private val cache: MutableMap<String, String> = mutableMapOf()
    }
}
