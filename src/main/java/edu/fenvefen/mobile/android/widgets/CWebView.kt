package edu.fenvefen.mobile.android.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * The app's web view. A screen can register a [CWebTouch] watcher (setTouchWatcher) to hear of
 * each touch on the page, e.g. to close a popup menu shown over it.
 */
class CWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var touchWatcher: CWebTouch? = null

    fun setTouchWatcher(watcher: CWebTouch?) {
        touchWatcher = watcher
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            touchWatcher?.isTouch(true)
        }
        return super.onTouchEvent(event)
    }

    interface CWebTouch {
        fun isTouch(touch: Boolean)
    }
}
