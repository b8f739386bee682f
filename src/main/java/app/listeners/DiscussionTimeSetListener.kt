/*
 * Writes a time picked in a TimePickerDialog into the given edit text as hour and minute.
 */
package app.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker
import edu.fenvefen.mobile.android.widgets.CPEditText

class DiscussionTimeSetListener(val timeText: CPEditText) : TimePickerDialog.OnTimeSetListener {
    /**
     * The picker view is ignored, and the hour is written unpadded.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Minutes are zero-padded, so 9 hours and 5 minutes gives "9:05".
        timeText.setText("$hourOfDay:${minute.toString().padStart(2, '0')}")
    }
}
