// Stand-in for the Collapsible Calendar View library (com.shrikanthravi.collapsiblecalendarview, not served here).
package com.shrikanthravi.collapsiblecalendarview.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that recognises flings and reports them as swipes. Override the onSwipe methods.
 * Events are not consumed (so a scrolling view keeps scrolling) except the one that ends a swipe.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) return false;
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) onSwipeRight(); else onSwipeLeft();
                        return true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) onSwipeBottom(); else onSwipeTop();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /** Finger moved left to right. */
    public void onSwipeRight() {
    }

    /** Finger moved right to left. */
    public void onSwipeLeft() {
    }

    /** Finger moved bottom to top. */
    public void onSwipeTop() {
    }

    /** Finger moved top to bottom. */
    public void onSwipeBottom() {
    }
}
