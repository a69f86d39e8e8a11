package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A zoom of the image by zoom around the touch point. */
public class ZoomAnimation {
    public ZoomAnimationListener listener;
    /**
     * zoom is the scale the image reaches; touchX and touchY are the point it zooms around.
     */
    public float zoom;
    public float touchX;
    public float touchY;
    public boolean firstFrame;
    public long totalTime;
}
