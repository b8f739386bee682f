package app.canvas.actions

import android.view.MotionEvent
import android.view.View

import com.shrikanthravi.collapsiblecalendarview.widget.UICalendar

class CalendarTouchListener(private val calendar: UICalendar) : View.OnTouchListener {
	/**
	 * Only the up event calls performClick on m, and its result decides whether that event is
	 * consumed; other events are consumed so the gesture keeps reaching this listener.
	 */
	override fun onTouch(view: View, motionEvent: MotionEvent): Boolean =
		if (motionEvent.actionMasked == MotionEvent.ACTION_UP) calendar.m.performClick() else true
}
