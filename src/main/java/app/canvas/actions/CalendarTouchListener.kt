package app.canvas.actions

import android.view.MotionEvent
import android.view.View

import com.shrikanthravi.collapsiblecalendarview.widget.UICalendar

class CalendarTouchListener(private val calendar: UICalendar) : View.OnTouchListener {
	/**
	 * Every touch event, whether down, move or up, calls performClick on m, and its result decides
	 * whether the event is consumed.
	 */
	override fun onTouch(view: View, motionEvent: MotionEvent): Boolean = calendar.m.performClick()
}
