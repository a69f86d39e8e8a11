/*
 * Takes the image the slide pager is showing and starts the activity's UnhideTask on a one-item
 * list holding that image.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageSlideActivity;

import java.util.ArrayList;
import java.util.Collections;

/** Moves the image shown out of the vault. */
public class UnhideClickListener2 implements View.OnClickListener {
    public final ImageSlideActivity activity;

    public UnhideClickListener2(ImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The pager's current index picks the entry in imageurls, so the two must stay in step;
        // the one-item list is copied into an ArrayList, which can be changed later.
        activity.new UnhideTask(new ArrayList<>(Collections.singletonList(activity.imageurls.get(activity.vp.getCurrentItem())))).execute();
    }
}
