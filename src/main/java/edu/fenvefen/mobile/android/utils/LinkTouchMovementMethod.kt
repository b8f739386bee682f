/*
 * A LinkMovementMethod that tracks which TouchableSpan a finger is on. It marks that span pressed
 * and selects its text on touch down, and drops it if a move leaves it. The final event goes to
 * the base class only while a span is still pressed, so dragging off a link cancels its click.
 */
package edu.fenvefen.mobile.android.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchMovementMethod : LinkMovementMethod() {
    private var pressedSpan: TouchableSpan? = null

    fun findTouchedSpan(textView: TextView, buffer: Spannable, event: MotionEvent): TouchableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        // Converts the touch point to layout coordinates by removing padding and adding scroll.
        // For example, y=50 with 10 top padding and 100 scrolled gives layout y=140.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop

        x += textView.scrollX
        y += textView.scrollY

        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val link = buffer.getSpans(off, off, TouchableSpan::class.java)
        if (link.isNotEmpty()) {
            val link3 = link[0]
            // getSpans over an empty range also returns spans that merely touch the offset, so the
            // bounds are checked again. Only the first match is used.
            if (off >= buffer.getSpanStart(link3) && off <= buffer.getSpanEnd(link3)) {
                return link[0]
            }

        }
        return null
    }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findTouchedSpan(textView, spannable, event)
            if (pressedSpan != null) {
                pressedSpan!!.pressed = true
                Selection.setSelection(
                    spannable,
                    spannable.getSpanStart(pressedSpan),
                    spannable.getSpanEnd(pressedSpan)
                )
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            val touchedSpan = findTouchedSpan(textView, spannable, event)
            // Compares by identity, so moving onto another span or off all spans clears the press.
            // The press is not restored if the finger returns.
            if (pressedSpan != null && touchedSpan !== pressedSpan) {
                pressedSpan!!.pressed = false
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan!!.pressed = false
                // Up, cancel and other actions reach the base class only here, so a press already
                // cleared by a move produces no click.
                super.onTouchEvent(textView, spannable, event)
            }
            pressedSpan = null
            Selection.removeSelection(spannable)
        }
        // Always reports the event as consumed, even for touches that hit no span.
        return true
    }
}
