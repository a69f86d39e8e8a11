package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.VideoActivity;

/** Run on the UI thread once a file is moved: it leaves the shared list of the folder's items. */
public class RemoveMovedRunnable implements Runnable {
    public final VideoActivity.HideVideosTask task;
    public final int index;

    public RemoveMovedRunnable(VideoActivity.HideVideosTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        // Removes by item, not by index; index only picks the video out of task.videosToHide.
        AppUtils.lockModels.remove(task.videosToHide.get(index));
    }
}
