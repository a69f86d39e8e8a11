/*
 * Binds LockModel items to picker cells. Each bind loads the thumbnail with Glide from the item's
 * image path and fills in the name and duration. It shows a filled or empty circle depending on
 * whether selectedItems contains the item. Taps are forwarded by adapter position to whatever
 * clickListener() returns, which subclasses can override.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;

import java.util.ArrayList;

/** Picker grid: each item's thumbnail, name, duration and selected state; a tap goes to the listener. */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ArrayList<LockModel> items;
    public ArrayList<LockModel> selectedItems;
    public Context context;
    public OnItemClickListener itemClickListener;
    /**
     * Read when a cell is created, so a change affects only cells created afterwards.
     */
    public int layout = R.layout.photo_item;

    public PhotoAdapter(ArrayList<LockModel> items, ArrayList<LockModel> selectedItems, Context context) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView check;
        public final TextView name;
        public final TextView duration;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            check = view.findViewById(R.id.check_image);
            name = view.findViewById(R.id.name_text);
            duration = view.findViewById(R.id.duration_text);
        }
    }

    public OnItemClickListener clickListener() {
        return itemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from layout rather than from viewType, so every cell uses the one layout unless
        // a subclass changes layout.
        return new Holder(StringHelper.inflate(parent, layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LockModel item = items.get(position);
        Glide.with(context).load(item.getImagepath()).into(holder.image);
        holder.name.setText(item.getImageName());
        holder.duration.setText(item.getDuration());
        // A null selectedItems shows every item as unselected. The check uses contains, so it
        // relies on LockModel's equals.
        holder.check.setImageResource(selectedItems != null && selectedItems.contains(item) ? R.drawable.ic_check_circle : R.drawable.ic_circle);
        holder.itemView.setOnClickListener(view -> {
            // Calls clickListener() rather than reading itemClickListener, so a subclass override
            // picks the target. With no listener, taps are ignored.
            if (clickListener() != null) {
                clickListener().onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
