package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** An image that OnImageUpdateListener is told of. */
public interface ImageItem {
}
