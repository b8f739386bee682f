// Stand-in for the colorpicker library (com.github.dhaval2404:colorpicker, not served here).
package com.github.dhaval2404.colorpicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.colorpicker.model.ColorShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of colour swatches with a single selection. Tapping a swatch moves the selection
 * to it; the selected swatch shows a check mark.
 */
public class MaterialColorPickerAdapter extends RecyclerView.Adapter<MaterialColorPickerAdapter.ViewHolder> {

    /** The colours shown, as "#RRGGBB" strings. */
    public List<String> a;
    /** The selected colour (one of {@link #a}, or any hex string set as default), or null. */
    public String c;

    private ColorShape shape = ColorShape.CIRCLE;

    public MaterialColorPickerAdapter(List<String> colors) {
        this.a = new ArrayList<>(colors);
    }

    public void setColorShape(ColorShape shape) {
        this.shape = shape == null ? ColorShape.CIRCLE : shape;
        notifyDataSetChanged();
    }

    /** Selects the given colour; matched case-insensitively against the list. */
    public void setSelectedColor(String colorHex) {
        c = colorHex;
        if (colorHex != null) {
            for (String s : a) {
                if (s.equalsIgnoreCase(colorHex)) {
                    c = s;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedColor() {
        return c;
    }

    public String getItem(int position) {
        return a.get(position);
    }

    @Override
    public int getItemCount() {
        return a.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(newSwatchItem(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String hex = getItem(position);
        holder.itemView.setTag(position);
        holder.swatch.setTag(position);
        bindSwatch(holder.swatch, hex, shape, hex.equals(c));
        holder.swatch.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    private void select(int position) {
        if (position < 0 || position >= a.size()) return;
        int old = a.indexOf(c);
        c = getItem(position);
        if (old >= 0) notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView swatch;

        ViewHolder(View itemView) {
            super(itemView);
            swatch = (TextView) ((ViewGroup) itemView).getChildAt(0);
        }
    }

    // ---- swatch drawing, shared with RecentColorAdapter ----

    static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /** A cell: a FrameLayout holding one fixed-size TextView swatch, centred. */
    static View newSwatchItem(Context context) {
        FrameLayout root = new FrameLayout(context);
        int margin = dp(context, 6);
        RecyclerView.LayoutParams rootLp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLp.setMargins(margin, margin, margin, margin);
        root.setLayoutParams(rootLp);
        TextView swatch = new TextView(context);
        int size = dp(context, 40);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        swatch.setLayoutParams(lp);
        swatch.setGravity(Gravity.CENTER);
        swatch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        swatch.setClickable(true);
        root.addView(swatch);
        return root;
    }

    static void bindSwatch(TextView swatch, String hex, ColorShape shape, boolean selected) {
        int color = Color.parseColor(hex);
        GradientDrawable bg = new GradientDrawable();
        if (shape == ColorShape.SQAURE) {
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(dp(swatch.getContext(), 6));
        } else {
            bg.setShape(GradientDrawable.OVAL);
        }
        bg.setColor(color);
        bg.setStroke(dp(swatch.getContext(), 1), 0x33000000);
        swatch.setBackground(bg);
        swatch.setText(selected ? "\u2713" : "");
        swatch.setTextColor(isLight(color) ? Color.BLACK : Color.WHITE);
        swatch.setSelected(selected);
        swatch.setContentDescription(hex);
    }

    static boolean isLight(int color) {
        double lum = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return lum > 186;
    }
}
