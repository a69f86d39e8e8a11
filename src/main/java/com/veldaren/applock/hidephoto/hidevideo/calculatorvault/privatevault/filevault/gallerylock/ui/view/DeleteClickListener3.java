/*
 * Hands deletion of the shown status to the activity's DeleteImageTask. Each tap starts a new task
 * instance, bound to the activity through activity.new.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.StatusSlideActivity;

/** Deletes the status shown and its page. */
public class DeleteClickListener3 implements View.OnClickListener {
    public final StatusSlideActivity activity;

    public DeleteClickListener3(StatusSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.new DeleteImageTask().execute();
    }
}
