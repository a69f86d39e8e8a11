package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A media item's metadata; EMPTY when it has none. */
public final class MediaMetadata {
    /**
     * One shared instance for every item without metadata.
     */
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
