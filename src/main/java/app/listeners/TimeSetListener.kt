/*
 * Writes the picked time into the field as hour:minute with no zero padding, so 9:05 shows as
 * "9:5".
 */
package app.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker
import edu.fenvefen.mobile.android.widgets.CPEditText

class TimeSetListener(private val timeText: CPEditText) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        timeText.setText("$hourOfDay:$minute")
    }
}
