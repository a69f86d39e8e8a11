/*
 * On click, when the vault screen has a selection, turns each selected file's path into a content
 * Uri. It then opens the system chooser with one multi-item send intent.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HideActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;

import java.io.File;
import java.util.ArrayList;

/** Sends the selected files to another app through the FileProvider. */
public class ShareClickListener implements View.OnClickListener {
    public final HideActivity activity;

    public ShareClickListener(HideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is sent when nothing is selected.
        if (UnhideClickListener.hasSelection(activity)) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (LockModel item : activity.selectedList) {
                uris.add(AppUtils.getFileUri(new File(item.getImagepath()), activity));
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Grants the receiving app read access to the shared content Uris.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share"));
        }
    }
}
