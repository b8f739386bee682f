/*
 * A Runnable that, when run, smoothly scrolls the calendar's mScrollViewBody to vertical offset
 * scrollPosition, keeping x at 0.
 */
package app.canvas.actions

import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar

class ScrollToPositionTask(
    val calendar: CollapsibleCalendar,
    val scrollPosition: Int,
) : Runnable {
    override fun run() {
        calendar.mScrollViewBody.smoothScrollTo(0, scrollPosition)
    }
}
