/*
 * On click, shares the file of the status being shown, looking up its path in mediaItems by the
 * pager's current item.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.StatusSlideActivity;

/** Shares the status shown. */
public class ShareClickListener3 implements View.OnClickListener {
    public final StatusSlideActivity activity;

    public ShareClickListener3(StatusSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the pager's position at click time, so it follows swipes without relying on any
        // stored position.
        activity.shareImage(activity.mediaItems.get(activity.viewPager.getCurrentItem()).path);
    }
}
