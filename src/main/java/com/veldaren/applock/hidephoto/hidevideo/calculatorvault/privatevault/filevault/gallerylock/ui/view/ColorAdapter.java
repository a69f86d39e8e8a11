/*
 * Shows one swatch for each int in colors and paints the row background with that colour. Taps go
 * to clickListener as an index into the same array.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;

/** Colour swatches of the textcolor array; a tap reports the colour's index. */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnColorClickListener {
        void onColorClick(int position);
    }

    public Context context;
    public int[] colors;
    public OnColorClickListener clickListener;

    public ColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made.
        return new RecyclerView.ViewHolder(StringHelper.inflate(parent, R.layout.color_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(colors[position]);
        // The position is read at tap time rather than captured at bind, so it follows the row if
        // items move. clickListener must be set before any swatch is tapped.
        holder.itemView.setOnClickListener(view -> clickListener.onColorClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
