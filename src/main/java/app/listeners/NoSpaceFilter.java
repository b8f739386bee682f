/*
 * Input filter that drops an insertion made of a single space and leaves all other input as typed.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import textutils.StringChecks;

public final class NoSpaceFilter implements InputFilter {

    public static final NoSpaceFilter INSTANCE = new NoSpaceFilter();

    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Compares the whole source rather than the i..i2 range, so a pasted "a b" is kept.
        return StringChecks.equals(charSequence.toString(), " ", true) ? "" : charSequence;
    }
}
