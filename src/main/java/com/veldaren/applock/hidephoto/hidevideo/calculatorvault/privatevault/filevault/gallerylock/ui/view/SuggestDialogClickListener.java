/*
 * Closes the dialog it was built with when the view it is attached to is clicked.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Closes the calculator's first-run password prompt. */
public class SuggestDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public SuggestDialogClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is closed; the activity is left open and is not read here.
        dialog.dismiss();
    }
}
