/*
 * On each page change, stores the new position in the status viewer's currentPosition and then
 * passes it to setTitle.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.viewpager.widget.ViewPager;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.StatusSlideActivity;

/** Keeps the status viewer's current position with the page shown. */
public class PageChangeListener2 extends ViewPager.SimpleOnPageChangeListener {
    public final StatusSlideActivity activity;

    public PageChangeListener2(StatusSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before setTitle runs, so currentPosition already names the new page when the
        // title is updated.
        activity.currentPosition = position;
        activity.setTitle(position);
    }
}
