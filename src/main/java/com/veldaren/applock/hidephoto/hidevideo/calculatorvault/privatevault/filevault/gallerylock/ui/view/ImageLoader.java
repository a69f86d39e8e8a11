package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.graphics.Bitmap;

/** Loads an image or a video's first frame from a file path (with "file://" or without) into a view. */
public class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequestBuilder<Bitmap> asBitmap() {
        return new ImageRequestBuilder<>();
    }

    public ImageRequestBuilder<Bitmap> load(String path) {
        return asBitmap().load(path);
    }
}
