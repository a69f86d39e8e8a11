/*
 * Copies the file of the current pager page into Status Saver/WhatsApp under external storage and
 * reports the outcome with a toast.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.StatusSlideActivity;

import java.io.File;
import java.io.IOException;

/** Copies the status shown into the saved statuses, "Status Saver/WhatsApp". */
public class DownloadClickListener implements View.OnClickListener {
    public final StatusSlideActivity activity;

    public DownloadClickListener(StatusSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File saved = new File(Environment.getExternalStorageDirectory(), "Status Saver/WhatsApp");
        // mkdirs returns false when the folder already exists, so its result is not used to decide
        // anything.
        saved.mkdirs();
        try {
            boolean copied = StatusSlideActivity.copyRecursively(new File(activity.mediaItems.get(activity.viewPager.getCurrentItem()).path), saved);
            // A false return and an IOException both give the same "Not able to save" message.
            Toast.makeText(activity, copied ? "Status Saved" : "Not able to save", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Not able to save", Toast.LENGTH_SHORT).show();
        }
    }
}
