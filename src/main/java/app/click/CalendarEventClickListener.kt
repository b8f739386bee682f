/*
 * Passes the calendar event at the stored position to the adapter's listener; the index is read at
 * click time, so an out-of-range position throws.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CalendarEventsCanvasAdapter

class CalendarEventClickListener(val adapter: CalendarEventsCanvasAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.calendarEventsItemListener.onItemClicked(adapter.items[position])

    }
}
