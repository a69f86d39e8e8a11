/*
 * Callback that receives an ImageItem through its single method.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public interface OnImageUpdateListener {
    void onImageUpdate(ImageItem image);
}
