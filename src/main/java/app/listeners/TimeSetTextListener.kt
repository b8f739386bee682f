/*
 * Writes a picked time into the given edit text as hour:minute.
 */
package app.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker

import edu.fenvefen.mobile.android.widgets.CPEditText

class TimeSetTextListener(private val timeText: CPEditText) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(picker: TimePicker, hour: Int, minute: Int) {
        // Values are not padded: 9 and 5 give "9:5".
        timeText.setText("$hour:$minute")
    }
}
