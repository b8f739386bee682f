package app.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.widgets.CPEditText

/**
 * Writes the picked time into the new to-do's time field, or (second piece of this class) into
 * the given field.
 */
class CalendarTimeSetListener private constructor(@JvmField val activity: CanvasCreateCalendarToDoActivity?, val timeText: CPEditText?) : TimePickerDialog.OnTimeSetListener {
    constructor(activity: CanvasCreateCalendarToDoActivity) : this(activity, null)
    constructor(timeText: CPEditText) : this(null, timeText)

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (activity != null) {
            // The values are not zero-padded, so 9 hours and 5 minutes shows as "9:5".
            activity.dataBindingNewCalendarEvents.timeTxt.setText("$hourOfDay:$minute")
        } else {
            // Minutes are not zero-padded, so 9 hours and 5 minutes gives "9:5".
            timeText!!.setText("$hourOfDay:$minute")
        }
    }
}
