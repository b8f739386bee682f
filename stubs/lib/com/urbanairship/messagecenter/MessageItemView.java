// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// A message list row. Its field h is the row's selection click listener (may be null).
package com.urbanairship.messagecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MessageItemView extends FrameLayout {

    /** Selection click listener of the row, or null. */
    public View.OnClickListener h;

    public MessageItemView(Context context) {
        super(context);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
