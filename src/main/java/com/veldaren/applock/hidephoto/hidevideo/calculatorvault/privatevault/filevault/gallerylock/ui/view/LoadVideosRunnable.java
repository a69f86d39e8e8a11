package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.VideoActivity;

/** Fills the picker with the chosen folder's videos and shows the count. */
public class LoadVideosRunnable implements Runnable {
    public final VideoActivity activity;

    public LoadVideosRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Appends to what is already listed, so running twice lists each video twice.
        activity.allVideos.addAll(AppUtils.lockModels);
        activity.refreshList();
    }
}
