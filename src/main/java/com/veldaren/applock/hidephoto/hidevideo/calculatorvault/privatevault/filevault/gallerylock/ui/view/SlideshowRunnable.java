/*
 * Advances the slideshow's pager one image at a time. Each run shows currentPosition, then either
 * stops at the last image or steps forward and reschedules itself on the activity's slideHandler.
 * The delay is the number of seconds stored under "slide".
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageSlideActivity;

public class SlideshowRunnable implements Runnable {
    public final ImageSlideActivity activity;
    public final int startPosition;
    public int currentPosition;

    public SlideshowRunnable(ImageSlideActivity activity, int startPosition) {
        this.activity = activity;
        this.startPosition = startPosition;
        currentPosition = startPosition;
    }

    @Override
    public void run() {
        activity.vp.setCurrentItem(currentPosition);

        // On the last image, the running flag is cleared and all pending callbacks on slideHandler
        // are dropped, so the chain ends.
        if (currentPosition == activity.imageurls.size() - 1) {
            activity.slideshowRunning = false;
            activity.slideHandler.removeCallbacksAndMessages(null);
            return;
        } else {
            currentPosition++;
        }

        // Example: a stored value of 3 gives a 3000 ms delay before the next image.
        activity.slideHandler.postDelayed(this, AppUtils.getSharedPrefInt(activity.getApplicationContext(), "slide") * 1000);
    }
}
