/*
 * Event that delivers a stored PlaybackInfo's playWhenReady flag and a change reason to one
 * listener when invoked.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public final class PlayWhenReadyChangedEvent implements ListenerRegistry.Event {
    public final int reason;
    public final PlaybackInfo state;

    @Override
    public final void invoke(Object o) {
        // The listener is cast to PlayerApi.Listener, so any other type throws ClassCastException.
        PlaybackInfo playerState = this.state;
        int playbackReason = this.reason;
        ((PlayerApi.Listener) o).onPlayWhenReadyChanged(playerState.playWhenReady, playbackReason);
    }

    public PlayWhenReadyChangedEvent(PlaybackInfo state, int reason) {
        this.state = state;
        this.reason = reason;
    }
}
