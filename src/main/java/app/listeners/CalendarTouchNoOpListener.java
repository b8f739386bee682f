/*
 * Shared, stateless touch listener that returns false for every event, so each touch still reaches
 * the view's own handling.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class CalendarTouchNoOpListener implements View.OnTouchListener {

    public static final CalendarTouchNoOpListener INSTANCE = new CalendarTouchNoOpListener();

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
