package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.VideoActivity;

/** Attaches the video picker's adapter once the grid is laid out. */
public class InitVideosRunnable implements Runnable {
    public final VideoActivity activity;

    public InitVideosRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only attaches; the adapter and its lists belong to the activity.
        activity.recyclerView.setAdapter(activity.videoAdapter);
    }
}
