/*
 * Wraps an EventTime as a ListenerRegistry.Event. invoke casts the object it receives to
 * AnalyticsEventListener, which throws ClassCastException for any other type, and then calls
 * notifyPlaybackEvent.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/**
 * Forwards an event to an analytics listener.
 */
public final class PlaybackEventNotifier implements ListenerRegistry.Event {
    public final AnalyticsEventListener.EventTime listener;

    public PlaybackEventNotifier(AnalyticsEventListener.EventTime listener) {
        this.listener = listener;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsEventListener) obj).notifyPlaybackEvent();
    }
}
