/*
 * Writes the date chosen in a date picker dialog into the date field of the calendar to-do screen
 * as year-month-day text.
 */
package app.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.widgets.CPEditText

class DueDateSetListener(private val activity: CanvasCreateCalendarToDoActivity) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // Month and day are not zero-padded, so month index 2 and day 5 end the text as "-3-5".
        val dateTxt: CPEditText = activity.dataBindingNewCalendarEvents.dateTxt
        // DatePicker months are zero-based
        dateTxt.setText(year.toString() + "-" + (month + 1).toString() + "-" + day)
    }
}
