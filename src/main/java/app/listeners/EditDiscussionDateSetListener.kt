/*
 * Writes the picked date into the given edit text as day, month and year joined by hyphens.
 */
package app.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker

import edu.fenvefen.mobile.android.widgets.CPEditText

class EditDiscussionDateSetListener(private val dateText: CPEditText) : DatePickerDialog.OnDateSetListener {
    /**
     * Example: day 7 with month 0 gives "7-1-" followed by the year, with no zero padding.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based
        dateText.setText(
            day.toString().plus('-').plus(month.plus(1)).plus('-')
                .plus(year.toString())
        )
    }
}
