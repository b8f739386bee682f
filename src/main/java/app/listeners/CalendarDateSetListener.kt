/*
 * Fills the date field of the create-calendar-event screen when the user picks a date in a
 * DatePickerDialog.
 */
package app.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity

class CalendarDateSetListener(val activity : CanvasCreateCalendarEventsActivity): DatePickerDialog.OnDateSetListener {
    /**
     * The month arrives zero-based from DatePicker, with January as 0, which is why one is added
     * before it is written.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val defaultInt = CanvasCreateCalendarEventsActivity.ZERO
        val dateTxt = activity.dataBindingNewCalendarEvents.dateTxt
        // Writes "year-(month + 1)-day" into the date field
        TextAppender.appendAndSet(month, 1, StringBuilder().append(year).append('-'), '-', dayOfMonth, dateTxt)
    }

}
