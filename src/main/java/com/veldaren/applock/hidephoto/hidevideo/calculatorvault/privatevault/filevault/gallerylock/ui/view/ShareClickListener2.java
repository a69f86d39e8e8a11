package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageSlideActivity;

import java.io.File;
import java.util.Objects;

public class ShareClickListener2 implements View.OnClickListener {
    public final ImageSlideActivity activity;

    public ShareClickListener2(ImageSlideActivity imageSlideActivity) {
        this.activity = imageSlideActivity;
    }

    @Override
    public void onClick(View view) {
        ImageSlideActivity imageSlideActivity = this.activity;
        // The index comes from the pager's current page, so it must be within the bounds of
        // imageurls.
        String imagepath = imageSlideActivity.imageurls.get(imageSlideActivity.vp.getCurrentItem()).getImagepath();
        int currentItem = this.activity.vp.getCurrentItem();
        Objects.requireNonNull(imageSlideActivity);
        Intent intent = new Intent("android.intent.action.SEND");
        // Any album type other than "0" is shared as a video.
        if (imageSlideActivity.imageurls.get(currentItem).getAlbumtype().equals("0")) {
            intent.setType("image/*");
        } else {
            intent.setType("video/*");
        }
        // The content URI lets the receiving app read the file without direct file-system access.
        // The authority string must match the provider declared in the manifest.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(imageSlideActivity, "com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.provider", new File(imagepath)));
        imageSlideActivity.startActivity(Intent.createChooser(intent, "Share Image!"));
    }
}
