/*
 * When run, sets the image activity's adapter on photoRecyclerView. Cells are created only from
 * that point on, so callers can post this to defer binding.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageActivity;

/** Attaches the picker's adapter once the grid is laid out. */
public class PhotoGridLoader implements Runnable {
    public final ImageActivity activity;

    public PhotoGridLoader(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photoRecyclerView.setAdapter(activity.adapter);
    }
}
