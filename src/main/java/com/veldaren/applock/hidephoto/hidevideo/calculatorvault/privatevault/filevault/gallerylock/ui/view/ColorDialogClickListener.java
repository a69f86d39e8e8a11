/*
 * Applies a picked swatch to the note being edited and closes the picker dialog.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.app.Dialog;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.EditActivity;

/** The edited note's text takes the picked colour, saved as its index. */
public class ColorDialogClickListener implements ColorAdapter.OnColorClickListener {
    public final EditActivity activity;
    public final Dialog dialog;

    public ColorDialogClickListener(EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onColorClick(int position) {
        // The index is kept as text, so the third swatch gives "2". It indexes R.array.textcolor,
        // so the swatch adapter must list that same array in the same order.
        activity.color = String.valueOf(position);
        activity.desText.setTextColor(AppUtils.getColorArray(activity.getResources(), R.array.textcolor)[position]);
        dialog.dismiss();
    }
}
