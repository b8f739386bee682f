package app.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker

import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity

class EditTodoDateSetListener(private val activity: CanvasEditCalendarTodoActivity):
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val dateTxt = activity.dataBindingNewCalendarEvents.dateTxt
        // The month arrives zero-based from DatePickerDialog, and the builder starts as the year
        // followed by a dash.
        TextAppender.appendAndSet(month, 1, StringBuilder().append(year).append('-'), '-', day, dateTxt)
    }
}
