// Stand-in for the colorpicker library (com.github.dhaval2404:colorpicker, not served here).
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.colorpicker.adapter.MaterialColorPickerAdapter;
import com.github.dhaval2404.colorpicker.adapter.RecentColorAdapter;
import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.github.dhaval2404.colorpicker.model.ColorSwatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * An AlertDialog showing a grid of colour swatches (built in code). The user taps a swatch and
 * presses OK; the listener then receives (color, "#RRGGBB"). Colours picked before are offered in
 * a "Recent" row above the grid; tapping one of those picks it at once.
 */
public class MaterialColorPickerDialog {

    private static final String PREFS = "colorpicker_stand_in";
    private static final String KEY_RECENT = "recent_colors";
    private static final int MAX_RECENT = 10;
    private static final int COLUMNS = 5;

    private final Context context;
    private final String title;
    private final ColorShape colorShape;
    private final List<String> colors;
    private final String defaultColor;
    private final ColorListener listener;
    private AlertDialog dialog;

    private MaterialColorPickerDialog(Builder b) {
        this.context = b.context;
        this.title = b.title;
        this.colorShape = b.colorShape;
        this.colors = Arrays.asList(b.colorSwatch.getColors());
        this.defaultColor = b.defaultColor;
        this.listener = b.listener;
    }

    /** Builds and shows the dialog. */
    public void show() {
        Context ctx = context;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        root.setPadding(pad, dp(8), pad, 0);

        final MaterialColorPickerAdapter gridAdapter = new MaterialColorPickerAdapter(colors);
        gridAdapter.setColorShape(colorShape);
        if (defaultColor != null) gridAdapter.setSelectedColor(defaultColor);

        List<String> recent = loadRecent(ctx);
        if (!recent.isEmpty()) {
            TextView label = new TextView(ctx);
            label.setText("Recent");
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            root.addView(label);
            RecyclerView recentView = new RecyclerView(ctx);
            recentView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            RecentColorAdapter recentAdapter = new RecentColorAdapter(recent);
            recentAdapter.setColorShape(colorShape);
            recentAdapter.setColorListener((color, colorHex) -> {
                deliver(colorHex);
                if (dialog != null) dialog.dismiss();
            });
            recentView.setAdapter(recentAdapter);
            root.addView(recentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        RecyclerView grid = new RecyclerView(ctx);
        grid.setLayoutManager(new GridLayoutManager(ctx, COLUMNS));
        grid.setAdapter(gridAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder ab = new AlertDialog.Builder(ctx)
                .setView(root)
                .setPositiveButton("OK", (d, which) -> {
                    String selected = gridAdapter.c;
                    if (selected != null) deliver(selected);
                })
                .setNegativeButton("Cancel", (d, which) -> d.dismiss());
        if (title != null) ab.setTitle(title);
        dialog = ab.create();
        dialog.show();
    }

    /** Dismisses the dialog if it is showing. */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void deliver(String hex) {
        int color;
        try {
            color = Color.parseColor(hex);
        } catch (IllegalArgumentException e) {
            return;
        }
        String normalized = toHex(color);
        saveRecent(context, normalized);
        if (listener != null) listener.onColorSelected(color, normalized);
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                context.getResources().getDisplayMetrics()));
    }

    static String toHex(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    private static List<String> loadRecent(Context ctx) {
        List<String> out = new ArrayList<>();
        String s = prefs(ctx).getString(KEY_RECENT, "");
        if (s == null || s.isEmpty()) return out;
        for (String part : s.split(",")) {
            if (!part.isEmpty()) out.add(part);
        }
        return out;
    }

    private static void saveRecent(Context ctx, String hex) {
        List<String> list = loadRecent(ctx);
        list.remove(hex);
        list.add(0, hex);
        while (list.size() > MAX_RECENT) list.remove(list.size() - 1);
        prefs(ctx).edit().putString(KEY_RECENT, String.join(",", list)).apply();
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Fluent builder: Builder(context).setTitle(..).setColorShape(..).setColorSwatch(..).setDefaultColor(..).setColorListener(..).show(). */
    public static class Builder {
        private final Context context;
        private String title = "Pick Color";
        private ColorShape colorShape = ColorShape.CIRCLE;
        private ColorSwatch colorSwatch = ColorSwatch._300;
        private String defaultColor;
        private ColorListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape colorShape) {
            if (colorShape != null) this.colorShape = colorShape;
            return this;
        }

        public Builder setColorSwatch(ColorSwatch colorSwatch) {
            if (colorSwatch != null) this.colorSwatch = colorSwatch;
            return this;
        }

        public Builder setDefaultColor(int color) {
            this.defaultColor = toHex(color);
            return this;
        }

        public Builder setDefaultColor(String colorHex) {
            this.defaultColor = colorHex;
            return this;
        }

        public Builder setColorListener(ColorListener listener) {
            this.listener = listener;
            return this;
        }

        public MaterialColorPickerDialog build() {
            return new MaterialColorPickerDialog(this);
        }

        public void show() {
            build().show();
        }
    }
}
