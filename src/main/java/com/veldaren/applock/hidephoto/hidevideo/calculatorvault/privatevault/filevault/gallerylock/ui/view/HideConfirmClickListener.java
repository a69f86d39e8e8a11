/*
 * Dialog click handler that starts the activity's UnhideFilesTask on the stored item list and then
 * dismisses the dialog. The button index is ignored, so any button wired to it starts the task.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.DialogInterface;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HideActivity;

import java.util.ArrayList;

public class HideConfirmClickListener implements DialogInterface.OnClickListener {
    public final HideActivity activity;
    public final ArrayList items;

    public HideConfirmClickListener(HideActivity activity, ArrayList list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        HideActivity.UnhideFilesTask task = this.activity.new UnhideFilesTask(this.items);
        task.execute(new Void[0]);
        dialogInterface.dismiss();
    }
}
