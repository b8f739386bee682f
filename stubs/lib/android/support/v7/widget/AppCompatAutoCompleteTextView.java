// Shim: stand-in for the old support library's AppCompatAutoCompleteTextView (com.android.support
// is not served here). The served tokenautocomplete 3.0.2 extends this class; it simply maps it
// onto the androidx class.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {

    public AppCompatAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
