/*
 * Turns a row tap into a selection change on the audio screen, then redraws it.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.AudioActivity;

/** A tap selects or unselects the audio file. */
public class AudioItemClickListener implements PhotoAdapter.OnItemClickListener {
    public final AudioActivity activity;

    public AudioItemClickListener(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes audioList, so the adapter must show items in that list's order.
        ItemClickHandler.toggle(activity.selectedList, activity.audioList.get(position));
        activity.refreshList();
    }
}
