/*
 * Starts a background deletion of the current selection, but only when
 * UnhideClickListener.hasSelection reports one.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HideActivity;

/** Deletes the selected files. */
public class DeleteClickListener implements View.OnClickListener {
    public final HideActivity activity;

    public DeleteClickListener(HideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UnhideClickListener.hasSelection(activity)) {
            // DeleteFilesTask is an inner class, so activity.new binds the task to this activity.
            activity.new DeleteFilesTask(activity.selectedList).execute();
        }
    }
}
