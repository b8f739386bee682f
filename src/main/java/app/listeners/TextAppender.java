/*
 * Appends the sum base + offset, a separator and a value to a caller-supplied builder, then shows
 * the builder's full text in a CPEditText.
 */
package app.listeners;

import edu.fenvefen.mobile.android.widgets.CPEditText;

public final class TextAppender {

    @SuppressWarnings("SameParameterValue")
    public static void appendAndSet(final int base, final int offset, final StringBuilder builder,
                                    final char separator, final int value, final CPEditText cpEditText) {
        // The sum is appended as one number. On an empty builder, base 3, offset 4, '/' and value
        // 5 give "7/5". Earlier builder content stays in front.
        builder.append(base + offset);
        builder.append(separator);
        builder.append(value);
        cpEditText.setText(builder.toString());
    }
}
