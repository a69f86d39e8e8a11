/*
 * Applies a picked swatch to the note being created and closes the picker dialog.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.app.Dialog;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.AddNoteActivity;

/** The new note's text takes the picked colour, saved as its index. */
public class ColorPickListener implements ColorAdapter.OnColorClickListener {
    public final AddNoteActivity activity;
    public final Dialog dialog;

    public ColorPickListener(AddNoteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onColorClick(int position) {
        // The index is stored as text, so the first swatch gives "0". It indexes
        // R.array.textcolor, so the swatch adapter must show that array in the same order.
        activity.textColor = String.valueOf(position);
        activity.desText.setTextColor(AppUtils.getColorArray(activity.getResources(), R.array.textcolor)[position]);
        dialog.dismiss();
    }
}
