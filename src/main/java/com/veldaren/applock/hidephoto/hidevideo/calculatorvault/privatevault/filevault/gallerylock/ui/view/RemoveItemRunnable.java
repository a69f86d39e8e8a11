package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageActivity;

/** Run on the UI thread once a file is moved: it leaves the shared list of the folder's items. */
public class RemoveItemRunnable implements Runnable {
    public final ImageActivity.HideFilesTask task;
    public final int index;

    public RemoveItemRunnable(ImageActivity.HideFilesTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        // Removes by item, not by index; index only picks the image out of task.images.
        AppUtils.lockModels.remove(task.images.get(index));
    }
}
