/*
 * A linear layout manager whose vertical scrolling can be switched off and on at runtime through
 * setScrollEnabled.
 */
package edu.fenvefen.mobile.android.layout_manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var scrollEnabled = true

    override fun canScrollVertically(): Boolean {
        // Disabling always wins, while enabling still defers to the base class.
        return scrollEnabled && super.canScrollVertically()
    }

    fun setScrollEnabled(flag: Boolean) {
        scrollEnabled = flag
    }
}
