/*
 * Applies a picked font to the note being edited and closes the dialog.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.app.Dialog;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.EditActivity;

/** The edited note's text takes the picked font, keeping its style; saved as the font's index. */
public class FontDialogClickListener implements FontAdapter.OnFontClickListener {
    public final EditActivity activity;
    public final Dialog dialog;

    public FontDialogClickListener(EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFontClick(int position) {
        activity.font = String.valueOf(position);
        // The font comes from AppUtils.fontFiles at the tapped index, so the font list must follow
        // that array's order. Passing the current style keeps any bold or italic.
        activity.desText.setTypeface(EditActivity.loadFont(activity, AppUtils.fontFiles[position]), activity.desText.getTypeface().getStyle());
        dialog.dismiss();
    }
}
