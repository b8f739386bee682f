/*
 * Fills a date field from a date picker by passing the day with a trailing hyphen, the month, the
 * year and the field to TextAppender.appendAndSet.
 */
package app.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import edu.fenvefen.mobile.android.widgets.CPEditText

class DatePickedListener(private val dateField: CPEditText) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePickerPopup: DatePicker, year: Int, month: Int, date: Int) {
        TextAppender.appendAndSet(month, 1, StringBuilder().append(date).append('-'), '-', year, dateField)
    }

}
