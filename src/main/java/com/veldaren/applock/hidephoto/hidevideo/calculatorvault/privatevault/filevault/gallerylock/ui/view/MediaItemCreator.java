/*
 * Gives one shared creator of MediaItem instances through INSTANCE; it declares no state of its
 * own.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** The creator of MediaItem instances. */
public final class MediaItemCreator implements InstanceCreator<MediaItem> {
    public static final MediaItemCreator INSTANCE = new MediaItemCreator();
}
