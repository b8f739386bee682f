/*
 * Writes the date picked in the event editor into the dateTxt field, starting with the year and a
 * dash.
 */
package app.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker

import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity

class EditEventDateSetListener(val activity: CanvasEditCalendarEventsActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val date = StringBuilder()
        date.append(year).append("-")
        // DatePicker gives a zero-based month (January is 0). The month, the 1, the separator, the
        // day and dateTxt all go to TextAppender.
        TextAppender.appendAndSet(monthOfYear, 1, date, '-', dayOfMonth, activity.dataBindingNewCalendarEvents.dateTxt)
    }
}
