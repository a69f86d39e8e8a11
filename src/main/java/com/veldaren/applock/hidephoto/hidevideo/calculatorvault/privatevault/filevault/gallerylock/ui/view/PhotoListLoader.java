package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageActivity;

/** Fills the picker with the chosen folder's images and shows the count. */
public class PhotoListLoader implements Runnable {
    public final ImageActivity activity;

    public PhotoListLoader(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Appends to what is already listed, so running twice lists each image twice.
        activity.allImages.addAll(AppUtils.lockModels);
        activity.refreshSelection();
    }
}
