package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.view.ViewGroup;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.PreferenceManager;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;

import java.util.ArrayList;

/**
 * A vault folder's files as a grid or a list (the stored "Type"). A tap goes to PhotoClickListener
 * through the HideActivityHolder in clickListener; a long press to longClickListener.
 */
public class HiddenFilesAdapter extends PhotoAdapter {
    /** Holds the screen that PhotoClickListener acts on. */
    public interface OnItemClickListener {
    }

    /**
     * Told the position that was bound to the long-pressed row.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;

    public HiddenFilesAdapter(ArrayList<LockModel> items, ArrayList<LockModel> selectedItems, Context context) {
        super(items, selectedItems, context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout id from getItemViewType, so it is stored before the super
        // call, which inflates whatever layout holds.
        layout = viewType;
        return super.onCreateViewHolder(parent, viewType);
    }

    /** The item layout of the stored "Type", so that a switch makes new rows. */
    @Override
    public int getItemViewType(int position) {
        return PreferenceManager.getViewType().equals("list") ? R.layout.lock_list_item : R.layout.photo_item;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Replaces the tap listener the parent set, so a tap here goes to PhotoClickListener, not
        // to clickListener().
        holder.itemView.setOnClickListener(new PhotoClickListener(this, position));
        holder.itemView.setOnLongClickListener(view -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(position);
            }
            // Returning true consumes the long press, so no tap follows it, even when no listener
            // is set.
            return true;
        });
    }
}
