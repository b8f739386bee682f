/*
 * Input filter with the same rule as NoSpaceFilter: a lone inserted space becomes empty, and
 * anything else passes through unchanged.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import textutils.StringChecks;

public final class NoSpaceInputFilter implements InputFilter {

    public static final NoSpaceInputFilter INSTANCE = new NoSpaceInputFilter();

    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // The whole source string is compared, so only an insertion of exactly one space is
        // removed.
        return StringChecks.equals(charSequence.toString(), " ", true) ? "" : charSequence;
    }
}
