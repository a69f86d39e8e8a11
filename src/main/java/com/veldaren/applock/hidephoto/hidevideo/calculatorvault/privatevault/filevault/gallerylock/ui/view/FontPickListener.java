/*
 * Handles a font pick for a note being created: the index goes into fontName as text, so the first
 * font gives "0", and the dialog is closed.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.app.Dialog;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.AddNoteActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.EditActivity;

/** The new note's text takes the picked font, keeping its style; saved as the font's index. */
public class FontPickListener implements FontAdapter.OnFontClickListener {
    public final AddNoteActivity activity;
    public final Dialog dialog;

    public FontPickListener(AddNoteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFontClick(int position) {
        activity.fontName = String.valueOf(position);
        // Uses EditActivity.loadFont and AppUtils.fontFiles, so positions must follow that array's
        // order. The current typeface's style is passed so bold or italic stays.
        activity.desText.setTypeface(EditActivity.loadFont(activity, AppUtils.fontFiles[position]), activity.desText.getTypeface().getStyle());
        dialog.dismiss();
    }
}
