/*
 * Passes the position of each newly selected page to the image viewer's setTitle, so the title
 * changes as the user swipes.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.viewpager.widget.ViewPager;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageSlideActivity;

/** The viewer's title follows the page shown. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImageSlideActivity activity;

    public PageChangeListener(ImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Called only when a different page becomes selected; a scroll that settles back on the
        // same page does not call it.
        activity.setTitle(position);
    }
}
