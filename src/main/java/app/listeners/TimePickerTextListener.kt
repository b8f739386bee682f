/*
 * Puts the picked time into the text field as hour:minute without padding, so 9 and 5 give "9:5".
 */
package app.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker

import edu.fenvefen.mobile.android.widgets.CPEditText

class TimePickerTextListener(private val timeText: CPEditText) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        timeText.setText("$hour:$minute")
    }
}
