/*
 * Shows each status file path as a thumbnail cell, reusing PhotoAdapter's Holder and the
 * photo_item layout. Glide loads the image straight from the path, and the label is the file name.
 * Taps report the adapter position to listener.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;

import java.io.File;
import java.util.ArrayList;

/** The statuses as a grid of thumbnails; a tap goes to listener. */
public class StatusAdapter2 extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    public interface StatusAdapterListener {
        void onStatusClick(int position);
    }

    public Context context;
    public ArrayList<String> paths;
    public StatusAdapterListener listener;

    public StatusAdapter2(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public PhotoAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoAdapter.Holder(StringHelper.inflate(parent, R.layout.photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoAdapter.Holder holder, int position) {
        Glide.with(context).load(paths.get(position)).into(holder.image);
        // Only the last path component is shown: "/a/b/pic.jpg" shows as "pic.jpg".
        holder.name.setText(new File(paths.get(position)).getName());
        // Reads the position at tap time, so it matches the data after moves without a rebind.
        // listener must be set before any cell is tapped.
        holder.itemView.setOnClickListener(view -> listener.onStatusClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
