package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.GestureDetector;

/** The velocities of the last fling. */
public class FlingListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * These are the velocities of the last fling, in pixels per second as GestureDetector reports
     * them.
     */
    public float velocityX;
    public float velocityY;
}
