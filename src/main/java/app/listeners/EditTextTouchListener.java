/*
 * Touch listener that, while an EditText holds text, stops its parent from intercepting the
 * gesture until the finger lifts. Other views and empty fields are left alone.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class EditTextTouchListener implements View.OnTouchListener {

    public static final EditTextTouchListener INSTANCE = new EditTextTouchListener();

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            CharSequence text = editText.getText();
            // While the field has text, keep the parent from intercepting touches until the finger is lifted
            if (text != null && text.length() != 0) {
                editText.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with 255 keeps only the action bits, and 1 is ACTION_UP, so lifting the
                // finger lets the parent intercept again.
                if ((motionEvent.getAction() & 255) == 1) {
                    editText.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Always returns false, so the EditText still handles every touch itself.
        return false;
    }
}
