package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** The windows a player can play, in order. */
public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    /** Fills window with the window at index and returns it. */
    public abstract WindowInfo getWindow(int index, WindowInfo window);

    /**
     * The window after index under the given repeat mode and shuffle setting.
     */
    public abstract int getNextWindowIndex(int index, int repeatMode, boolean shuffleModeEnabled);

    public abstract int getPreviousWindowIndex(int index, int repeatMode, boolean shuffleModeEnabled);

    /**
     * Filled in by getWindow, so one instance can be reused for each index.
     */
    public static final class WindowInfo {
        public boolean isSeekable;
        public boolean isDynamic;
        public boolean isLive;

        public boolean isDynamic() {
            return isDynamic;
        }
    }
}
