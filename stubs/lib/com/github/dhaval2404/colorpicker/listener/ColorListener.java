// Stand-in for the colorpicker library (com.github.dhaval2404:colorpicker, not served here).
package com.github.dhaval2404.colorpicker.listener;

/** Receives the colour picked in a colour picker dialog. A functional interface, so usable as a lambda. */
@FunctionalInterface
public interface ColorListener {
    /**
     * @param color    the colour as an ARGB int
     * @param colorHex the same colour as a "#RRGGBB" string
     */
    void onColorSelected(int color, String colorHex);
}
