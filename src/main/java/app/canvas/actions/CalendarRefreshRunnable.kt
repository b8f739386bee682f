/*
 * Runnable that, when run, calls the calendar's a with its V.
 */
package app.canvas.actions

import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar

class CalendarRefreshRunnable(private val calendar: CollapsibleCalendar) : Runnable {
	override fun run() = calendar.a(calendar.V)
}
