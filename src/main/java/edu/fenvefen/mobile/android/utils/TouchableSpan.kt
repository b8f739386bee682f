/*
 * A clickable text span whose text and background colours follow the pressed flag. Callers set
 * that flag, and each redraw reads it.
 */
package edu.fenvefen.mobile.android.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TouchableSpan
constructor(
    private val normalTextColor: Int,
    private val pressedTextColor: Int,
    private val pressedBackgroundColor: Int
) : ClickableSpan() {

    var pressed: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = if (pressed) pressedTextColor else normalTextColor
        // When not pressed, the background is a fixed constant rather than a constructor colour.
        ds.bgColor = if (pressed) pressedBackgroundColor else 0xFFEEEEEE.toInt()
        // This always runs after super, which removes the underline ClickableSpan would otherwise
        // draw.
        ds.isUnderlineText = false
    }
}
