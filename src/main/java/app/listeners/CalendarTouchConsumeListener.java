/*
 * Shared, stateless touch listener that returns true for every event, so the view's own
 * onTouchEvent never runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class CalendarTouchConsumeListener implements View.OnTouchListener {

    public static final CalendarTouchConsumeListener INSTANCE = new CalendarTouchConsumeListener();

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
