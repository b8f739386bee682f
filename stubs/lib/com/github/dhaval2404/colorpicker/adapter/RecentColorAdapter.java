// Stand-in for the colorpicker library (com.github.dhaval2404:colorpicker, not served here).
package com.github.dhaval2404.colorpicker.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;

import java.util.ArrayList;
import java.util.List;

/** Row of recently picked colours; tapping one hands it straight to the listener {@link #c}. */
public class RecentColorAdapter extends RecyclerView.Adapter<MaterialColorPickerAdapter.ViewHolder> {

    /** The recent colours, as "#RRGGBB" strings, newest first. */
    public List<String> a;
    /** Listener told about a tapped colour, or null. */
    public ColorListener c;

    private ColorShape shape = ColorShape.CIRCLE;

    public RecentColorAdapter(List<String> colors) {
        this.a = new ArrayList<>(colors);
    }

    public void setColorShape(ColorShape shape) {
        this.shape = shape == null ? ColorShape.CIRCLE : shape;
        notifyDataSetChanged();
    }

    public void setColorListener(ColorListener listener) {
        this.c = listener;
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
    public MaterialColorPickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MaterialColorPickerAdapter.ViewHolder(MaterialColorPickerAdapter.newSwatchItem(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialColorPickerAdapter.ViewHolder holder, int position) {
        String hex = getItem(position);
        holder.itemView.setTag(position);
        holder.swatch.setTag(position);
        MaterialColorPickerAdapter.bindSwatch(holder.swatch, hex, shape, false);
        holder.swatch.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (p < 0 || p >= a.size()) return;
            String item = getItem(p);
            if (c != null) c.onColorSelected(Color.parseColor(item), item);
        });
    }
}
