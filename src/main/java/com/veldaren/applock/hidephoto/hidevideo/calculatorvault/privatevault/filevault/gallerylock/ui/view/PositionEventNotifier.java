/*
 * Carries an EventTime, a long index and an int position as a ListenerRegistry.Event; invoke calls
 * notifyPositionEvent on the listener it receives.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/**
 * Forwards an event to an analytics listener.
 */
public final class PositionEventNotifier implements ListenerRegistry.Event {

    public final long index;
    public final int position;
    public final AnalyticsEventListener.EventTime listener;

    public PositionEventNotifier(AnalyticsEventListener.EventTime listener, long index, int position) {
        this.index = index;
        this.position = position;
        this.listener = listener;
    }

    /**
     * Any argument that is not an AnalyticsEventListener makes this cast throw ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsEventListener) obj).notifyPositionEvent();
    }
}
