package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Told of playback and position events. */
public interface AnalyticsEventListener {
    void notifyPlaybackEvent();

    void notifyPositionEvent();

    /** When an event happened. */
    final class EventTime {
    }
}
