/*
 * Lists FolderModel albums in a RecyclerView, with each row loading the album's cover path through
 * Glide and showing its name and item count. addFolder appends to the same list the adapter reads
 * and announces only that one insertion, so rows can be added while the list is on screen. Taps go
 * to folderClickListener, which may be left null.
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
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.FolderModel;

import java.util.ArrayList;

/** The device's media folders: first item's thumbnail, name and count; a tap opens the folder. */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    public interface OnFolderClickListener {
        void onFolderClick(int position);
    }

    public ArrayList<FolderModel> folders;
    public Context context;
    public OnFolderClickListener folderClickListener;

    public FolderAdapter(ArrayList<FolderModel> folders, Context context) {
        this.folders = folders;
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView count;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name_text);
            count = view.findViewById(R.id.duration_text);
        }
    }

    public void addFolder(FolderModel folder) {
        folders.add(folder);
        // Called after add, so size - 1 is the new item's index; the first folder goes in at 0.
        notifyItemInserted(folders.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(StringHelper.inflate(parent, R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FolderModel folder = folders.get(position);
        Glide.with(context).load(folder.getAlbumpath()).into(holder.image);
        holder.name.setText(folder.getAlbumname());
        // photosDatas must be set before binding; an empty list shows "0".
        holder.count.setText(String.valueOf(folder.getPhotosDatas().size()));
        holder.itemView.setOnClickListener(view -> {
            if (folderClickListener != null) {
                // The position is read at tap time, so it stays correct after earlier rows are
                // inserted.
                folderClickListener.onFolderClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
