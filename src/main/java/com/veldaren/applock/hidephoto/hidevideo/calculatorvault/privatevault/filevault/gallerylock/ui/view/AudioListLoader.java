package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.AudioActivity;

/** Attaches the audio list's adapter once it is laid out and shows the count. */
public class AudioListLoader implements Runnable {
    public final AudioActivity activity;

    public AudioListLoader(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The adapter is attached before refreshList so the refresh acts on the list being shown.
        activity.recyclerView.setAdapter(activity.adapter);
        activity.refreshList();
    }
}
