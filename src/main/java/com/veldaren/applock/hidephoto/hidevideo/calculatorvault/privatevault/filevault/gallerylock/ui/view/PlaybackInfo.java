package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A player's playback state and whether it plays when ready. */
public final class PlaybackInfo {
    public boolean playWhenReady;
    public int playbackState;
}
