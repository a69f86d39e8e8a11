package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.concurrent.Executor;

/** One load of ImageLoader: the file to decode and where its bitmap goes. */
public class ImageRequestBuilder<T> {
    /** Largest width or height a decoded bitmap keeps. */
    public static final int MAX_SIZE = 1024;
    public String path;

    public ImageRequestBuilder<T> load(String path) {
        this.path = path.startsWith("file://") ? path.substring("file://".length()) : path;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageBitmap(decode());
    }

    public void into(ImageViewBitmapTarget target, Object listener, ImageRequestBuilder<T> request, Executor executor) {
        executor.execute(() -> target.setResource(request.decode()));
    }

    /** The image scaled down by powers of two to MAX_SIZE, a video's frame, or null. */
    public Bitmap decode() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
