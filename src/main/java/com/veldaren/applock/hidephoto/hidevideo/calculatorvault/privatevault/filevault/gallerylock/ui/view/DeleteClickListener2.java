/*
 * Removes the current page's entry from imageurls and deletes its file. If the list is then empty,
 * it returns the list with result -1 (RESULT_OK) under "data"; otherwise it rebuilds the pager on
 * a valid page.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Intent;
import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageSlideActivity;

import java.io.File;

/** Deletes the image shown and its page; with none left the viewer returns the list. */
public class DeleteClickListener2 implements View.OnClickListener {
    public final ImageSlideActivity activity;

    public DeleteClickListener2(ImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int current = activity.vp.getCurrentItem();
        new File(activity.imageurls.remove(current).getImagepath()).delete();
        if (activity.imageurls.isEmpty()) {
            activity.setResult(-1, new Intent().putExtra("data", activity.imageurls));
            activity.finish();
            return;
        }
        // Setting the adapter again makes the pager rebuild its pages from the shortened list.
        activity.vp.setAdapter(activity.adapter);
        // Clamps the page after the last one is deleted: with 3 images, deleting index 2 leaves 2,
        // so page 1 is shown.
        current = Math.min(current, activity.imageurls.size() - 1);
        activity.vp.setCurrentItem(current);
        activity.setTitle(current);
    }
}
