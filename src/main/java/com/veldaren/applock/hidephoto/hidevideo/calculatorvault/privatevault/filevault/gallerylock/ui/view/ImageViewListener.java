package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Told of a GestureImageView's changes. */
public interface ImageViewListener {
}
