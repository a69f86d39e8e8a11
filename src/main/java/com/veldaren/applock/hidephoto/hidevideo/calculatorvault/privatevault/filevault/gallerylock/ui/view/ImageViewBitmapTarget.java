package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Receives a loaded bitmap and shows it in its view. */
public class ImageViewBitmapTarget {
    public final ImageView view;

    public ImageViewBitmapTarget(ImageView view) {
        this.view = view;
    }

    public void setResource(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
