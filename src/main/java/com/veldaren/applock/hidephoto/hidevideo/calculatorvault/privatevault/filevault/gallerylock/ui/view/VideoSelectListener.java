/*
 * Toggles the tapped video between selected and unselected, then redraws the list.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.VideoActivity;

/** A tap selects or unselects the video. */
public class VideoSelectListener implements PhotoAdapter.OnItemClickListener {
    public final VideoActivity activity;

    public VideoSelectListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes allVideos and must be within its range; ItemClickHandler.toggle
        // receives the selection list and that video.
        ItemClickHandler.toggle(activity.selectedVideos, activity.allVideos.get(position));
        activity.refreshList();
    }
}
