/*
 * Builds a bottom sheet's view in code rather than from a layout: a scroll view holding a vertical
 * column, with the bold title above the HTML-rendered description. Both texts come from the
 * fragment arguments, and a missing argument shows as empty text.
 */
package edu.fenvefen.mobile.android.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import edu.fenvefen.mobile.android.utils.Constants

/**
 * Shows a discussion topic's title (POSTS_TITLE) and description (DESCRIPTION_NAME, HTML shown as
 * text) in a bottom sheet over the replies screen.
 */
class PostDescriptionBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp converted to pixels, so a density of 2.0 gives 32.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            text = arguments?.getString(Constants.POSTS_TITLE) ?: ""
            setTypeface(typeface, Typeface.BOLD)
        })
        content.addView(TextView(context).apply {
            text = HtmlCompat.fromHtml(
                (arguments?.getString(Constants.DESCRIPTION_NAME) ?: "").replace("\n", "<br/>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        })
        // A ScrollView takes only one direct child, hence the wrapping column.
        return ScrollView(context).apply { addView(content) }
    }
}
