// Stand-in for the colorpicker library (com.github.dhaval2404:colorpicker, not served here).
package com.github.dhaval2404.colorpicker.model;

/**
 * A fixed set of colours of one Material shade level, one per hue
 * (red, pink, purple, deep purple, indigo, blue, light blue, cyan, teal, green,
 * light green, lime, yellow, amber, orange, deep orange, brown, grey, blue grey).
 */
public enum ColorSwatch {
    _300("#E57373", "#F06292", "#BA68C8", "#9575CD", "#7986CB", "#64B5F6", "#4FC3F7",
            "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#DCE775", "#FFF176", "#FFD54F",
            "#FFB74D", "#FF8A65", "#A1887F", "#E0E0E0", "#90A4AE"),
    _500("#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4",
            "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"),
    _700("#D32F2F", "#C2185B", "#7B1FA2", "#512DA8", "#303F9F", "#1976D2", "#0288D1",
            "#0097A7", "#00796B", "#388E3C", "#689F38", "#AFB42B", "#FBC02D", "#FFA000",
            "#F57C00", "#E64A19", "#5D4037", "#616161", "#455A64");

    private final String[] colors;

    ColorSwatch(String... colors) {
        this.colors = colors;
    }

    /** The swatch's colours as "#RRGGBB" strings (a copy). */
    public String[] getColors() {
        return colors.clone();
    }
}
