package app.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker
import edu.fenvefen.mobile.android.widgets.CPEditText

class CalendarTimeSetListener(val timeText: CPEditText) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Minutes are not zero-padded, so 9 hours and 5 minutes gives "9:5".
        timeText.setText("$hourOfDay:$minute")
    }
}
