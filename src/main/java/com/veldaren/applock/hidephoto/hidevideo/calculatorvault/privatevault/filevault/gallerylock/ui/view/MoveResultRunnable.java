package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.AudioActivity;

/** Run on the UI thread once a file is moved: it leaves the shared list of the folder's items. */
public class MoveResultRunnable implements Runnable {
    public final AudioActivity.HideFilesTask task;
    public final int index;

    public MoveResultRunnable(AudioActivity.HideFilesTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        // Removes by item, not by index; index only picks the file out of task.files.
        AppUtils.lockModels.remove(task.files.get(index));
    }
}
