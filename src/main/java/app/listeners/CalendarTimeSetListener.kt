package app.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity

class CalendarTimeSetListener(@JvmField val activity: CanvasCreateCalendarToDoActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // The values are not zero-padded, so 9 hours and 5 minutes shows as "9:5".
        activity.dataBindingNewCalendarEvents.timeTxt.setText("$hourOfDay:$minute")
    }
}
