/*
 * Sizes a view to show the activity's bitmap at the largest size that fits the view's measured
 * area without distortion. It waits for a global layout so the view has real dimensions, then
 * removes itself so it runs once. It stores those dimensions as the activity's screenSize and
 * rewrites the view's layout params with the fitted size.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ViewNoteActivity;

public class ImageLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewNoteActivity activity;
    public final View targetView;

    public ImageLayoutListener2(ViewNoteActivity imageViewActivity, View view) {
        this.activity = imageViewActivity;
        this.targetView = view;
    }

    @Override
    public void onGlobalLayout() {
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        this.activity.screenSize = new Point(targetView.getWidth(), targetView.getHeight());

        Point imageSize = new Point(this.activity.bitmap.getWidth(), this.activity.bitmap.getHeight());
        Point screenSize = this.activity.screenSize;

        // Fit the image into the screen, keeping its aspect ratio
        float ratio = (float) imageSize.x / imageSize.y;
        float width = screenSize.x;
        float height = width / ratio;
        float maxHeight = screenSize.y;
        if (height > maxHeight) {
            width = maxHeight * ratio;
            height = maxHeight;
        }
        Point destSize = new Point((int) width, (int) height);

        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        layoutParams.width = destSize.x;
        layoutParams.height = destSize.y;
        targetView.setLayoutParams(layoutParams);
    }
}
