/*
 * Declares, as abstract methods, what a zoomable image view must report to whatever drives its
 * gestures: the image's own and scaled size, its scale, its position and centre, and the screen
 * orientation. It also declares setScale and animationStart for changing the view. The public
 * positionX, positionY and animator fields are shared mutable state that callers read and write
 * directly. DefaultListener adds a position callback to ImageViewListener.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.animation;

import android.content.Context;
import android.widget.ImageView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ImageAnimator;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ImageViewListener;

/** An image view that ImageGestureController pans, zooms and animates. */
public abstract class GestureImageView extends ImageView {
    public float positionX;
    public float positionY;
    public ImageAnimator animator;

    /**
     * Only a Context constructor is declared, so a subclass inflated from layout XML must add its
     * own (Context, AttributeSet) constructor.
     */
    public GestureImageView(Context context) {
        super(context);
    }

    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public abstract float getScale();

    public abstract void setScale(float scale);

    public abstract float getImageX();

    public abstract float getImageY();

    public abstract float getCenterX();

    public abstract float getCenterY();

    public abstract int getScaledWidth();

    public abstract int getScaledHeight();

    public abstract boolean isLandscape();

    public abstract int getDeviceOrientation();

    /** Starts a zoom or fling animation. */
    public abstract void animationStart(Object animation);

    public abstract ImageViewListener getGestureImageViewListener();

    /** A GestureImageView listener told of the image's position. */
    public interface DefaultListener extends ImageViewListener {
        void onPosition(float x, float y);
    }
}
