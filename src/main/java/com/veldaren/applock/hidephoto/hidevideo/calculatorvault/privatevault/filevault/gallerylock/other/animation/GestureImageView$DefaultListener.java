package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.animation;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ImageViewListener;

/** A GestureImageView listener told of the image's position. */
public interface GestureImageView$DefaultListener extends ImageViewListener {
    void onPosition(float x, float y);
}
