/*
 * Binds one calendar cell: each click fetches the adapter item at the stored position and passes
 * it, with the clicked view, to onItemClicked.
 */
package app.canvas.actions

import android.view.View

import com.shrikanthravi.collapsiblecalendarview.data.CalendarAdapter
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar

class CalendarItemClickListener(private val calendar: CollapsibleCalendar, private val adapter: CalendarAdapter, private val position: Int) :
	View.OnClickListener {
	override fun onClick(view: View) = calendar.onItemClicked(view, adapter.getItem(position))
}
