/*
 * Applies a given Typeface object to spanned text for both drawing and measuring, simulating bold
 * or italic that the previous typeface had but the new one lacks.
 */
package edu.fenvefen.mobile.android.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, newType: Typeface) : TypefaceSpan(family) {

    private val typeface: Typeface = newType

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            oldStyle = old?.style ?: 0

            // These are the style bits the old typeface has and the new one lacks: old BOLD_ITALIC
            // (3) with new NORMAL (0) gives 3, so both fakes apply, and no old typeface counts as
            // style 0.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }

}
