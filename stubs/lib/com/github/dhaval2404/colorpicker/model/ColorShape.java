// Stand-in for the colorpicker library (com.github.dhaval2404:colorpicker, not served here).
package com.github.dhaval2404.colorpicker.model;

/** Shape used to draw each colour swatch. */
public enum ColorShape {
    CIRCLE,
    /** Rounded square (the spelling follows the callers' name). */
    SQAURE
}
