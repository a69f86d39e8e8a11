package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A fling of the image at the given velocities. */
public class FlingAnimation {
    public FlingAnimationListener listener;
    public float velocityX;
    public float velocityY;
}
