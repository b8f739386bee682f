/*
 * Writes a picked date into a text field as day-month-year, without zero padding.
 */
package app.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import edu.fenvefen.mobile.android.widgets.CPEditText

class DatePickedListener2(private val dateTxt: CPEditText) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, so monthOfYear 2 with day 5 becomes "5-3-" followed by the
        // year.
        dateTxt.setText(StringBuilder().append(dayOfMonth).append('-').append(monthOfYear + 1).append('-').append(year).toString())
    }
}
