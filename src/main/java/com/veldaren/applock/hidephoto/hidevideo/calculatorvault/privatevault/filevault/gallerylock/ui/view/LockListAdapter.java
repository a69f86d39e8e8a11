/*
 * Reuses PhotoAdapter's binding with the list-row layout. Items can be added one at a time, and
 * each addition refreshes only its own row.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;

import java.util.ArrayList;

/** The picker's list form (audio and files), filled item by item. */
public class LockListAdapter extends PhotoAdapter {
    /**
     * Returned by clickListener() below, so taps in this adapter go to this field rather than to
     * itemClickListener.
     */
    public OnItemClickListener clickListener;

    public LockListAdapter(ArrayList<LockModel> items, ArrayList<LockModel> selectedItems, Context context) {
        super(items, selectedItems, context);
        layout = R.layout.lock_list_item;
    }

    public void addItem(LockModel item) {
        items.add(item);
        // Notifies only the new last position, so existing rows are not rebound. The item must go
        // at the end for this index to match.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public OnItemClickListener clickListener() {
        return clickListener;
    }
}
