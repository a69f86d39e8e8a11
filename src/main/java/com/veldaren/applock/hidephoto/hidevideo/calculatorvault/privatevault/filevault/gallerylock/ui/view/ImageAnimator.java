package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Runs a GestureImageView's animations while active. */
public abstract class ImageAnimator {
    /**
     * The animations run only while this is true.
     */
    public boolean active;
}
