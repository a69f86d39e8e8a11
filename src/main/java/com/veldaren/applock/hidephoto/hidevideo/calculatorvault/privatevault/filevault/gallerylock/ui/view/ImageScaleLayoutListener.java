/*
 * Waits for the view's first layout and records its measured size as the activity's screen size.
 * It then resizes the view to the largest rectangle with the picture's aspect ratio that fits
 * within that size.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.EditActivity;

/** Once laid out, sizes the view so the note's picture fits inside it with its aspect ratio kept. */
public class ImageScaleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditActivity activity;
    public final View view;

    public ImageScaleLayoutListener(EditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this run only once, because the layout change made below would
        // otherwise trigger it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.screenSize = new Point(view.getWidth(), view.getHeight());
        // Width over height, so a 1200x800 picture gives 1.5.
        float ratio = (float) activity.photoBitmap.getWidth() / activity.photoBitmap.getHeight();
        float width = activity.screenSize.x;
        // Fits to the full width first: a 1080-wide view at ratio 1.5 gives height 720.
        float height = width / ratio;
        // Too tall for the view, so it fits to the height instead: a 1080x600 view gives width 900
        // and height 600.
        if (height > activity.screenSize.y) {
            width = activity.screenSize.y * ratio;
            height = activity.screenSize.y;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) width;
        params.height = (int) height;
        view.setLayoutParams(params);
    }
}
