/*
 * Extends SwipeRefreshLayout with no added behavior; its two constructors pass straight through to
 * the parent.
 */
package edu.fenvefen.mobile.android.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The app's pull-to-refresh layout (profile screen). */
class CMultiSwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context)
    /**
     * Layout inflation calls this constructor, passing the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
