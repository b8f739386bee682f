/*
 * Writes the time picked in a TimePickerDialog into the to-do screen's time field as hour:minute;
 * for example, 14 and 30 give 14:30.
 */
package app.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker

import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity

class EventTimeSetListener(private val activity: CanvasEditCalendarTodoActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePickerView: TimePicker, hourOfDay: Int, minuteOfDay: Int) {
        with(activity) {
            dataBindingNewCalendarEvents.timeTxt.setText("$hourOfDay:$minuteOfDay")
        }
    }
}
