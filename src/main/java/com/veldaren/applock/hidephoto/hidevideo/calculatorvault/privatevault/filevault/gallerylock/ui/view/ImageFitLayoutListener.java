/*
 * Sizes an image view after its first layout so the selected bitmap fits inside the view's
 * measured area with its aspect ratio kept. The measured area is also stored on the activity as
 * screenSize.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.AddNoteActivity;

public class ImageFitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AddNoteActivity activity;
    public final View view;

    public ImageFitLayoutListener(AddNoteActivity activity, View ivImage) {
        this.activity = activity;
        this.view = ivImage;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so the resize below, which causes another layout, does not
        // run it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        activity.screenSize = new Point(view.getWidth(), view.getHeight());

        var image = new Point(activity.selectedBitmap.getWidth(), activity.selectedBitmap.getHeight());
        var screen = activity.screenSize;

        // Fit the image by width, or by height when it would be too tall, keeping its aspect ratio
        float ratio = (float) image.x / image.y;
        float width = screen.x;
        float height = width / ratio;
        if (height > screen.y) {
            width = screen.y * ratio;
            height = screen.y;
        }
        // Casting to int truncates the fractional part of each side.
        var setSize = new Point((int) width, (int) height);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = setSize.x;
        params.height = setSize.y;
        view.setLayoutParams(params);
    }
}
